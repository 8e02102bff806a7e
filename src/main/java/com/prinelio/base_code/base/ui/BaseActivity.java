/*
 * Builds each screen's view tree in code: a vertical LinearLayout holding the optional TBarLayout
 * above the subclass content, which takes all remaining height. The IBaseView methods add a
 * LoadingHelperView next to the chosen target view the first time they need it. newRequest wraps
 * listeners in an ApiObserver that holds the activity weakly. onDestroy cancels HttpManager
 * requests under requestTag, unregisters from EventBus and removes the activity from
 * ConfigManager.
 */
package com.prinelio.base_code.base.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinelio.base_code.R;
import com.prinelio.base_code.base.inter.IBaseView;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.manager.ConfigManager;
import com.prinelio.base_code.net.ApiObserver;
import com.prinelio.base_code.widget.LoadingHelperView;
import com.prinelio.base_code.widget.TBarLayout;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

/**
 * Every screen's base: an optional title bar over the layout, the loading/empty/error overlay over
 * getLoadingTargetView(), and the hooks run in this order: init, initParams, initPresenter,
 * initView, initListener, initData, the title, setupWebView, loadData(savedInstanceState).
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView {
    public Activity context;
    /** The intent's extras, never null. */
    protected Bundle extras;
    protected View rootView;
    /** Tag of this screen's HttpManager requests, cancelled in onDestroy. */
    protected Object requestTag = this;
    protected TBarLayout titleBar;
    protected ImageView imBack;
    protected TextView tvTitle;
    protected TextView tvRight;
    protected ImageView imMore;
    /**
     * Created by overlay on first use; stays null if no overlay method has run or there is no
     * target view.
     */
    protected LoadingHelperView loadingView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // Registered before any hook runs and removed in onDestroy, so the manager holds the
        // activity for its whole life.
        ConfigManager.getInstance().register(this);
        if (isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // 0 keeps the window's status bar colour; any other value is a colour resource id resolved
        // through ContextCompat.
        if (getStatusBarColor() != 0) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, getStatusBarColor()));
        }
        // These three hooks run before any view exists, so a presenter made in initPresenter must
        // not touch views until initView has run.
        init();
        initParams();
        initPresenter();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        rootView = root;
        // Without a toolbar, titleBar, imBack, tvTitle, tvRight and imMore all stay null, which
        // the later null checks allow for.
        if (hasToolbar()) {
            titleBar = new TBarLayout(this);
            titleBar.setOnCusClickListener(new TitleBackListener(this));
            imBack = titleBar.findViewById(R.id.im_back);
            tvTitle = titleBar.findViewById(R.id.tv_title);
            tvRight = titleBar.findViewById(R.id.tv_right);
            imMore = titleBar.findViewById(R.id.im_more);
            root.addView(titleBar);
        }
        Object layout = getLayoutId();
        // A View is used as given; anything else is cast to Integer and inflated against root
        // without attaching, so a value of another type throws ClassCastException.
        View content = layout instanceof View ? (View) layout : getLayoutInflater().inflate((Integer) layout, root, false);
        // Height 0 with weight 1 gives the content all the height the title bar leaves; for
        // example, a 1920 px window with a 150 px bar leaves 1770 px.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        initView();
        initListener();
        initData();
        // The title is read only after initData, so getTitleText may depend on values set in
        // initParams through initData.
        if (titleBar != null) {
            String title = getTitleText();
            titleBar.setVisibility(title == null ? View.GONE : View.VISIBLE);
            tvTitle.setText(title);
            if (getMenuId() != 0) {
                imMore.setImageResource(getMenuId());
                imMore.setVisibility(View.VISIBLE);
            }
        }
        setupWebView();
        // Checked after setupWebView, so text set in any earlier hook makes the action visible,
        // while text set later is not picked up here.
        if (tvRight != null && tvRight.getText().length() > 0) {
            // The right-hand action shows once the screen has named it.
            tvRight.setVisibility(View.VISIBLE);
        }
        loadData(savedInstanceState);
    }

    /** A layout resource id or a View. */
    protected abstract Object getLayoutId();

    /** The title bar's text; null hides the bar. */
    protected abstract String getTitleText();

    /** The title bar's right icon, 0 for none. */
    protected abstract int getMenuId();

    /** The view the loading/empty/error overlay covers, or null for none. */
    protected abstract View getLoadingTargetView();

    protected abstract void loadData(@Nullable Bundle savedInstanceState);

    public void init() {
    }

    /** Reads the intent's extras. */
    protected void initParams() {
    }

    protected void initPresenter() {
    }

    /** Looks up the views. */
    protected void initView() {
    }

    protected void initListener() {
    }

    /** Sets the views up once they are found. */
    protected void initData() {
    }

    protected void setupWebView() {
    }

    public void reLoad() {
    }

    protected boolean isFullScreen() {
        return false;
    }

    protected boolean hasToolbar() {
        return true;
    }

    protected int getStatusBarColor() {
        return 0;
    }

    /** An observer that reports to the listener, with the progress dialog when asked. */
    protected <E> ApiObserver<E> newRequest(ObserverOnNextListener<E> listener, boolean showProgress) {
        // The WeakReference lets the observer reach the activity without keeping a finished one in
        // memory.
        return new ApiObserver<>(listener, new WeakReference<>(this), showProgress);
    }

    /** The overlay, laid over the target view the first time it is needed; null without a target. */
    private LoadingHelperView overlay() {
        // The target is asked on every call but the overlay is built once; a target that appears
        // later still gets an overlay on the next call.
        View target = getLoadingTargetView();
        if (loadingView == null && target != null) {
            loadingView = new LoadingHelperView(this);
            // Needs the target to have a parent; the overlay goes right after the target, with the
            // target's layout params, so a target at index 2 puts the overlay at index 3.
            ViewGroup parent = (ViewGroup) target.getParent();
            parent.addView(loadingView, parent.indexOfChild(target) + 1, target.getLayoutParams());
        }
        return loadingView;
    }

    @Override
    public void showLoading(String message) {
        if (overlay() != null) {
            loadingView.showLoading(message);
        }
    }

    @Override
    public void showLoading(int strRes) {
        showLoading(getString(strRes));
    }

    @Override
    public void hideLoading() {
        // Does not create the overlay, so hiding before anything was shown does nothing.
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    @Override
    public void showEmpty(String message) {
        if (overlay() != null) {
            loadingView.showNoData();
        }
    }

    @Override
    public void showEmpty(String message, int iconRes) {
        if (overlay() != null) {
            loadingView.showNoDataWithIcon(iconRes);
        }
    }

    @Override
    public void showError(String message, LoadingHelperView.OnClickReLoadListener listener) {
        if (overlay() != null) {
            loadingView.showError();
            loadingView.setOnClickReLoadListener(listener);
        }
    }

    @Override
    public void activityFinish() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels whatever HttpManager holds under requestTag, which is this activity unless a
        // subclass changed it.
        HttpManager.getInstance().cancel(requestTag);
        // The check skips screens that never registered with EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ConfigManager.getInstance().removeActivity(this);
    }
}
