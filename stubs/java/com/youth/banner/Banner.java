// Stand-in for Banner 1.x (com.youth.banner, not served by any registry): a pager of the given
// images, each made and filled by the image loader, turning every delayTime ms, with a row of dots.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout implements Runnable {
    public static final int CIRCLE_INDICATOR = 1;
    private final ViewPager pager;
    private final LinearLayout dots;
    private final List<View> pages = new ArrayList<>();
    private List<?> images = new ArrayList<>();
    private ImageLoaderInterface loader;
    private int delayTime = 2000;
    private int style = CIRCLE_INDICATOR;
    OnBannerListener listener;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new DotFollower(this));
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface loader) {
        this.loader = loader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setBannerStyle(int style) {
        this.style = style;
        return this;
    }

    /** Gravity.LEFT, CENTER_HORIZONTAL or RIGHT for the dots, as Banner's own constants 5, 6, 7. */
    public Banner setIndicatorGravity(int type) {
        ((LayoutParams) dots.getLayoutParams()).gravity = Gravity.BOTTOM | (type == 5 ? Gravity.LEFT : type == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        return this;
    }

    @SuppressWarnings("unchecked")
    public Banner start() {
        pages.clear();
        dots.removeAllViews();
        for (Object image : images) {
            View page = loader.createImageView(getContext());
            page.setOnClickListener(new PageClick(this, pages.size()));
            loader.displayImage(getContext(), image, page);
            pages.add(page);
            View dot = new View(getContext());
            dots.addView(dot, new LinearLayout.LayoutParams(16, 16));
            ((LinearLayout.LayoutParams) dot.getLayoutParams()).setMargins(6, 6, 6, 12);
        }
        // Any other style hides the dots here; Banner shows titles or numbers for those styles.
        dots.setVisibility(style == CIRCLE_INDICATOR && pages.size() > 1 ? VISIBLE : GONE);
        pager.setAdapter(new PagesAdapter(pages));
        showDot(0);
        removeCallbacks(this);
        postDelayed(this, delayTime);
        return this;
    }

    void showDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setBackgroundColor(i == position ? Color.WHITE : Color.GRAY);
        }
    }

    /** Turns to the next page. */
    @Override
    public void run() {
        // Pages turn even while a finger is on the pager, unlike Banner, which stops on touch;
        // from the last page it jumps back to the first instead of sliding on.
        if (!pages.isEmpty()) {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size());
        }
        postDelayed(this, delayTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    static class PageClick implements OnClickListener {
        final Banner banner;
        final int position;

        PageClick(Banner banner, int position) {
            this.banner = banner;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (banner.listener != null) {
                banner.listener.OnBannerClick(position);
            }
        }
    }

    static class DotFollower extends ViewPager.SimpleOnPageChangeListener {
        final Banner banner;

        DotFollower(Banner banner) {
            this.banner = banner;
        }

        @Override
        public void onPageSelected(int position) {
            banner.showDot(position);
        }
    }

    static class PagesAdapter extends PagerAdapter {
        final List<View> pages;

        PagesAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
