package com.prinelio.base_code.ui.picviewpage;

import android.support.v4.view.ViewPager;

import com.prinelio.base_code.R;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ImagesActivity activity;

    PageChangeListener(ImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.currentPosition = position;
        this.activity.tipView.setText(String.format(this.activity.getString(R.string.image_index), new Object[]{Integer.valueOf(this.activity.currentPosition + 1), Integer.valueOf(this.activity.images.size())}));
    }
}
