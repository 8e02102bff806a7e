/*
 * Opens MyMessageListActivity with type 1 when the notification row is tapped; the list screen
 * sends this type with each page request.
 */
package com.nornevel.component_mine.ui.mymessage;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

class NotifyEntryClickListener implements View.OnClickListener {
    final MyMessageActivity activity;

    NotifyEntryClickListener(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ARouter.getInstance()
                .build("/mine/MyMessageListActivity")
                .withInt("type", 1)
                .navigation();
    }
}
