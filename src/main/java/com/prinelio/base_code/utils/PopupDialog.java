/*
 * The Builder collects options, and build() passes them to the constructor, which applies them
 * once. showAtLocation dims the activity's window to backgroundAlpha, and the popup, as its own
 * dismiss listener, restores full opacity when it closes. The popup spans the full width and is as
 * tall as its content.
 */
package com.prinelio.base_code.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/** A popup over the screen that dims the screen behind it while it shows. */
public class PopupDialog extends PopupWindow implements PopupWindow.OnDismissListener {
    private final Activity activity;
    private final float backgroundAlpha;

    PopupDialog(Builder builder) {
        super(builder.contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, builder.focusable);
        // context must be an Activity, or this cast throws.
        activity = (Activity) builder.context;
        backgroundAlpha = builder.backgroundAlpha;
        setAnimationStyle(builder.animationStyle);
        setOutsideTouchable(builder.outsideTouchable);
        setTouchable(builder.touchable);
        // A transparent background; PopupWindow needs one on older Android versions for outside
        // touches to dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        // A caller's own setOnDismissListener replaces this one, and then the screen stays dimmed
        // after dismiss.
        setOnDismissListener(this);
    }

    /**
     * Only this show method dims; showAsDropDown is not overridden and leaves the screen as it is.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setScreenAlpha(backgroundAlpha);
    }

    @Override
    public void onDismiss() {
        setScreenAlpha(1f);
    }

    private void setScreenAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // A window alpha of 0.5 shows the activity at half opacity, and 1 is fully opaque.
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public static class Builder {
        final Context context;
        View contentView;
        int animationStyle;
        boolean focusable;
        /**
         * The default of 1 means no dimming unless setBackgroundAlpha is called.
         */
        float backgroundAlpha = 1f;
        boolean outsideTouchable;
        boolean touchable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setBackgroundAlpha(float backgroundAlpha) {
            this.backgroundAlpha = backgroundAlpha;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setTouchable(boolean touchable) {
            this.touchable = touchable;
            return this;
        }

        public PopupDialog build() {
            return new PopupDialog(this);
        }
    }
}
