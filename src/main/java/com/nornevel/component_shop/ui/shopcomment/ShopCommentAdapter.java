/*
 * Binds each comment entry of a product's comment list into the holder_comment_item row layout.
 * convert hands the holder and bean to bindComment, which looks up the row's views and fills in
 * the avatar, user name, date and text from the bean.
 */
package com.nornevel.component_shop.ui.shopcomment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevel.component_shop.R;
import com.nornevel.component_shop.bean.ProCommentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinelio.base_code.utils.AppInitializer;

public class ShopCommentAdapter extends BaseQuickAdapter<ProCommentBean.CommentListBean, BaseViewHolder> {

    /**
     * These view fields are overwritten on every bind, so between binds they point only at the
     * most recently bound row.
     */
    private ImageView headImage;
    private TextView dateView;
    private TextView usernameView;
    private TextView contentView;
    private RecyclerView picList;

    public ShopCommentAdapter() {
        super(R.layout.holder_comment_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProCommentBean.CommentListBean bean) {
        bindComment(baseViewHolder,bean);
    }

    protected void bindComment(BaseViewHolder holder, ProCommentBean.CommentListBean bean){
        headImage=holder.getView(R.id.im_head);
        usernameView=holder.getView(R.id.tv_username);
        dateView=holder.getView(R.id.tv_date);
        contentView=holder.getView(R.id.tv_content);
        picList=holder.getView(R.id.recy_piclist);

        // The avatar comes from the bean's userface value and is loaded through
        // AppInitializer.loadImage.
        AppInitializer.loadImage(bean.getUserface(),headImage);
        usernameView.setText(bean.getUser());
        dateView.setText(bean.getDate());
        contentView.setText(bean.getContent());
    }
}
