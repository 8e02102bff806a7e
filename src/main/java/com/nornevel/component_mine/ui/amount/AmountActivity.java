/*
 * Shows the earnings screen: three amounts passed in through the extras bundle, a withdraw button
 * and links to two further screens. initParams registers with EventBus and copies the amounts.
 * initView binds the views, initListener attaches the click listeners, and initData writes the
 * amounts into the first three price views, so initView must run before those last two. loadData
 * asks the server for data keyed by the user id, and TopicResponseCallback handles the reply. A
 * MoneyPutEvent closes the screen.
 */
package com.nornevel.component_mine.ui.amount;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nornevel.component_mine.R;
import com.nornevel.component_mine.bean.event.MoneyPutEvent;
import com.prinelio.base_code.base.ui.BaseActivity;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.http.HttpManager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/AmountActivity", extras = 110110)
public class AmountActivity extends BaseActivity {

    @Override
    protected Object getLayoutId() {
        return R.layout.activity_profit;
    }

    private TextView price1View, price2View, price3View, price4View;
    private QMUIRoundButton withdrawButton;
    private LinearLayout recordLayout,detailLayout;
    //冻结金额
    private String frezeAmount,brokerageAmount;
    double amount;
    TextView tipView;

    @Override
    protected void initParams(){
        super.initParams();
        // Registering here is what lets onEventMain receive MoneyPutEvent on the main thread.
        EventBus.getDefault().register(this);
        // A missing or null key falls back to "0.00" for the two string amounts and to 0.0 for
        // amount.
        frezeAmount = extras.getString("frezeamount","0.00");
        brokerageAmount=extras.getString("brokerageamount","0.00");
        amount = extras.getDouble("amount", 0.0);

    }

    @Override
    protected void initListener() {
        detailLayout.setOnClickListener(new OpenMingXiListener(this));
        recordLayout.setOnClickListener(new OpenTiXianListener(this));
        withdrawButton.setOnClickListener(new OpenMoneyPutListener(this));

    }

    @Override
    public void initView() {
        price1View = findViewById(R.id.tv_price1);
        price2View = findViewById(R.id.tv_price2);
        price3View = findViewById(R.id.tv_price3);
        price4View = findViewById(R.id.tv_price4);
        withdrawButton = findViewById(R.id.tv_tixian);
        detailLayout= findViewById(R.id.ll_mingix);
        recordLayout = findViewById(R.id.ll_jilu);
        tipView = findViewById(R.id.tv_tip);
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.fra_net);
    }

    @Override
    protected void initData() {
        // Concatenation uses Double's own string form, so an amount of 12.5 shows as "12.5" and
        // the default shows as "0.0", unlike the "0.00" text of the two string fields.
        price1View.setText(""+amount);
        price2View.setText(""+frezeAmount);
        price3View.setText(""+brokerageAmount);

    }

    @Override
    protected void loadData(@Nullable Bundle bundle) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", "" + BaseApplication.getInstance().getUserStorage().getUid());
        String url = "http://mall.example/Api//User/getCashtxt";
        HttpManager.get(url, params, context, new TopicResponseCallback(this));

    }



    //提现之后返回的字段
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(MoneyPutEvent event) {
        // Closes this screen once a withdrawal request has been submitted elsewhere and its event
        // is posted.
        finish();
    }

    @Override
    protected String getTitleText() {
        return "我的收益";
    }

    @Override
    protected int getMenuId() {
        return 0;
    }
}
