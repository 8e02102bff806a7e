package com.prinelio.base_code.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinelio.base_code.R;

/**
 * 自定义的toolbar
 * **/
public class TBarLayout extends LinearLayout implements View.OnClickListener
{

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
        // Inflates the toolbar layout directly into this view, so its views become children before
        // the divider.
        View inflate= LayoutInflater.from(context).inflate(R.layout.app_toolbar,this);
        Toolbar toolbar=(Toolbar)inflate.findViewById(R.id.toolbar);
        ImageView imageView1= (ImageView) inflate.findViewById(R.id.im_back);
        TextView textView1=(TextView)inflate.findViewById(R.id.tv_title);
        TextView textView2=(TextView)inflate.findViewById(R.id.tv_right);
        ImageView imageView2=(ImageView)inflate.findViewById(R.id.im_more);
        // Only the back icon reports clicks to the listener set through setOnCusClickListener.
        imageView1.setOnClickListener(new BackClickListener(this));
        // A full-width 1 px grey line is added last, which in vertical orientation places it under
        // the toolbar.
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
        void onClick(View view);
    }
}
