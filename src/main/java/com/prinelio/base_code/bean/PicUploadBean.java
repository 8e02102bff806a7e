/*
 * A read-only reply holder; only the field the server sent is set, and the other stays null.
 */
package com.prinelio.base_code.bean;

/** An upload's place on the server: a picture's (pic) or another file's (file). */
public class PicUploadBean {
    private String pic;
    private String file;

    public String getPic() {
        return pic;
    }

    public String getFile() {
        return file;
    }
}
