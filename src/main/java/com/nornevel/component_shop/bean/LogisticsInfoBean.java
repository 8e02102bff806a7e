/*
 * Getter-only reply made of parcel header fields and a list of steps; state is the only numeric
 * value, and every time and number stays a string as sent.
 */
package com.nornevel.component_shop.bean;

import java.util.List;

/** User/orderLogistics: the courier, the parcel's number and state, and its trace. */
public class LogisticsInfoBean {
    /**
     * An int code whose meanings this class doesn't fix; it keeps Java's default 0 until filled.
     */
    private int state;
    private String topic;
    private String express_number;
    private String tel;
    private String pic;
    /**
     * The steps in list order, each keeping its place and time as strings.
     */
    private List<InfolistBean> traces;

    public int getState() {
        return state;
    }

    public String getTopic() {
        return topic;
    }

    public String getExpress_number() {
        return express_number;
    }

    public String getTel() {
        return tel;
    }

    public String getPic() {
        return pic;
    }

    public List<InfolistBean> getTraces() {
        return traces;
    }

    /** One step of the trace. */
    public static class InfolistBean {
        private String acceptStation;
        private String acceptTime;

        public String getAcceptStation() {
            return acceptStation;
        }

        public String getAcceptTime() {
            return acceptTime;
        }
    }
}
