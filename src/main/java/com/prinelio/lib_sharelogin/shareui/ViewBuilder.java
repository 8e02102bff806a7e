/*
 * Cuts the platform list into pages of columns times rows, each page a jagged array of rows. It
 * then turns one page into a vertical stack of row layouts, each item showing its icon above its
 * word. Both steps read the same ShareConfig, so a page's rows and its views always agree on the
 * column count.
 */
package com.prinelio.lib_sharelogin.shareui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Builds the share board's pages: a grid of the platforms' icons with their words. */
class ViewBuilder {
    private final ShareConfig config;

    ViewBuilder(ShareConfig config) {
        this.config = config;
    }

    /** The platforms, in their order, cut into pages of rows. */
    List<SnsPlatform[][]> toPages(List<SnsPlatform> platforms) {
        // Example with 4 columns, 2 rows and 10 platforms: perPage is 8. The first page holds two
        // rows of four. The second page starts at 8, ends at 10 and gets one row of two.
        int perPage = config.columns * config.rows;
        List<SnsPlatform[][]> pages = new ArrayList<>();
        for (int start = 0; start < platforms.size(); start += perPage) {
            int end = Math.min(start + perPage, platforms.size());
            // Ceiling division: 5 items in 4 columns give (5 + 3) / 4 = 2 rows.
            SnsPlatform[][] page = new SnsPlatform[(end - start + config.columns - 1) / config.columns][];
            for (int row = 0; row < page.length; row++) {
                int from = start + row * config.columns;
                // toArray copies each row out of the subList view, so a page no longer depends on
                // the list after it is built.
                page[row] = platforms.subList(from, Math.min(from + config.columns, end)).toArray(new SnsPlatform[0]);
            }
            pages.add(page);
        }
        return pages;
    }

    View createPageView(Context context, SnsPlatform[][] page) {
        LinearLayout pageView = new LinearLayout(context);
        pageView.setOrientation(LinearLayout.VERTICAL);
        for (SnsPlatform[] row : page) {
            LinearLayout rowView = new LinearLayout(context);
            // A short last row keeps the full rows' column widths.
            rowView.setWeightSum(config.columns);
            for (SnsPlatform platform : row) {
                TextView item = new TextView(context);
                item.setGravity(Gravity.CENTER);
                item.setText(platform.showWord);
                item.setCompoundDrawablesWithIntrinsicBounds(0, platform.icon, 0, 0);
                // Zero width with weight 1 gives each item one equal share of the row.
                rowView.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            pageView.addView(rowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return pageView;
    }
}
