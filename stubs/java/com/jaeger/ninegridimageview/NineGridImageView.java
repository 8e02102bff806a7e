// Stand-in for NineGridImageView (com.jaeger.ninegridimageview, not served by any registry): up to
// nine square cells, three a row, each shown and tapped through the adapter.
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class NineGridImageView<T> extends ViewGroup {
    private static final int COLUMNS = 3;
    /**
     * The gap is fixed at 8 pixels and layout attributes such as imgGap are never read, whereas
     * the library takes its gap from the layout.
     */
    private static final int GAP = 8;
    private NineGridImageViewAdapter<T> adapter;
    private List<T> images;

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * A null list throws a NullPointerException here, where the library hides the grid just as it
     * does for an empty list.
     */
    public void setImagesData(List<T> list) {
        images = list;
        removeAllViews();
        for (int i = 0; i < Math.min(list.size(), 9); i++) {
            ImageView cell = new ImageView(getContext());
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.setOnClickListener(new CellClick(this, i));
            addView(cell);
            adapter.onDisplayImage(getContext(), cell, list.get(i));
        }
        setVisibility(list.isEmpty() ? GONE : VISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = (width - GAP * (COLUMNS - 1)) / COLUMNS;
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * GAP);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = (i % COLUMNS) * (child.getMeasuredWidth() + GAP);
            int top = (i / COLUMNS) * (child.getMeasuredHeight() + GAP);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    static class CellClick implements OnClickListener {
        final NineGridImageView<?> grid;
        final int index;

        CellClick(NineGridImageView<?> grid, int index) {
            this.grid = grid;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            grid.click(index);
        }
    }

    void click(int index) {
        adapter.onItemImageClick(getContext(), index, images);
    }
}
