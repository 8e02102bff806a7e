/*
 * Item-child click listener that MyMessageListActivity sets on the message adapter; its
 * onItemChildClick takes no action.
 */
package com.nornevel.component_mine.ui.mymessage;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class MessageItemChildListener implements BaseQuickAdapter.OnItemChildClickListener {
    final MyMessageListActivity activity;

    MessageItemChildListener(MyMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
