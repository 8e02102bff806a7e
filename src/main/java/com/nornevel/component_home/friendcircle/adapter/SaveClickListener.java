/*
 * Handles a tap on a row's save area. It copies the post's intro to the clipboard first, then
 * starts a download of each cover picture of the same post through AdapterTree.savePictures.
 */
package com.nornevel.component_home.friendcircle.adapter;

import android.view.View;

import com.nornevel.component_home.bean.PostlistBean;
import com.prinelio.base_code.utils.CommonUtil;

class SaveClickListener implements View.OnClickListener {

    final AdapterTree adapter;
    final PostlistBean item;

    SaveClickListener(AdapterTree adapter, PostlistBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        CommonUtil.copyToClipboard(item.getIntro());
        adapter.savePictures(item);
    }
}
