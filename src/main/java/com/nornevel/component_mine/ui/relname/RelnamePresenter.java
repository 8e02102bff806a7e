/*
 * The screen calls loadAuthInfo to show the current state, then checkAuthInfo before sending, then
 * submitAuthInfo. A successful send reloads the state through AuthSubmitCallback. Replies reach
 * the screen through the package-visible view field, and detach cancels whatever is still pending
 * for the context.
 */
package com.nornevel.component_mine.ui.relname;

import android.content.Context;
import android.text.TextUtils;

import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.utils.CommonUtil;

import java.util.HashMap;
import java.util.Map;

/** Loads the user's real-name check and sends the form: name, ID number and both ID photos. */
public class RelnamePresenter {
    /**
     * Package-visible so AuthInfoCallback and AuthSubmitCallback can call the screen.
     */
    RelnameView view;
    private final Context context;

    public RelnamePresenter(Context context, RelnameView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * A fresh map on each call, so the form's keys never carry into a later load.
     */
    private Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", "" + BaseApplication.getInstance().getUserStorage().getUid());
        return params;
    }

    public void loadAuthInfo() {
        HttpManager.get("http://api.example/Api/User/authInfo", params(), context, new AuthInfoCallback(this));
    }

    /** Each field must be filled and both photos uploaded; a toast tells the first that is not. */
    public boolean checkAuthInfo(String name, String idcard, String frontPic, String backPic) {
        // Checks stop at the first gap: with an empty name and no photos, only the name's toast
        // shows and false is returned.
        if (TextUtils.isEmpty(name)) {
            CommonUtil.showToast("请输入真实姓名");
        } else if (TextUtils.isEmpty(idcard)) {
            CommonUtil.showToast("请输入身份证号码");
        } else if (TextUtils.isEmpty(frontPic) || TextUtils.isEmpty(backPic)) {
            CommonUtil.showToast("请上传身份证正反面照片");
        } else {
            return true;
        }
        return false;
    }

    /** pics: the front and back photos' uploaded names, comma-joined. */
    public void submitAuthInfo(String name, String idcard, String pics) {
        Map<String, String> params = params();
        params.put("realname", name);
        params.put("idcard", idcard);
        // Both names go as one string under a single key.
        params.put("idcardpic", pics);
        HttpManager.get("http://api.example/Api/User/realAuth", params, context, new AuthSubmitCallback(this));
    }

    /**
     * Cancels by the context every request here is sent with.
     */
    public void detach() {
        HttpManager.getInstance().cancel(context);
    }
}
