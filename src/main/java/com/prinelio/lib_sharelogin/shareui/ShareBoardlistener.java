/*
 * Receives the chosen platform and its platform name on each click.
 */
package com.prinelio.lib_sharelogin.shareui;

/** Hears the platform chosen to share to. */
public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, String platformName);
}
