/*
 * Packs the settings into an arguments Bundle so they survive fragment recreation, then shows the
 * dialog under tag and returns it so the caller can set a bind listener.
 */
package com.prinelio.base_code.widget.dialogfragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

/** Opens a CustomDialog with one layout. */
public class CustomDialogHelper {

    /**
     * width 0 fills the screen's width; gravity and animStyle 0 keep the defaults.
     */
    public static CustomDialog show(FragmentManager fm, String tag, int layoutId, int gravity, int animStyle, int width,
                                    float dimAmount, boolean cancelable, boolean cancelOutside) {
        Bundle args = new Bundle();
        args.putInt(CustomDialog.LAYOUT, layoutId);
        args.putInt(CustomDialog.GRAVITY, gravity);
        args.putInt(CustomDialog.ANIMATION, animStyle);
        args.putInt(CustomDialog.WIDTH, width);
        args.putFloat(CustomDialog.DIM, dimAmount);
        args.putBoolean(CustomDialog.CANCEL_OUTSIDE, cancelOutside);
        CustomDialog dialog = new CustomDialog();
        dialog.setArguments(args);
        // cancelable controls dismissal by back press through the fragment. cancelOutside travels
        // in the arguments and is applied in onStart.
        dialog.setCancelable(cancelable);
        dialog.show(fm, tag);
        return dialog;
    }
}
