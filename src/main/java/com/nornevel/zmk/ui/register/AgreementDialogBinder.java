/*
 * Fills the agreement dialog once its layout is bound. The web view loads the agreement page, and
 * the close button gets a listener that reaches back through this binder to dismiss the same
 * dialog.
 */
package com.nornevel.zmk.ui.register;

import android.view.View;
import android.webkit.WebView;

import com.nornevel.zmk.R;
import com.prinelio.base_code.widget.dialogfragment.CustomDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

class AgreementDialogBinder implements CustomDialog.OnBindViewListener {
    final RegisterActivity activity;
    /**
     * Read by DialogCloseListener, which dismisses it.
     */
    final CustomDialog dialog;

    AgreementDialogBinder(RegisterActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void getBindView(View view) {
        WebView webView = view.findViewById(R.id.webview);
        QMUIRoundButton btClose = view.findViewById(R.id.bt_close);
        webView.loadUrl("http://app.example/Mobile/Index/agree.html");
        btClose.setOnClickListener(new DialogCloseListener(this));
    }
}
