/*
 * amount is a public string read directly, while topic is a list of lines behind a getter.
 */
package com.nornevel.component_mine.bean;

import java.util.List;

/** User/getCashtxt: what can be withdrawn and the withdrawal notice, a line each. */
public class MoneyPutBean {
    public String amount;
    private List<String> topic;

    public List<String> getTopic() {
        return topic;
    }
}
