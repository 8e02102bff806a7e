/*
 * Getter-only; pic starts null and is the only value a banner keeps.
 */
package com.nornevel.component_shop.bean;

/** A banner picture (file name). */
public class BannerBean {
    private String pic;

    public String getPic() {
        return pic;
    }
}
