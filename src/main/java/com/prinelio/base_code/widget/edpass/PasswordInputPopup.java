/*
 * Builds its content in code: a white, padded column holding a title and a numeric password field.
 * The popup listens to that field through its own TextWatcher methods. When the text reaches
 * LENGTH characters, afterTextChanged closes the popup and passes the digits to onPasswordInput,
 * which is empty here, so a subclass overrides it and can use hostActivity.
 */
package com.prinelio.base_code.widget.edpass;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A popup asking for the six-digit pay password: once six digits are typed it closes and hands
 * them to onPasswordInput.
 */
public class PasswordInputPopup extends PopupWindow implements TextWatcher {
    static final int LENGTH = 6;
    protected final Activity hostActivity;
    private final EditText input;

    public PasswordInputPopup(Context context, Activity hostActivity) {
        super(context);
        this.hostActivity = hostActivity;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(32, 32, 32, 32);
        content.setBackgroundColor(0xFFFFFFFF);
        TextView title = new TextView(context);
        title.setText("请输入支付密码");
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.addTextChangedListener(this);
        content.addView(title);
        content.addView(input);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus lets the field take the keyboard. Outside touches, together with a background
        // drawable, let a tap beyond the popup close it.
        setFocusable(true);
        setOutsideTouchable(true);
        // The transparent drawable draws nothing but still gives the window a background, which
        // outside dismissal depends on.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /** Shows the popup over anchor's window at gravity. */
    public void show(View anchor, int gravity) {
        showAtLocation(anchor, gravity, 0, 0);
    }

    /** The six digits typed. */
    public void onPasswordInput(String input) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The check is equality, so it fires when typing goes from five to six digits. A paste
        // that jumps straight past six does not fire it.
        if (s.length() == LENGTH) {
            // The popup is closed before the digits are handed on, so the handler runs with the
            // popup already gone.
            dismiss();
            onPasswordInput(s.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
