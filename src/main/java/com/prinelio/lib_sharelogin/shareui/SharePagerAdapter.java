/*
 * Feeds a ViewPager with pages of platform cells: setData asks ViewBuilder to split the platform
 * list into pages, and each page view is built on demand from one SnsPlatform[][] entry. The page
 * view itself serves as the item key, so isViewFromObject compares by identity and destroyItem
 * removes that same view.
 */
package com.prinelio.lib_sharelogin.shareui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

class SharePagerAdapter extends PagerAdapter {
    private ViewBuilder viewBuilder;
    private Context context;
    private List<SnsPlatform[][]> pages = new ArrayList<>();

    public SharePagerAdapter(Context context, ShareConfig config) {
        this(context, config, null);
    }

    public SharePagerAdapter(Context context, ShareConfig config, List<SnsPlatform> data) {
        this.context = context;
        this.viewBuilder = new ViewBuilder(config);
        this.setData(data);
    }

    /**
     * Replaces every page; a null list leaves zero pages, and the change notification makes the
     * pager rebuild its items.
     */
    public void setData(List<SnsPlatform> data) {
        this.pages.clear();
        if(data != null) {
            this.pages.addAll(this.viewBuilder.toPages(data));
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.pages == null?0:this.pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Page views are rebuilt each time a page is instantiated; none are cached.
        View ll = this.viewBuilder.createPageView(this.context, this.pages.get(position));
        container.addView(ll);
        return ll;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
