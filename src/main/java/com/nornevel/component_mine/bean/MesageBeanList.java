/*
 * Wraps one page in an object whose msg field is the list. Each MsgBean also has a field named
 * msg, which is a plain string and not a list.
 */
package com.nornevel.component_mine.bean;

import java.util.ArrayList;

/** User/getMessage: one page of the user's messages. */
public class MesageBeanList {
    private ArrayList<MsgBean> msg;

    public ArrayList<MsgBean> getMsg() {
        return msg;
    }

    /** One message. */
    public static class MsgBean {
        /**
         * Numeric id of the message; date stays an unparsed string.
         */
        private int id;
        private String date;
        private String topic;
        private String pic;
        private String msg;

        public int getId() {
            return id;
        }

        public String getDate() {
            return date;
        }

        public String getTopic() {
            return topic;
        }

        public String getPic() {
            return pic;
        }

        public String getMsg() {
            return msg;
        }
    }
}
