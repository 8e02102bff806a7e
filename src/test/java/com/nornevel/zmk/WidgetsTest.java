/*
 * Checks two shared widgets by hosting them on the login screen. LoginLayout is added to the
 * window at full width and wrapped height, and each of its sign-in icons is tapped in turn. The
 * JShare stub's authorize always calls onError, so the listener should record only bare platform
 * names, in tap order. MessageDialogFragment is shown twice with the same title and text: closed
 * by submit the first time and by cancel the second.
 */
package com.nornevel.zmk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nornevel.zmk.ui.login.LoginActivity;
import com.prinelio.base_code.ui.MessageDialogFragment;
import com.prinelio.lib_sharelogin.widget.LoginLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.BaseResponseInfo;

/** The shared widgets no screen lays out yet, placed in the login screen. */
public class WidgetsTest extends AppTest {

    @Test
    public void loginBarAsksEachPlatformAndHearsTheRefusal() throws Exception {
        LoginActivity login = (LoginActivity) startApp(LoginActivity.class);
        LoginLayout bar = new LoginLayout(login);
        login.addContentView(bar, new android.view.ViewGroup.LayoutParams(-1, -2));
        List<String> refused = new ArrayList<>();
        // The three callbacks record entries in different forms. A list of bare names therefore
        // proves every tap ended in onError and none in onComplete or onCancel.
        bar.setOnListener(new AuthListener() {
            public void onComplete(Platform platform, int action, BaseResponseInfo data) {
                refused.add("signed in " + platform.getName());
            }

            public void onError(Platform platform, int action, int errorCode, Throwable error) {
                refused.add(platform.getName());
            }

            public void onCancel(Platform platform, int action) {
                refused.add("cancelled " + platform.getName());
            }
        });
        tap(login, R.id.im_login_wx);
        tap(login, R.id.im_login_qq);
        tap(login, R.id.im_login_sina);
        assertEquals(Arrays.asList("Wechat", "QQ", "SinaWeibo"), refused);
    }

    @Test
    public void messageDialogShowsItsTextsAndEachButtonCloses() throws Exception {
        LoginActivity login = (LoginActivity) startApp(LoginActivity.class);
        List<String> clicks = new ArrayList<>();
        MessageDialogFragment.OnDialogClickListener listener = new MessageDialogFragment.OnDialogClickListener() {
            public void onCancleClick(View view) {
                clicks.add("cancel");
            }

            public void onSubmitClick(View view) {
                clicks.add("submit");
            }
        };
        // Submit comes first, then cancel, so the clicks must read submit, cancel. A fresh
        // fragment is built each round.
        for (int button : new int[]{R.id.tv_submit, R.id.tv_cancle}) {
            MessageDialogFragment dialog = new MessageDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putString("title", "提示");
            arguments.putString("content", "确定删除吗？");
            dialog.setArguments(arguments);
            dialog.setDialogClickListener(listener);
            dialog.show(login.getSupportFragmentManager(), "message");
            // show commits its transaction asynchronously, so the dialog exists only after the
            // main looper has run.
            waitFor(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
            assertEquals("提示", ((TextView) dialog.getDialog().findViewById(R.id.tv_title)).getText().toString());
            assertEquals("确定删除吗？", ((TextView) dialog.getDialog().findViewById(R.id.tv_content)).getText().toString());
            assertTrue(dialog.getDialog().findViewById(button).performClick());
            // isAdded turns false once the dismissal's transaction has run, proving the button
            // closed the dialog.
            waitFor(() -> !dialog.isAdded());
        }
        assertEquals(Arrays.asList("submit", "cancel"), clicks);
        // Neither button may finish the activity hosting the dialog.
        assertFalse(login.isFinishing());
    }
}
