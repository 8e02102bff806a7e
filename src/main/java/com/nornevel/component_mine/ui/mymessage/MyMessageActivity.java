/*
 * Message hub screen with two entry rows, notifications and feedback. Each row opens
 * MyMessageListActivity with its own type, 1 or 2. The screen fetches nothing itself, so loadData
 * is empty.
 */
package com.nornevel.component_mine.ui.mymessage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nornevel.component_mine.R;
import com.prinelio.base_code.base.ui.BaseActivity;

@Route(path = "/mine/MyMessageActivity",
        extras = 110110)
public class MyMessageActivity extends BaseActivity {
    private RelativeLayout notifyLayout;
    private RelativeLayout feedbackLayout;

    @Override
    protected Object getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        // These rows are found in initView, so initView must run first or these calls throw
        // NullPointerException.
        this.notifyLayout.setOnClickListener(new NotifyEntryClickListener(this));
        this.feedbackLayout.setOnClickListener(new FeedbackEntryClickListener(this));
    }

    @Override
    public void initView() {
        this.notifyLayout = this.findViewById(R.id.ll_tongzhi);
        this.feedbackLayout = this.findViewById(R.id.ll_fankui);
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading target is looked up by id on each call rather than kept in a field.
        return this.findViewById(R.id.fra_net);
    }

    @Override
    protected void loadData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected String getTitleText() {
        return "消息";
    }

    @Override
    protected int getMenuId() {
        return 0;
    }
}
