/*
 * Owns one progress Dialog for a weakly held Activity, shown and dismissed through handleState
 * codes. showDialog creates and shows a dialog only when none exists, and dismissDialog drops it,
 * so each show after a hide builds a fresh dialog. Key and cancel listeners point back at this
 * handler, the cancel one only when cancelable is true.
 */
package com.prinelio.base_code.net;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.prinelio.base_code.R;
import com.prinelio.base_code.base.inter.ProgressCancelListener;
import com.prinelio.base_code.base.ui.BaseApplication;

import java.lang.ref.WeakReference;

public class ProgressDialogHandler {
    /**
     * Must hold an Activity: handleState casts it, so any other Context fails with
     * ClassCastException.
     */
    private WeakReference<Context> contextRef;
    private Dialog dialog;
    private boolean cancelable;
    ProgressCancelListener cancelListener;

    public ProgressDialogHandler(WeakReference<Context> context, ProgressCancelListener
            cancelListener, boolean cancelable) {
        contextRef = context;
        this.cancelListener = cancelListener;
        this.cancelable = cancelable;
    }

    private void showDialog() {
        if (dialog == null) {
            // The dialog uses the activity context while its content view is inflated from the
            // application context.
            dialog = new Dialog(contextRef.get(), R.style.designdialog);
            View loadingview = View.inflate(BaseApplication.getAppContext(), R.layout.progress_dialog_view, null);
            dialog.setContentView(loadingview);
            // Touches outside never close it; with the key listener consuming every key, the
            // dialog stays until dismissDialog runs.
            dialog.setCanceledOnTouchOutside(false);

            dialog.setOnKeyListener(new DialogKeyListener(this));
            if (cancelable) {
                dialog.setOnCancelListener(new DialogCancelListener(this));
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }






    /**
     * 隐藏进度框
     */
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }


    /**
     * 根据状态设置是否显示是否隐藏
     * @param message 1 显示, 2 隐藏
     */
    public void handleState(int message){
        // 1 shows and 2 hides; other values are ignored. Both are skipped while the activity is
        // finishing or gone.
        switch (message){
            case 1:
                if (contextRef.get() != null && !((Activity) contextRef.get()).isFinishing()) {
                    showDialog();
                }
                break;
            case 2:
                if (contextRef.get() != null && !((Activity) contextRef.get()).isFinishing()) {
                    dismissDialog();
                }
                break;
        }

    }

}
