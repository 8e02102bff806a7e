/*
 * The name goes to the constructor. The display word, both icons and the index are then set
 * directly on the new object's fields.
 */
package com.prinelio.lib_sharelogin.shareui;

/** Makes a share platform's descriptor. */
public class SnsPlatformFactory {

    public static SnsPlatform createSnsPlatform(String showWord, String platformName, int icon, int grayIcon, int index) {
        SnsPlatform platform = new SnsPlatform(platformName);
        platform.showWord = showWord;
        platform.icon = icon;
        platform.grayIcon = grayIcon;
        platform.index = index;
        return platform;
    }
}
