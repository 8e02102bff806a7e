/*
 * Recycled-view listener registered on the message RecyclerView; its onViewRecycled takes no
 * action.
 */
package com.nornevel.component_mine.ui.mymessage;

import android.support.v7.widget.RecyclerView;

class MessageRecyclerListener implements RecyclerView.RecyclerListener {
    final MyMessageListActivity activity;

    MessageRecyclerListener(MyMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
    }
}
