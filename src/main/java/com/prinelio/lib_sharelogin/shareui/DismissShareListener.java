/*
 * Wraps a board click listener so that a click first dismisses the owning ShareBoard, then
 * forwards the chosen platform and share value to the wrapped listener, if one was given.
 */
package com.prinelio.lib_sharelogin.shareui;

class DismissShareListener implements ShareBoardlistener {
    final ShareBoard owner;
    final ShareBoardlistener listener;

    DismissShareListener(ShareBoard shareBoard, ShareBoardlistener shareBoardlistener) {
        this.owner = shareBoard;
        this.listener = shareBoardlistener;
    }

    @Override
    public void onclick(SnsPlatform platform, String share) {
        this.owner.dismiss();
        if(this.listener != null) {
            this.listener.onclick(platform, share);
        }

    }
}
