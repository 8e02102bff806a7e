package com.prinelio.lib_sharelogin.shareui;

/**
 * Holds one share target's display data: keyword, label text, icon resources and a sort index. The
 * one-argument constructor sets keyword and platform to the same value, and ordering uses index
 * alone.
 */
public final class SnsPlatform implements Comparable {
    public String keyword;
    public String showWord;
    public int icon;
    public int grayIcon;
    public int index;
    public String platform;

    public SnsPlatform(String keyword) {
        this.keyword = keyword;
        this.platform = keyword;
    }

    public SnsPlatform() {
    }

    @Override
    public String toString() {
        return "SnsPlatform{mKeyword=\'" + this.keyword + '\'' + ", mShowWord=\'" + this.showWord + '\'' + ", mIcon=\'" + this.icon + '\'' + ", mGrayIcon=\'" + this.grayIcon + '\'' + ", mIndex=" + this.index + ", mPlatform=" + this.platform + '}';
    }

    @Override
    public int compareTo(Object another) {
        if (another != null && another instanceof SnsPlatform) {
            SnsPlatform anotherPlatform = (SnsPlatform) another;
            // Subtraction ordering: index 2 against 5 gives -3, so lower indexes sort first; a
            // null or non-SnsPlatform argument always compares as -1.
            return this.index - anotherPlatform.index;
        } else {
            return -1;
        }
    }
}
