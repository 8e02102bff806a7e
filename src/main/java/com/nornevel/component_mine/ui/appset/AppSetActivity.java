/*
 * Settings screen, reached by route, that shows the cache size, the user's real name and the app
 * version. It wires click handlers for clearing the cache, sharing, checking the version and
 * logging out. initView looks up the views that initData writes to, so it must run first. The
 * handlers and tasks in this package read and write its package-visible fields directly. Share
 * data is fetched by loadShareData into shareLayout, which the share dialog sets when it binds its
 * view.
 */
package com.nornevel.component_mine.ui.appset;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nornevel.component_mine.R;
import com.nornevel.component_mine.ui.update.UpdateNewApk;
import com.prinelio.base_code.base.ui.BaseActivity;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.bean.UserStorage;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.utils.CacheUtil;
import com.prinelio.base_code.utils.FileUtil;
import com.prinelio.lib_sharelogin.widget.ShareLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/mine/AppSetActivity", extras = 110110)
public class AppSetActivity extends BaseActivity implements AppSetView {
    private AppSetPresenter presenter;
    private LinearLayout appCodeLayout;
    /**
     * Package-visible so AppCodeClickListener can rewrite the version text after an update check.
     */
    TextView appCodeView;
    private LinearLayout shareEntryLayout;
    private LinearLayout clearCacheLayout;
    /**
     * Package-visible so ClearCacheUpdateTask can show the new size after a clear.
     */
    TextView clearCacheView;
    private TextView userNumberView;
    private QMUIRoundButton logoutButton;

    /**
     * Read by LogoutClickListener to log out and released in onDestroy.
     */
    UserStorage userStorage;

    /**
     * Used by AppCodeClickListener for update checks and the version name.
     */
    UpdateNewApk updateApk;

    @Override
    protected Object getLayoutId() {
        return R.layout.activity_appset;
    }

    @Override
    protected void loadData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        presenter = new AppSetPresenter(context, this);
        userStorage = BaseApplication.getInstance().getUserStorage();
        updateApk = new UpdateNewApk(context);
        // Stays 0 if measuring either folder throws, so the label then shows a formatted zero.
        long size = 0;
        try {
            // Sums the image disk cache under the app cache directory and an app folder on
            // external storage.
            size = CacheUtil.getFolderSize(new File(context.getCacheDir() + "/image_manager_disk_cache")) + CacheUtil.getFolderSize(FileUtil.getSdcardSubDir("/示例课堂/"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        clearCacheView.setText("清除数据缓存（" + CacheUtil.formatSize(size) + ")");
        userNumberView.setText(userStorage.getUser().getRealname() + "");
        String name = com.qmuiteam.qmui.util.QMUIPackageHelper.getAppVersion(context);
        appCodeView.setText(name);
    }

    @Override
    protected void initListener() {
        clearCacheLayout.setOnClickListener(new ClearCacheListener(this));

        shareEntryLayout.setOnClickListener(new ShareDialogClickListener(this));

        appCodeLayout.setOnClickListener(new AppCodeClickListener(this));

        logoutButton.setOnClickListener(new LogoutClickListener(this));
    }

    @Override
    public void initView() {
        appCodeLayout = findViewById(R.id.ll_appcode);
        appCodeView = findViewById(R.id.tv_code);
        shareEntryLayout = findViewById(R.id.ll_shared);
        clearCacheLayout = findViewById(R.id.ll_clerar);
        clearCacheView = findViewById(R.id.tv_clear);
        userNumberView = findViewById(R.id.tv_usernumber);
        logoutButton = findViewById(R.id.tv_loginout);
    }


    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.fra_net);
    }

    @Override
    protected String getTitleText() {
        return "设置";
    }

    @Override
    protected int getMenuId() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        userStorage = null;
    }

    private boolean isShareLoading = false;

    /**
     * Set by ShareDialogBindListener when the dialog view binds; ShareCallback writes the share
     * URL and texts into it.
     */
    ShareLayout shareLayout;

    final void loadShareData() {

        // Sends an empty parameter map; each call builds a new ShareCallback that handles loading,
        // success and failure.
        Map<String, String> params = new HashMap<>();

        HttpManager.get("http://app.example/Api/Index/share", params, context, new ShareCallback(this));

    }
}
