/*
 * Adapter for message rows that binds the date, topic, picture and text of each MsgBean and gives
 * every row a delete handler. convert delegates to fillItem. fillItem looks up the row's views
 * again on each bind and attaches a MessageDeleteClickListener that holds the item and its holder.
 */
package com.nornevel.component_mine.ui.mymessage;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornevel.component_mine.R;
import com.nornevel.component_mine.bean.MesageBeanList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinelio.base_code.utils.AppInitializer;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class MessageAdapter extends BaseQuickAdapter<MesageBeanList.MsgBean,BaseViewHolder>{

    /**
     * These view fields are overwritten on every bind, so they only refer to the row currently
     * being filled.
     */
    private QMUIRoundButton timeButton;
    private LinearLayout backLayout;
    private ImageView faceImage;
    private TextView contentText;
    private TextView deleteText;
    private TextView titleText;
    int itemType=1;
    @Override
    protected void convert(BaseViewHolder holder, MesageBeanList.MsgBean item) {
        this.fillItem(holder,item);
    }

    public MessageAdapter(int layout) {
        // The row layout is always item_message; the constructor argument is only stored in
        // itemType.
        super(R.layout.item_message);
        itemType=layout;
    }
    protected void fillItem(BaseViewHolder holder, MesageBeanList.MsgBean item) {
        this.timeButton=holder.getView(R.id.tv_time);
        this.backLayout=holder.getView(R.id.ll_back);
        this.faceImage=holder.getView(R.id.img_face);
        this.contentText=holder.getView(R.id.tv_content);
        this.deleteText=holder.getView(R.id.tv_delete);
        this.titleText=holder.getView(R.id.tv_title);

        this.timeButton.setText(item.getDate());
        this.titleText.setText(item.getTopic());
        AppInitializer.loadImage(item.getPic(),this.faceImage);
        this.contentText.setText(item.getMsg());

        this.deleteText.setOnClickListener(new MessageDeleteClickListener(this,item,holder));
    }



}
