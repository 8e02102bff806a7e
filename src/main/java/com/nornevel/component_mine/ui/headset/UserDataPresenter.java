/*
 * Sends the profile requests for the user data screen: loading the profile, and changing the
 * avatar or the sex field. Each method builds a parameter map keyed by the cached uid and issues a
 * GET through HttpManager. Its callback holds this presenter and reports back through the
 * presenter's view field. Both updates share one endpoint, with modField naming the column and
 * modVal carrying the new value.
 */
package com.nornevel.component_mine.ui.headset;

import android.content.Context;
import android.widget.ImageView;

import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.bean.UserStorage;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserDataPresenter {
    protected List<Disposable> disposables = new ArrayList<>();
    UserDataView view;
    private Context context;
    private WeakReference<UserDataView> viewRef;
    UserStorage userStorage;

    public UserDataPresenter(Context context, UserDataView view) {
        this.view = view;
        this.context = context;
        this.viewRef = new WeakReference<UserDataView>(view);
        // This reads the just-wrapped reference back, so view ends up as the constructor argument.
        // The callbacks use this field directly.
        this.view = viewRef.get();
        userStorage = BaseApplication.getInstance().getUserStorage();
    }

    public void loadUserInfo() {
        Map<String, String> params = new HashMap<>();
        // The empty string prefix turns the uid into a String for the map.
        params.put("userid", "" + userStorage.getUid());
        HttpManager.get("http://api.example/Api/User/UserInfo", params, context, new UserInfoCallback(this));
    }


    public void updateUserface(String userface, final String imagePath, final ImageView avatarView) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", "" + userStorage.getUid());
        params.put("modField", "userface");
        params.put("modVal", userface);
        // The callback keeps imagePath and avatarView so the avatar is redrawn only after the
        // server accepts userface.
        HttpManager.get("http://api.example/Api/User/modUser", params, context, new UserfaceUpdateCallback(this, imagePath, avatarView, userface));
    }

    public void updateSex(final String sex) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", "" + userStorage.getUid());
        params.put("modField", "sex");
        params.put("modVal", sex);
        HttpManager.get("http://api.example/Api/User/modUser", params, context, new SexUpdateCallback(this));
    }


}
