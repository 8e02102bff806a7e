/*
 * Binds one team member per row from the item_team layout, showing the avatar, the phone number in
 * the name view, the registration time and the invite code.
 */
package com.nornevel.component_mine.ui.myteam;

import android.widget.TextView;

import com.nornevel.component_mine.R;
import com.nornevel.component_mine.bean.MyTeamBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinelio.base_code.utils.AppInitializer;
import com.prinelio.base_code.widget.CircleImageView;

public class MyTeamAdapter extends BaseQuickAdapter<MyTeamBean.UserListBean, BaseViewHolder> {

    /**
     * These fields hold the views of the row bound most recently; each convertItem call overwrites
     * them.
     */
    private CircleImageView avatarView;
    private TextView nameView, titleView, codeView;

    @Override
    protected void convert(BaseViewHolder helper, MyTeamBean.UserListBean item) {
        convertItem(helper, item);
    }

    public MyTeamAdapter() {
        super(R.layout.item_team);
    }

    /**
     * Looks the views up from the holder on every call, then loads the avatar image and sets the
     * texts; the invite code gets a fixed label prefix.
     */
    protected void convertItem(BaseViewHolder helper, MyTeamBean.UserListBean item) {
        avatarView = helper.getView(R.id.img_good);
        nameView = helper.getView(R.id.tv_name);
        titleView = helper.getView(R.id.tv_title);
        codeView = helper.getView(R.id.tv_code);

        AppInitializer.loadImage(item.getUserface(), avatarView);
        codeView.setText("邀请码：" + item.getUsernumber());
        titleView.setText(item.getReg_time());
        nameView.setText(item.getPhone());
    }

}
