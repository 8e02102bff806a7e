/*
 * Base fragment that defers a subclass's data fetch until its view exists and it is visible, and
 * manages a loading, empty or error overlay over a content view. onCreateView builds the root
 * view, marks viewCreated and runs the subclass hooks; setUserVisibleHint and onResume both call
 * tryLazyLoad, which runs lazyLoad once while dataLoaded is false. onDestroyView resets both
 * flags, so a recreated view loads again. The overlay is a LoadingHelperView added beside
 * getContentView() in that view's parent and removed when hidden.
 */
package com.prinelio.base_code.base.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prinelio.base_code.base.LayoutException;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.widget.LoadingHelperView;

import org.greenrobot.eventbus.EventBus;

/**
 * 懒加载fragment
 */
public abstract class LazyFragment extends RootFragment {
    protected View rootView = null;//根布局
    public Activity activity;
    public Context context;
    public boolean dataLoaded = false;//必需false  请求数据标志
    public boolean viewCreated = false;//(必需false view是否加载完毕)
    protected Bundle arguments;//获取传递数据
    protected boolean resumed = false;//是否执行到了onResume
    protected boolean paused = false;//是否执行到onPause
    protected LoadingHelperView loadingView;


    @Override
    public void onAttach(Activity activity) {
        this.activity = activity;
        context = getContext();
        super.onAttach(activity);
    }

    /**
     * 实现懒加载
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryLazyLoad();
        }
    }

    /**
     * 如果懒加载未执行则执行
     */
    public void tryLazyLoad() {
        // Covers both orders: a visible hint before the view exists is skipped here and retried
        // from onResume, and a view created while hidden waits for setUserVisibleHint(true). The
        // flag is set after lazyLoad returns, so it stays false if lazyLoad throws.
        if (!dataLoaded && viewCreated) {
            lazyLoad();
            dataLoaded = true;//标记加载完成
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object object = createContentView(inflater, container, savedInstanceState);
        arguments = new Bundle();
        if (getArguments() != null) {
            arguments = getArguments();
        }
        // createContentView may return a View, used as is, or a layout resource id, which is
        // inflated without a parent and given match_parent both ways; any other type fails the int
        // cast.
        if (object instanceof View) {
            rootView = (View) object;
        } else {
            rootView = inflater.inflate((int) object, null);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rootView.setLayoutParams(params);
        }
        // Set before setupViews, so any tryLazyLoad from here on can proceed.
        viewCreated = true;//标记加载完成
        setupViews(rootView);
        return rootView;
    }

    private void setupViews(View rootView) {
        // initLoadingView runs after initView, so a content view bound there is available when the
        // overlay is built.
        initListeners();
        initView(rootView);
        initLoadingView();
        initData();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    /**
     * 初始化页面
     *
     * @return object 可以包含layout 也可以包含view
     */

    protected abstract Object createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 绑定view
     */

    protected abstract void initView(View rootView);

    /**
     * 初始化监听数据
     */
    protected abstract void initListeners();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 懒加载数据
     */
    protected abstract void lazyLoad();

    /**
     * 获取content view 用以给LoadingView设置LayoutParams
     */
    protected abstract View getContentView();

    /**
     * 创建LoadingView, 父布局为 LinearLayout 或 SwipeRefreshLayout 时抛出 LayoutException
     */
    protected void initLoadingView() {
        // With no content view, loadingView stays null and every show and hide call below does
        // nothing. The overlay copies the content view's layout params so it gets the same size
        // and position rules in the parent.
        if (getContentView() != null) {
            ViewGroup parentView = (ViewGroup) getContentView().getParent();//获取父布局
            loadingView = new LoadingHelperView(context);
            loadingView.setLayoutParams(getContentView().getLayoutParams());
            if (parentView instanceof LinearLayout) {
                throw new LayoutException("parent父布局不能为 LinearLayout");
            } else if (parentView instanceof SwipeRefreshLayout) {
                throw new LayoutException("parent父布局不能为 SwipeRefreshLayout");
            }
        }
    }

    @Override
    public void hideLoading() {

        // Removed from the parent before hiding, so the content view underneath shows again.
        if (loadingView != null) {
            removeLoadingView();
            loadingView.hide();
        }
    }

    @Override
    public void showLoading(String message) {

        if (loadingView != null) {
            addLoadingView();
            loadingView.showLoading(message);
        }
    }

    @Override
    public void showLoading(int resId) {

        if (loadingView != null) {
            addLoadingView();
            // resId must name a string resource.
            String msg = context.getResources().getString(resId);
            loadingView.showLoading(msg);
        }
    }

    @Override
    public void showEmpty(String message) {

        if (loadingView != null) {
            addLoadingView();
            loadingView.showNoData();
        }
    }

    @Override
    public void showEmpty(String message, int resId) {

        if (loadingView != null) {
            addLoadingView();
            loadingView.showNoDataWithIcon(resId);
        }
    }

    @Override
    public void showError(String message, LoadingHelperView.OnClickReLoadListener onClickReLoadListener) {

        if (loadingView != null) {
            addLoadingView();
            loadingView.showError();
            loadingView.setOnClickReLoadListener(onClickReLoadListener);
        }
    }


    protected void addLoadingView() {
        if (getContentView() != null && loadingView != null) {
            try {
                ViewGroup parentView = (ViewGroup) getContentView().getParent();//获取父布局
                // Each show method calls this; if the overlay already has a parent, addView throws
                // IllegalStateException, which is swallowed so repeated show calls only switch the
                // overlay's state.
                parentView.addView(loadingView);
            } catch (IllegalStateException e) {
                // LoadingView 已添加
            }

        }
    }

    protected void removeLoadingView() {
        if (getContentView() != null && loadingView != null) {
            ViewGroup parentView = (ViewGroup) getContentView().getParent();//获取父布局
            parentView.removeView(loadingView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Guarded by isRegistered because onDestroyView may already have unregistered this
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        HttpManager.getInstance().cancel(context);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that when the view is created again, lazyLoad runs once more.
        dataLoaded = false;
        viewCreated = false;

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handles a hint that was already true before the view existed, when the call from
        // setUserVisibleHint had nothing to load yet.
        if (getUserVisibleHint()) {
            tryLazyLoad();
        }
        resumed = true;
        paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        paused = true;
    }
}
