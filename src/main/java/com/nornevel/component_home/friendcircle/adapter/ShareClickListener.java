/*
 * Handles a tap on a row's share area. It copies the post's intro to the clipboard, then passes
 * the same post to AdapterTree.sharePictures to share its cover pictures.
 */
package com.nornevel.component_home.friendcircle.adapter;

import android.view.View;

import com.nornevel.component_home.bean.PostlistBean;
import com.prinelio.base_code.utils.CommonUtil;

class ShareClickListener implements View.OnClickListener {

    final AdapterTree adapter;
    final PostlistBean item;

    ShareClickListener(AdapterTree adapter, PostlistBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        CommonUtil.copyToClipboard(item.getIntro());
        adapter.sharePictures(item);
    }
}
