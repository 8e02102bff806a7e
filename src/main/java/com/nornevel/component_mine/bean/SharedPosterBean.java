/*
 * Getter-only. poster holds bare names, not addresses, so a loader must add the uploads/images
 * path itself; usernumber is a string.
 */
package com.nornevel.component_mine.bean;

import java.util.List;

/** User/getPoster: the invite posters (file names under uploads/images) and the user's invite code. */
public class SharedPosterBean {
    private List<String> poster;
    private String usernumber;

    public List<String> getPoster() {
        return poster;
    }

    public String getUsernumber() {
        return usernumber;
    }
}
