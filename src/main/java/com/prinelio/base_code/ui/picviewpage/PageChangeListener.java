/*
 * Keeps the gallery's one-based page counter in step with swipes by writing the selected index
 * back into ImagesActivity and reformatting its tip text; only page selection is handled.
 */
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
        activity.currentPosition = position;
        activity.tipView.setText(String.format(activity.getString(R.string.image_index), activity.currentPosition + 1, activity.images.size()));
    }
}
