/*
 * Shows the signed-in user's invite posters in a swipeable gallery and offers two ways to share
 * the one on screen. loadData asks the server for the poster list. PosterCallback then stores the
 * list in imageUrls, writes the invite number into inviteIdText and installs an ImagePagerAdapter
 * on viewPager. The share helpers in this package read those same package-private fields, so they
 * only have something to share after a successful load, and the pager's current index picks which
 * poster is used.
 */
package com.nornevel.component_mine.ui.invite;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nornevel.component_mine.R;
import com.prinelio.base_code.base.ui.BaseActivity;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.utils.AppInitializer;
import com.prinelio.lib_sharelogin.widget.ShareLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/mine/InviteFriendActiviy",extras = 110110)
public class InviteFriendActiviy extends BaseActivity {
    /**
     * Package-private so PosterCallback and the share listeners can read it and set its adapter.
     */
    ViewPager viewPager;
    /**
     * Poster file names from the last non-empty server reply; stays null until one arrives.
     */
    List<String> imageUrls;

    TextView inviteIdText;
    private QMUIRoundButton shareLinkButton,sharePosterButton;
    ShareLayout shareLayout;
    @Override
    protected String getTitleText() {
        return "邀请好友";
    }

    @Override
    protected int getMenuId() {
        return 0;
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.activty_invitefriend;
    }

    @Override
    protected void initListener() {
        shareLinkButton.setOnClickListener(new ShareDialogClickListener(this));
        sharePosterButton.setOnClickListener(new SharePosterClickListener(this));
    }

    @Override
    public void initView() {
        inviteIdText = findViewById(R.id.tv_inviteid);
        shareLinkButton=findViewById(R.id.tv_shared1);
        sharePosterButton=findViewById(R.id.tv_shared2);
        viewPager = findViewById(R.id.viewPager);
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.fra_net);
    }


    @Override
    protected void setupWebView() {
        // Needs viewPager to have been found in initView. The negative margin draws neighbouring
        // pages slightly overlapped, and a limit of 3 keeps up to three pages on each side of the
        // current one alive.
        viewPager.setPageMargin(-20);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageTransformer(true, new MyGallyPageTransformer());
    }
    @Override
    protected void loadData(@Nullable Bundle savedInstanceState) {
        Map<String, String> params = new HashMap<>();
        // The user id is turned into a string by concatenation because the params map holds only
        // strings.
        params.put("userid", BaseApplication.getInstance().getUserStorage().getUid()+"");
        HttpManager.get("http://app.example/Api/User/getPoster", params, context, new PosterCallback(this));
    }


     /**
      * Inner rather than static so it can use the activity's context; PosterCallback creates it
      * through activity.new.
      */
     class ImagePagerAdapter extends PagerAdapter {

        private List<String> images;

        public ImagePagerAdapter(List<String> imgIds) {
            this.images = imgIds;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the pager then shows no pages.
            return images == null ? 0 : images.size();
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new ImageView is built for every page, and the view itself is the key that
            // isViewFromObject compares by identity and destroyItem removes.
            ImageView view = new ImageView(context);
            container.addView(view);
            // Each entry is a bare file name, joined to the fixed upload path to form the image
            // address.
            AppInitializer.loadImage("http://app.example/uploads/images/" + images.get(position),view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


}
