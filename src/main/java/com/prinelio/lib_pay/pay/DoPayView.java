/*
 * The presenter reads the flag and the order numbers from this view. It then calls back to refresh
 * the screen, open the Alipay or WeChat cashier, or ask for the pay password.
 */
package com.prinelio.lib_pay.pay;

import com.prinelio.base_code.base.inter.IBaseView;
import com.prinelio.lib_pay.bean.AlipayBean;
import com.prinelio.lib_pay.bean.WxpayBean;

/** What the pay presenter asks of the pay screen. */
public interface DoPayView extends IBaseView {
    /** What is paid for (100: an order). */
    int getFlag();

    /** The order numbers paid. */
    String getSn();

    void refreshUI();

    void payAliSdk(AlipayBean bean);

    void payWxSdk(WxpayBean bean);

    /** Asks for the pay password. */
    void showRightTopPopwindow();
}
