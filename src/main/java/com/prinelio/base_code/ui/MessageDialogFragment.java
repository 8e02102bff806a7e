/*
 * Shows a two-button confirm dialog whose title, body and no-title flag come from the fragment
 * arguments. onCreate reads the arguments, onCreateView optionally removes the window title before
 * inflating, and onViewCreated binds the text and routes both buttons to onClick, which calls the
 * optional listener and then dismisses. onStart and onStop pass the host activity to
 * ActivityStateUtils as the dialog is shown and hidden.
 */
package com.prinelio.base_code.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.prinelio.base_code.R;
import com.prinelio.base_code.base.ui.BaseDialogFragment;
import com.prinelio.base_code.utils.ActivityStateUtils;

public class MessageDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private String title;
    private String content;
    private boolean noTitle;
    private TextView titleView;
    private TextView contentView;
    private TextView cancleView;
    private TextView submitView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before the fragment is created, under the keys no_title, title and
        // content; a missing boolean reads as false.
        noTitle = getArguments().getBoolean("no_title");
        title = getArguments().getString("title");
        content = getArguments().getString("content");
        setStyle(STYLE_NORMAL, R.style.MyDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be removed before the dialog's content is set, so this runs
        // before inflation.
        if (noTitle){
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.dialog_message_layout, container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        titleView = view.findViewById(R.id.tv_title);
        contentView = view.findViewById(R.id.tv_content);
        cancleView= view.findViewById(R.id.tv_cancle);
        submitView= view.findViewById(R.id.tv_submit);
        titleView.setText(title);
        contentView.setText(content);
        cancleView.setOnClickListener(this);
        submitView.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Back and a touch outside both close the dialog without calling either listener method.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View view) {
        // The listener runs before dismiss, and the dialog closes even when no listener is set.
        if (view.getId() == R.id.tv_cancle) {
            if (listener != null) {
                listener.onCancleClick(view);
            }
            dismiss();
        } else if (view.getId() == R.id.tv_submit) {
            if (listener != null) {
                listener.onSubmitClick(view);
            }
            dismiss();
        }
    }

    /**
     * Optional; set through setDialogClickListener and checked for null before each call.
     */
    private OnDialogClickListener listener;

    @Override
    public void onStart() {
        super.onStart();
        ActivityStateUtils.onDialogStart(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityStateUtils.onDialogStop(getActivity());
    }

    public void setDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogClickListener {
        void onCancleClick(View view);
        void onSubmitClick(View view);
    }

}
