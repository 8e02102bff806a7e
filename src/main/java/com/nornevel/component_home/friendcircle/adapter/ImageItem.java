/*
 * A mutable pair with setters, unlike the getter-only reply beans, so the grid's own code fills
 * it. Both fields start null and nothing ties them together, so each must be set on its own.
 */
package com.nornevel.component_home.friendcircle.adapter;

/** One picture of a post's grid: the URL shown in the grid and the one the viewer opens. */
public class ImageItem {
    private String thumbnailUrl;
    private String bigImageUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
