/*
 * Reads fragment.adUrl when clicked, not when built, so a URL loaded after the listener is
 * attached still opens; the title passed is empty.
 */
package com.nornevel.component_mine.ui.mine;

import android.view.View;

import com.prinelio.base_code.base.ui.BaseWebViewActivity;

/** Opens the centre's advertisement page (adurl from the centre's figures). */
class AdvertiseClickListener implements View.OnClickListener {
    final MineFragment fragment;

    AdvertiseClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BaseWebViewActivity.start(fragment.activity, "", fragment.adUrl);
    }
}
