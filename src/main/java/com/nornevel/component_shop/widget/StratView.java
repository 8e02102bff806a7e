/*
 * Shows a five-star rating row inflated from layout_start. It keeps the star image views in order
 * in starViews so that setGrade can fill the first N stars with the focused star image.
 */
package com.nornevel.component_shop.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nornevel.component_shop.R;

import java.util.ArrayList;

public class StratView extends FrameLayout {

    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;
    private LinearLayout root;

    /**
     * Filled once by initView in order from star1 to star5, so index 0 is im_1 and index 4 is
     * im_5.
     */
    private ArrayList<ImageView> starViews = new ArrayList<>();


    public StratView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.layout_start, this);
        root = view.findViewById(R.id.root);
        star1 = view.findViewById(R.id.im_1);
        star2 = view.findViewById(R.id.im_2);
        star3 = view.findViewById(R.id.im_3);
        star4 = view.findViewById(R.id.im_4);
        star5 = view.findViewById(R.id.im_5);
        starViews.add(star1);
        starViews.add(star2);
        starViews.add(star3);
        starViews.add(star4);
        starViews.add(star5);
    }


    /**
     * Only switches stars on: for grade 3, indices 0 to 2 get goods_star_focus and the rest keep
     * whatever image they already had. A grade of 0 or less changes nothing, and a grade above 5
     * throws IndexOutOfBoundsException once j reaches 5.
     */
    public void setGrade(int grade) {
        for (int j = 0; j < grade; j++) {
            starViews.get(j).setImageResource(R.mipmap.goods_star_focus);
        }
    }
}
