/*
 * Shows a dialog with no title bar, built from the arguments CustomDialogHelper packs.
 * onCreateView inflates the layout id from those arguments, and onViewCreated hands the inflated
 * view to the bind listener. onStart then writes gravity, dim, size, animation and outside-touch
 * cancelling onto the dialog's window.
 */
package com.prinelio.base_code.widget.dialogfragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog showing one layout, placed and dimmed as CustomDialogHelper was told; once the layout is
 * inflated, the bind listener fills it.
 */
public class CustomDialog extends DialogFragment {
    /**
     * Argument keys that CustomDialogHelper writes and this class reads, so both must use the same
     * strings.
     */
    static final String LAYOUT = "layout", GRAVITY = "gravity", ANIMATION = "animation", WIDTH = "width",
            HEIGHT = "height", DIM = "dim", CANCEL_OUTSIDE = "cancelOutside";
    /**
     * The listener is held in a field, not in the arguments, so a dialog the system recreates has
     * no listener and shows its layout unfilled.
     */
    private OnBindViewListener bindViewListener;

    public interface OnBindViewListener {
        void getBindView(View view);
    }

    public void setOnBindViewListener(OnBindViewListener listener) {
        bindViewListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window feature has to be requested before any content is set, so the title is
        // dropped here, ahead of inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(getArguments().getInt(LAYOUT), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (bindViewListener != null) {
            bindViewListener.getBindView(view);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Bundle args = getArguments();
        getDialog().setCanceledOnTouchOutside(args.getBoolean(CANCEL_OUTSIDE));
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (args.getInt(GRAVITY) != 0) {
            params.gravity = args.getInt(GRAVITY);
        }
        params.dimAmount = args.getFloat(DIM);
        // A width of zero or less fills the screen. CustomDialogHelper never writes HEIGHT, so
        // getInt returns 0 and the dialog wraps its content.
        params.width = args.getInt(WIDTH) > 0 ? args.getInt(WIDTH) : WindowManager.LayoutParams.MATCH_PARENT;
        params.height = args.getInt(HEIGHT) > 0 ? args.getInt(HEIGHT) : WindowManager.LayoutParams.WRAP_CONTENT;
        if (args.getInt(ANIMATION) != 0) {
            params.windowAnimations = args.getInt(ANIMATION);
        }
        window.setAttributes(params);
    }
}
