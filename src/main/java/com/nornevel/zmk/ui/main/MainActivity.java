/*
 * Main screen: a bottom strip of five tabs over a NoTouchViewPager holding up to four routed
 * fragments. initData registers for IndexItemEvent, asks for storage permission, checks for
 * updates and builds the tabs and pages. Tab clicks go to TabSelectedListener, which reads and
 * writes viewPager, tabController and currentTab here; a double back press exits the process.
 */
package com.nornevel.zmk.ui.main;

import android.Manifest;
import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.nornevel.component_mine.ui.update.UpdateNewApk;
import com.nornevel.zmk.R;
import com.prinelio.base_code.base.ui.BaseActivity;
import com.prinelio.base_code.bean.IndexItemEvent;
import com.prinelio.base_code.manager.ConfigManager;
import com.prinelio.base_code.utils.CommonUtil;
import com.prinelio.base_code.widget.NoTouchViewPager;
import com.prinelio.base_code.widget.ViewPagerAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/MainActivity")
public class MainActivity extends BaseActivity {

    /**
     * viewPager and tabController are package-private because TabSelectedListener drives them
     * directly.
     */
    NoTouchViewPager viewPager;  //viewPager
    private PageNavigationView tabStrip; //底部导航栏
    private ViewPagerAdapter pagerAdapter;
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments = new ArrayList<>(); //viewpager组装
    NavigationController tabController; //控制器

    /**
     * Starts at 0, so the first back press is always far enough from it to show the toast.
     */
    private long lastBackPressTime; //上次按返回键的时间
    private final int requestCode = 123;
    @Override
    protected Object getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void loadData(Bundle parms) {
    }

    @Override
    public void initView() {

        viewPager = findViewById(R.id.vp_main);
        tabStrip = findViewById(R.id.tab);

    }

    @Override
    protected void initData() {

        EventBus.getDefault().register(this);
        checkStoragePermission();

        new UpdateNewApk(context).checkUpdate();

        // Together with the transparent status bar color from getStatusBarColor, this lets content
        // draw behind the status bar.
        rootView.setFitsSystemWindows(false);
        fragmentManager = getSupportFragmentManager();

        // A limit of 3 keeps up to three pages on each side alive; with four pages, every one
        // stays created whichever is shown.
        viewPager.setOffscreenPageLimit(3);


        // Five tabs but at most four fragments: tabs 2 and 3 open web pages rather than pager
        // pages, as TabSelectedListener handles them.
        tabController = tabStrip.custom()
                .addItem(createTabItem(R.mipmap.icon_home_nonner, R.mipmap.icon_home_select, "首页"))
                .addItem(createTabItem(R.mipmap.icon_lefenquan_nonner, R.mipmap.icon_lefenquan_select, "学粉圈"))
                .addItem(createTabItem(R.mipmap.icon_yuanzhangzhaomu_nonner, R.mipmap.icon_yuanzhangzhaomu_selec, "院长招募"))
                .addItem(createTabItem(R.mipmap.icon_fuli__nonner, R.mipmap.icon_fuli_select, "福利社"))
                .addItem(createTabItem(R.mipmap.icon_mine_nonner, R.mipmap.icon_mine_select, "个人中心"))
                .build();

        tabController.addTabItemSelectedListener(new TabSelectedListener(this));

        Fragment tab1 = (Fragment) ARouter.getInstance().build("/home/HomeFragment").navigation();
        Fragment tab2 = (Fragment) ARouter.getInstance().build("/home/FriendFragment").navigation();
        Fragment tab3 = (Fragment) ARouter.getInstance().build("/shop/ShopCarFragment").navigation();
        Fragment tab4 = (Fragment) ARouter.getInstance().build("/mine/MineFragment").navigation();

        // A route that yields null is skipped, and every later fragment moves down one pager
        // index.
        if (tab1 != null) {
            fragments.add(tab1);
        }
        if (tab2 != null) {
            fragments.add(tab2);
        }
        if (tab3 != null) {
            fragments.add(tab3);
        }
        if (tab4 != null) {
            fragments.add(tab4);
        }
        pagerAdapter = new ViewPagerAdapter(fragmentManager, fragments);

        viewPager.setAdapter(pagerAdapter);

    }



    int currentTab = 0; //当前viewpager项

    /**
     * Each call gets an unselected icon, a selected icon and a title; text is #232323 normally and
     * #ef1311 when checked.
     */
    private BaseTabItem createTabItem(int res1, int res2, String mTitle) {

        NormalItemView tabItem = new NormalItemView(this);

        tabItem.initialize(res1, res2, mTitle);

        tabItem.setTextDefaultColor(Color.parseColor("#232323"));

        tabItem.setTextCheckedColor(Color.parseColor("#ef1311"));

        return tabItem;
    }

    @Override
    protected int getMenuId() {
        return 0;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected int getStatusBarColor() {
        // Returns a color resource id, not a packed color value.
        return android.R.color.transparent;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            long current = System.currentTimeMillis();
            // Exit needs two presses within 2000 ms: a press 1500 ms after the last one exits,
            // while one 2500 ms after shows the toast again and restarts the window.
            if ((current - lastBackPressTime) > 2000) {
                CommonUtil.showToast("再按一次退出程序");
                lastBackPressTime = current;
            } else {
                // System.exit ends the process without further lifecycle callbacks, so
                // the screens have to be closed before it.
                moveTaskToBack(false);
                ConfigManager.getInstance().clear();
                System.exit(0);

            }
            // The back key is consumed in both branches, so the activity never finishes through
            // the default handling.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Runs on the main thread, so events posted from any thread can touch the views; the pager and
     * strip move together to data.index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIndexItem(IndexItemEvent data) {

        viewPager.setCurrentItem(data.index);
        tabController.setSelect(data.index);
    }
    /**
     * 检测存储权限
     */
    private void checkStoragePermission() {
        // Below API 23, storage permission is granted at install time, so nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestStoragePermission();
        }
    }

    /**
     * 请求存储权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestStoragePermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one Permission per requested name, here just one, to
        // PermissionConsumer.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new PermissionConsumer(this));
    }

}
