/*
 * Vertical toolbar container. It inflates the app_toolbar layout into itself and adds a one-pixel
 * divider below it. Clicks on the back image pass through BackClickListener to the listener set by
 * setOnCusClickListener.
 */
package com.prinelio.base_code.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prinelio.base_code.R;

/**
 * 自定义的toolbar
 * **/
public class TBarLayout extends LinearLayout implements View.OnClickListener
{

    /**
     * Read by BackClickListener on every back click. It is null until setOnCusClickListener is
     * called, and until then back clicks do nothing.
     */
    OnClickListener clickListener;

    public TBarLayout(Context context) {
        this(context,null);
    }

    public TBarLayout(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public TBarLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        // Inflating with this layout as root attaches the toolbar as its first child, so the
        // divider added afterwards sits below it.
        View toolbarView= LayoutInflater.from(context).inflate(R.layout.app_toolbar,this);
        ImageView backView= toolbarView.findViewById(R.id.im_back);
        backView.setOnClickListener(new BackClickListener(this));
        // A full-width line one pixel high, colored from a fixed hex string.
        FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,1);
        View view=new View(context);
        view.setBackgroundColor(Color.parseColor("#bbbbbb"));
        view.setLayoutParams(layoutParams);
        addView(view);
        setOnClickListener(this);
    }


    /**
     * 设置回调监听外面activity,点击返回键执行
     * **/
    public void setOnCusClickListener(OnClickListener clickListener)
    {
        this.clickListener=clickListener;
    }

    @Override
    public void onClick(View view) {

    }

    public interface OnClickListener
    {
        /**
         * Receives the clicked back image view.
         */
        void onClick(View view);
    }
}
