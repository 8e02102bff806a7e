/*
 * Activity base whose onCreate, after the BaseActivity setup, registers with ConfigManager, sets
 * the content view from getBindingLayoutId through the overridable setBindingContentView, and then
 * calls setupWebView, which is empty here.
 */
package com.prinelio.base_code.databing;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.prinelio.base_code.base.ui.BaseActivity;
import com.prinelio.base_code.manager.ConfigManager;

public abstract class BaseDatabingActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConfigManager.getInstance().register(this);
        setBindingContentView(getBindingLayoutId());
        getLayoutId();
        setupWebView();
    }

    /** The layout that becomes this screen's content view. */
    protected abstract int getBindingLayoutId();

    /**
     * Subclasses can override this to install the layout some other way than setContentView.
     */
    protected void setBindingContentView(int layoutId) {
        setContentView(layoutId);
    }

    @Override
    protected void setupWebView() {

    }

}
