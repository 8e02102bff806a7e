/*
 * Binds each CollectionBean into a swipeable row showing the image, the title, and either a price
 * (mode 0) or a date (any other mode). The row's checkbox is shown only when the bean asks for it,
 * and click and check listeners are attached for opening details, deleting and selecting. The mode
 * and the activity are fixed at construction and read directly by those listeners.
 */
package com.nornevel.component_shop.ui.collect;

import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornevel.component_shop.R;
import com.nornevel.component_shop.bean.CollectionBean;
import com.nornevel.component_shop.ui.CollectShopActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinelio.base_code.utils.AppInitializer;
import com.prinelio.base_code.widget.SwipeMenuLayout;

public class CollectShopAdapter extends BaseQuickAdapter<CollectionBean, BaseViewHolder> {

    private SwipeMenuLayout swipeMenuLayout;
    private LinearLayout itemLayout;
    private CheckBox chooseBox;
    private ImageView leftImage;
    private TextView titleView,addressView,priceView;
    private TextView freightView,deleteView;
    /**
     * 0 means collection rows that show a price; any other value shows the date instead. The same
     * value is passed to the presenter when a row is deleted.
     */
    int mode = 0;
    CollectShopActivity activity;

    public CollectShopAdapter(CollectShopActivity activity,int mode) {
        super(R.layout.holder_foot);
        this.activity = activity;
        this.mode = mode;
}

    @Override
    protected void convert(BaseViewHolder helper, CollectionBean item) {

        bindItem(helper,item);
    }

    protected void bindItem(final BaseViewHolder helper, final CollectionBean bean){
        // These fields are reassigned on every bind, so they only ever hold the views of the row
        // bound most recently.
        swipeMenuLayout = helper.getView(R.id.main_item);
        itemLayout = helper.getView(R.id.ll_item);
        chooseBox = helper.getView(R.id.che_choose);
        leftImage = helper.getView(R.id.im_left);
        titleView = helper.getView(R.id.tv_title);
        addressView = helper.getView(R.id.tv_address);
        priceView = helper.getView(R.id.tv_price);
        freightView = helper.getView(R.id.tv_freight);
        deleteView = helper.getView(R.id.tv_delete);
        AppInitializer.loadImage(bean.getPic(), leftImage);
        titleView.setText(bean.getGoodsname());
        if (mode == 0) {
            // The price is drawn in red after a smaller red ¥ and is followed by 元 in grey; for
            // example, a price of 12.5 reads as ¥12.5元.
            priceView.setText(Html.fromHtml("<small><font color='red'>¥</font></small><font color='red'>"+bean.getPrice()+"</font><font color='#BBBBBB'>元"));
        }else{
            freightView.setText(bean.getDate());
        }
        if (bean.isIsvisibility()) {
            chooseBox.setVisibility(View.VISIBLE);
        }else{
            chooseBox.setVisibility(View.GONE);
        }
        // A reused row still holds the listener of the bean it showed before; with no PosCheck yet
        // the row is unchecked.
        chooseBox.setOnCheckedChangeListener(null);
        if (bean.getPosCheck()!=null) {
            chooseBox.setChecked(bean.getPosCheck().ischeck());
        } else {
            chooseBox.setChecked(false);
        }
        // Fresh listeners are made on each bind so they capture this bean and holder. The check
        // listener is attached last, so the setChecked calls above never trigger it for this bean.
        itemLayout.setOnClickListener(new GoodDetailClickListener(this, bean));
        deleteView.setOnClickListener(new DeleteClickListener(this,helper, bean));
        chooseBox.setOnCheckedChangeListener(new CheckChangeListener(this,bean,helper));

    }
}
