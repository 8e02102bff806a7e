/*
 * A full-size overlay that switches one inflated panel between loading, empty, error and hidden
 * displays. Each public show method records a LoadingState and sets the visibility of the
 * indicator, text, image and reload button, along with the panel background. The widget starts
 * GONE. Clicks on the reload button go to a ReloadClickListener built with this view. Callers
 * register an OnClickReLoadListener through the setter, which stores it in reLoadListener.
 */
package com.prinelio.base_code.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinelio.base_code.R;
import com.prinelio.base_code.utils.CommonUtil;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingHelperView extends FrameLayout{
    //根布局
    private View rootView;
    //加载动画
    private AVLoadingIndicatorView loadingIndicator;

    //提示view
    private RelativeLayout emptyPromptLayout;
    private ImageView refreshImage;
    //文字
    private TextView loadingText;
    //重新加载按钮
    private Button reloadButton;


    /**
     * Last state written by a show method or hide(); null until the first of them runs.
     */
    private LoadingState state;

    /**
     * Kept so the show methods can resolve colour resources.
     */
    private Context context;
    //加载状态
    enum LoadingState{
        //显示加载
        Loading,
        //显示加载数据为空
        EMPTY,
        //显示加载失败
        Error,

        /**
         * Set by hide(), when the whole widget is GONE.
         */
        Hide

    }

    public LoadingHelperView(@NonNull Context context) {
        super(context);
        this.context=context;
        initView(context);
    }

    /**
     * Used when the view comes from XML. Both constructors store the context before initView,
     * because the show methods read the field.
     */
    public LoadingHelperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView(context);
    }


    private void initView(Context context){
        //加载布局
        rootView= View.inflate(context, R.layout.loading_help_view,this);
        // View.inflate with a non-null parent returns that parent, so rootView is this view itself
        // and this line hides the whole widget until a show method runs.
        rootView.setVisibility(GONE);
        //覆盖其后面的view
        setClickable(true);


        // Each lookup depends on these ids existing in loading_help_view.
        loadingIndicator= rootView.findViewById(R.id.aviView);
        emptyPromptLayout= rootView.findViewById(R.id.loading_empty_prompt_linear);
        refreshImage= rootView.findViewById(R.id.loading_empty_refresh);
        loadingText= rootView.findViewById(R.id.loading_text);
        reloadButton= rootView.findViewById(R.id.re_loading);
        // The reload button is handled by a ReloadClickListener that holds this view.
        reloadButton.setOnClickListener(new ReloadClickListener(this));
    }


    //显示加载
    public void showLoading(String text){
        // Loading shows the indicator and text over a transparent panel, so the content behind
        // stays visible. The image and reload button are hidden.
        this.state=LoadingState.Loading;
        rootView.setVisibility(VISIBLE);
        emptyPromptLayout.setVisibility(VISIBLE);

        loadingIndicator.setVisibility(VISIBLE);
        setText(text);
        loadingText.setVisibility(VISIBLE);
        reloadButton.setVisibility(GONE);
        refreshImage.setVisibility(GONE);
        emptyPromptLayout.setBackgroundColor(ContextCompat.getColor(this.context,R.color.transparent));

    }

    //显示失败
    public void showError(){
        // Error uses an opaque white panel with the failure image and the reload button. The text
        // and indicator are hidden.
        this.state=LoadingState.Error;
        rootView.setVisibility(VISIBLE);
        emptyPromptLayout.setVisibility(VISIBLE);
        loadingText.setVisibility(GONE);
        reloadButton.setVisibility(VISIBLE);
        refreshImage.setVisibility(VISIBLE);
        refreshImage.setImageResource(R.mipmap.img_connetion_failed);
        loadingIndicator.setVisibility(GONE);
        emptyPromptLayout.setBackgroundColor(ContextCompat.getColor(this.context,R.color.white));

    }


    //显示为空
    public void showNoData(){
        // Applies the shared empty setup, then the default no-data image.
        showEmptyState();
        reloadButton.setVisibility(GONE);



        refreshImage.setImageResource(R.mipmap.img_connetion_nothing);

    }


  //显示为空
    public void showNoDataWithIcon(int resicon){
        // Same as showNoData, but the caller passes the drawable resource id for the image.
        showEmptyState();
        reloadButton.setVisibility(GONE);

        refreshImage.setImageResource(resicon);

    }


    private void showEmptyState() {
        this.state=LoadingState.EMPTY;
        rootView.setVisibility(VISIBLE);
        emptyPromptLayout.setVisibility(VISIBLE);

        // The text is set here but hidden a few lines below, so the empty state shows only the
        // image.
        loadingText.setText("当前暂无数据");



        loadingText.setVisibility(GONE);
        reloadButton.setVisibility(GONE);
        refreshImage.setVisibility(VISIBLE);
        loadingIndicator.setVisibility(GONE);
        emptyPromptLayout.setBackgroundColor(ContextCompat.getColor(this.context,R.color.white));
    }

    //隐藏该view
    public void hide(){
        // Hides the whole widget. The text, button and image keep their settings until the next
        // show call.
        this.state=LoadingState.Hide;
        rootView.setVisibility(GONE);
        emptyPromptLayout.setVisibility(GONE);
        loadingIndicator.setVisibility(GONE);
    }

    public void setOnClickReLoadListener(OnClickReLoadListener reLoadListener) {
        // Stored in reLoadListener, which stays null until this is called.
        this.reLoadListener = reLoadListener;
    }

    //重新加载数据的监听类
    OnClickReLoadListener reLoadListener;

    /**
     * Implemented by callers that want to react to the reload button.
     */
    public interface OnClickReLoadListener{
        //点击重新加载按钮
        void onClickReLoading();

    }


    /**
     * When CommonUtil.isBlank accepts the text, the default message is shown. For example,
     * showLoading(null) displays 加载中..., while showLoading("saving") displays saving.
     */
    private void setText(String text){
        if (CommonUtil.isBlank(text)){
            loadingText.setText("加载中...");
        }else{
            loadingText.setText(text);
        }
    }



}
