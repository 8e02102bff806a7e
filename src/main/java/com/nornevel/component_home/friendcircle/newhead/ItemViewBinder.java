/*
 * Fills one row of the NewHeadActivity list from a PostlistBean, setting the face image, topic,
 * intro and date.
 */
package com.nornevel.component_home.friendcircle.newhead;

import android.widget.ImageView;

import com.nornevel.component_home.R;
import com.nornevel.component_home.bean.PostlistBean;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinelio.base_code.base.ui.BaseRecyclerViewActivity;
import com.prinelio.base_code.utils.AppInitializer;

class ItemViewBinder implements BaseRecyclerViewActivity.IRecyclerView {

    final NewHeadActivity activity;

    ItemViewBinder(NewHeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setItemLayoutView(BaseViewHolder helper, Object o) {
        PostlistBean item = (PostlistBean) o;
        helper.addOnClickListener(R.id.ll_back);
        AppInitializer.loadImage(item.getPic(),(ImageView) helper.getView(R.id.img_face));
        helper.setText(R.id.tv_title, item.getTopic())
                .setText(R.id.tv_content,item.getIntro())
                .setText(R.id.tv_time,item.getDate());
    }
}
