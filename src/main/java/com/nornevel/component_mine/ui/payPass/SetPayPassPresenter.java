/*
 * Sends the three pay-password requests for SetPayPassActivity: the state lookup, a first-time set
 * and a change. Each request carries the user id from the application's UserStorage and gets a
 * callback that reads the package-private view field to drive the screen. dispose should be called
 * when the screen is destroyed.
 */
package com.nornevel.component_mine.ui.payPass;

import android.content.Context;

import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.bean.UserStorage;
import com.prinelio.base_code.http.HttpManager;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetPayPassPresenter {
    /**
     * dispose disposes every entry here that is non-null and not yet disposed.
     */
    protected List<Disposable> disposables = new ArrayList<>();
    private Context context;
    SetPayPassView view;
    private WeakReference<SetPayPassView> viewRef;
    private UserStorage userStorage;

    public SetPayPassPresenter(Context context,SetPayPassView view) {
        this.view = view;
        this.context = context;
        viewRef = new WeakReference<>(view);
        // The strong view field is read back from the weak reference at once, so it holds the same
        // object passed in, and callbacks use it directly.
        this.view = viewRef.get();
        userStorage = BaseApplication.getInstance().getUserStorage();
    }

    /**
     * 获取支付密码是否已经设置
     */
    void loadPayPassState() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", BaseApplication.getInstance().getUserStorage().getUid() + "");
        // The state lookup is a GET with only the user id; the other two requests are POSTs.
        HttpManager.get("http://app.example/Api/User/payPassState", params, context, new PayStateCallback(this));
    }

    /**
     * 修改支付密码
     */
    void modifyPayPass(String oldPass, String newPass) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", BaseApplication.getInstance().getUserStorage().getUid() + "");
        params.put("oldpass", oldPass + "");
        params.put("newpass", newPass + "");
        HttpManager.post("https://app.example/Api/User/modPaypass", params, context, new ModifyPassCallback(this));
    }

    /**
     * 设置支付密码
     */
    void setPayPass(String pass) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", BaseApplication.getInstance().getUserStorage().getUid() + "");
        params.put("pass", pass + "");
        HttpManager.post("https://app.example/Api/User/setPaypass", params, context, new SetPassCallback(this));
    }

    /**
     * Only viewRef is cleared and nulled; the view field keeps its reference.
     */
    public void dispose() {
        for(Disposable disposable : disposables) {
            if(disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        if(viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
