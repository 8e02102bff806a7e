/*
 * Payment screen where the user picks Alipay, WeChat Pay or account balance, then submits through
 * PayPresenter. The order numbers, total and a flag come from the launching intent; the flag sets
 * the server pay type and what onPaySuccess does afterwards. Alipay runs on a worker thread and
 * its result comes back through PayResultHandler. WeChat Pay goes through IWXAPI. Balance payment
 * first checks for a payment password, then shows a PasswordInputPopup. Alipay and balance success
 * post wxPaySuccess on EventBus, and onMainEvent turns that event into a confirm dialog that calls
 * onPaySuccess.
 */
package com.prinelio.lib_pay.pay;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prinelio.base_code.base.ui.BaseActivity;
import com.prinelio.base_code.utils.CommonUtil;
import com.prinelio.base_code.utils.DialogUtils;
import com.prinelio.lib_pay.R;
import com.prinelio.lib_pay.bean.AlipayBean;
import com.prinelio.lib_pay.bean.WxpayBean;
import com.prinelio.lib_pay.bean.event.wxPaySuccess;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/pay/DoPayActivity")
public class DoPayActivity extends BaseActivity implements View.OnClickListener, DoPayView {
    PayPresenter payPresenter;
    private LinearLayout aliPayLayout;
    private LinearLayout weiPayLayout;
    private TextView moneyText;
    private CheckBox aliPayCheck;
    private CheckBox weiPayCheck;
    private LinearLayout balanceLayout;
    private CheckBox balanceCheck;
    private QMUIRoundButton submitButton;

    /**
     * Stays 100 when no flag extra is given. PayPresenter reads it through getFlag for both
     * getPayType and onPaySuccess.
     */
    private int payFlag = 100;
    private int payType = 0;//0支付宝，1微信，2余额
    private String snList, total;
    /**
     * Built with the no-argument Handler constructor while the activity is being constructed, so
     * AlipayRunnable's messages are handled on that thread's looper.
     */
    Handler payHandler = new PayResultHandler(this);
    private IWXAPI wxApi;


    @Override
    protected Object getLayoutId() {
        return R.layout.layout_paylist;
    }

    @Override
    protected String getTitleText() {
        return "支付订单";
    }

    @Override
    protected int getMenuId() {
        return 0;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        payPresenter = new PayPresenter(context,this);
        snList = getIntent().getStringExtra("snlist");
        total = getIntent().getStringExtra("total");
        // If the key is missing, the flag falls back to 100, which getPayType maps to server type
        // 1 and onPaySuccess treats as a shop order.
        payFlag = extras.getInt("flag",100);
    }

    @Override
    public int getFlag() {
        return payFlag;
    }

    @Override
    public String getSn() {
        return snList;
    }

    @Override
    protected void initListener() {
        aliPayLayout.setOnClickListener(this);
        weiPayLayout.setOnClickListener(this);
        balanceLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void initView() {
        aliPayLayout = findViewById(R.id.ll_aliPay);
        weiPayLayout = findViewById(R.id.ll_weiPay);
        moneyText = findViewById(R.id.tv_money);
        aliPayCheck = findViewById(R.id.che_aliSelect);
        weiPayCheck = findViewById(R.id.che_weiSelect);
        balanceLayout = findViewById(R.id.ll_balance);
        balanceCheck = findViewById(R.id.che_balance);
        submitButton = findViewById(R.id.tv_submit);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
    }

    @Override
    protected void setupWebView() {
        // Registering here is what lets onMainEvent receive wxPaySuccess events.
        EventBus.getDefault().register(this);
        moneyText.setText(total + " 元");
        // payWxSdk calls sendReq on this object, so this method must have run before a WeChat
        // payment is submitted.
        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
    }

    @Override
    public void onClick(View view) {
        // Each option row sets payType and keeps exactly one checkbox ticked. If the user submits
        // without choosing, payType is still 0, so Alipay is used.
        if (view.getId() == R.id.ll_aliPay) {
            payType = 0;
            aliPayCheck.setChecked(true);
            weiPayCheck.setChecked(false);
            balanceCheck.setChecked(false);
        } else if (view.getId() == R.id.ll_weiPay) {
            payType = 1;
            aliPayCheck.setChecked(false);
            weiPayCheck.setChecked(true);
            balanceCheck.setChecked(false);
        } else if (view.getId() == R.id.ll_balance) {
            payType = 2;
            aliPayCheck.setChecked(false);
            weiPayCheck.setChecked(false);
            balanceCheck.setChecked(true);
        } else if (view.getId() == R.id.tv_submit) {
            // Balance (2) checks for a payment password first. Types 0 and 1 request signed order
            // data at once, and PayPresenter.pay sends any value other than 0 to the WeChat
            // endpoint.
            if (payType == 2) {
                payPresenter.checkPayPassword();
            } else {
                payPresenter.pay(payType,snList);
            }
        }
    }

    @Override
    public void refreshUI() {

    }

    @Override
    public void payAliSdk(AlipayBean bean) {
        // Each submit starts a new thread for the blocking SDK call. The result returns through
        // payHandler, not through this method.
        AlipayRunnable payRunnable = new AlipayRunnable(this, bean);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void payWxSdk(WxpayBean bean) {
        SortedMap<String, Object> parameters = new TreeMap<>();
        parameters.put("appid", bean.getAppid());
        parameters.put("partnerid", bean.getPartnerid());
        parameters.put("prepayid", bean.getPrepayid());
        parameters.put("package", bean.getPackages());
        parameters.put("noncestr", bean.getNoncestr());
        parameters.put("timestamp", bean.getTimestamp());
        String sign = bean.getSign();
        // 启动微信支付
        PayReq request = new PayReq();
        request.appId = "WX_APP_ID_PLACEHOLDER";
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp() + "";
        // packageValue is this fixed string, not bean.getPackages().
        request.packageValue = "Sign=WXPay";
        request.sign = sign;
        wxApi.sendReq(request);
    }

    @Override
    public void showRightTopPopwindow() {
        // The popup is anchored to the Alipay row and aligned to its end edge. The activity is
        // passed both as the owner of the callback and as its context and host.
        new PayPasswordDialog(this, context, context).show(aliPayLayout, Gravity.END);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every pending request, so no response listener runs after the screen is
        // destroyed.
        payPresenter.release();
    }

    /**
     * Runs on the main thread for each wxPaySuccess event. Pressing the dialog's button hands
     * control to PayPresenter.onPaySuccess, which chooses the next screen from the flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(wxPaySuccess event) {
        CommonUtil.showToast("支付成功");
        DialogUtils.showConfirmDialog(context, "提示", "支付成功", "确定", new PaySuccessClickListener(this));
    }
}
