/*
 * Password popup for balance payment. The entered text is encrypted with PasswordUtils and sent to
 * PayPresenter.payWithPassword, together with the pay type derived from the activity's flag and
 * its order numbers; AlipayObserver handles the reply.
 */
package com.prinelio.lib_pay.pay;

import android.app.Activity;
import android.content.Context;

import com.prinelio.base_code.utils.PasswordUtils;
import com.prinelio.base_code.widget.edpass.PasswordInputPopup;

class PayPasswordDialog extends PasswordInputPopup {
    final DoPayActivity activity;

    PayPasswordDialog(DoPayActivity activity, Context context, Activity hostActivity) {
        super(context, hostActivity);
        this.activity = activity;
    }

    @Override
    public void onPasswordInput(String input) {
        activity.payPresenter.payWithPassword(activity.payPresenter.getPayType(), PasswordUtils.encrypt(input), activity.getSn());
    }
}
