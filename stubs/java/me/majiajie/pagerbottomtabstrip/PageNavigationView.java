// Stand-in for PagerBottomTabStrip's PageNavigationView (not served): a row of tab items, built by custom().
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class PageNavigationView extends FrameLayout {
    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBuilder custom() {
        return new CustomBuilder(this);
    }

    public static class CustomBuilder {
        private final PageNavigationView view;
        private final List<BaseTabItem> items = new ArrayList<>();

        CustomBuilder(PageNavigationView view) {
            this.view = view;
        }

        public CustomBuilder addItem(BaseTabItem item) {
            items.add(item);
            return this;
        }

        /** Lays the items out in a row, the first one checked. */
        public NavigationController build() {
            LinearLayout row = new LinearLayout(view.getContext());
            view.removeAllViews();
            view.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            NavigationController controller = new NavigationController(items);
            for (int i = 0; i < items.size(); i++) {
                row.addView(items.get(i), new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                items.get(i).setOnClickListener(new TabClickListener(controller, i));
            }
            controller.setSelect(0);
            return controller;
        }
    }
}
