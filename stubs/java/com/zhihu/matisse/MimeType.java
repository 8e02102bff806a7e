// Stand-in for Matisse (com.zhihu.matisse, not served by any registry): the kinds of media to pick.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG, PNG, MP4;

    public static Set<MimeType> ofImage() {
        // Matisse's set also holds GIF, BMP and WEBP.
        return EnumSet.of(JPEG, PNG);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MP4);
    }
}
