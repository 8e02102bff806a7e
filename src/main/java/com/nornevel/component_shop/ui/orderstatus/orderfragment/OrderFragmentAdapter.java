/*
 * Binds each order card in the status list. It picks the card's label, colour and action buttons
 * from the order's mapped state (ordermystate, set by OrderFragmentPresenter.mapState), fills a
 * nested goods list through a fresh OrderItemAdapter, and formats the paid total. Button clicks go
 * through small listener objects that keep the bound order and holder, read the holder's position
 * at click time, and call back into the adapter's package-level action methods. Each action only
 * posts an EventBus event, such as detail, pay, cancel, refund, remind, logistics, review, reorder
 * or receipt, so the event's subscriber does the actual work.
 */
package com.nornevel.component_shop.ui.orderstatus.orderfragment;

import android.graphics.Color;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornevel.component_shop.R;
import com.nornevel.component_shop.bean.OrderStatusBean;
import com.nornevel.component_shop.bean.event.LogisticsEvent;
import com.nornevel.component_shop.bean.event.OrderStatusActionEvent;
import com.nornevel.component_shop.bean.event.OrderStatusGoDetailEvent;
import com.nornevel.component_shop.bean.event.RemindOrderStatusActionEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

public class OrderFragmentAdapter extends BaseQuickAdapter<OrderStatusBean, BaseViewHolder> {

    /**
     * Replaced on every bind, so it holds the goods adapter of the most recently bound card only.
     */
    OrderItemAdapter itemAdapter;

    /**
     * These view fields are reloaded from the holder by bindViews on each bind; they point at the
     * last bound card's views and are meaningful only during that bind call.
     */
    private LinearLayout topLayout;
    private TextView homeName;
    private TextView statusText;

    private RecyclerView recyclerView;

    private LinearLayout bottomLayout;
    private TextView totalText;
    private TextView firstButton;
    private TextView midButton;
    private TextView lastButton;


    /**
     * Called by BaseQuickAdapter for each position it binds; all work is delegated to bindOrder,
     * which is protected and can be overridden.
     */
    @Override
    protected void convert(BaseViewHolder holder, OrderStatusBean item) {
        bindOrder(holder, item);
    }

    /**
     * Each card inflates holder_order_status, so every id looked up in bindViews must exist in
     * that layout.
     */
    public OrderFragmentAdapter() {
        super(R.layout.holder_order_status);
    }

    /**
     * bindViews has to run first because it loads the view fields used below and attaches click
     * listeners bound to this item.
     */
    protected void bindOrder(BaseViewHolder holder, OrderStatusBean item) {
        bindViews(holder, item);
        topLayout.setVisibility(View.VISIBLE);
        // States 4 and 6 share one label and colour; the label set here can still be overwritten
        // by the refund branch further down.
        if (item.getOrdermystate() == 1) {
            statusText.setText("待付款");
            statusText.setTextColor(Color.parseColor("#FF4500"));
        } else if (item.getOrdermystate() == 2) {
            statusText.setText("等待发货");
            statusText.setTextColor(Color.parseColor("#005cff"));
        } else if (item.getOrdermystate() == 3) {
            statusText.setText("商家已发货");
            statusText.setTextColor(Color.parseColor("#005cff"));
        } else if (item.getOrdermystate() == 4 || item.getOrdermystate() == 6) {
            statusText.setText("交易成功");
            statusText.setTextColor(Color.parseColor("#FF4500"));
        } else if (item.getOrdermystate() == 5) {
            statusText.setText("已失效");
            statusText.setTextColor(Color.parseColor("#FF0000"));
        }

        // The first button leads to refund, the mid button to onPrimaryAction and the last button
        // to StatusActionClickListener; the visibility chosen here decides which of those the user
        // can press.
        bottomLayout.setVisibility(View.VISIBLE);
        if (item.getOrdermystate() == 1) {
            firstButton.setVisibility(View.GONE);
            midButton.setVisibility(View.VISIBLE);
            lastButton.setVisibility(View.VISIBLE);
            midButton.setText("付款");
            lastButton.setText("取消订单");
        } else if (item.getOrdermystate() == 2) {
            firstButton.setVisibility(View.VISIBLE);
            midButton.setVisibility(View.VISIBLE);
            lastButton.setVisibility(View.GONE);

            // The refund status overrides the status label set above, so this block must stay
            // after the label block; for example state 2 with cs_statue 1 ends up showing 退款中
            // instead of 等待发货.
            if (item.getCs_statue() == 0) {
                firstButton.setText("退款");
            } else if (item.getCs_statue() == 1) {
                firstButton.setText("退款中");
                statusText.setText("退款中");
            } else if (item.getCs_statue() == 2) {
                firstButton.setText("退款成功");
                statusText.setText("退款成功");
            } else if (item.getCs_statue() == 3) {
                firstButton.setText("再次退款");
                statusText.setText("再次退款");
            }

            midButton.setText("提醒发货");
            lastButton.setText("查看物流");

        } else if (item.getOrdermystate() == 3) {
            // In states 3 to 6 only the last button is visible, so its label is the only one the
            // user sees for those orders.
            firstButton.setVisibility(View.GONE);
            midButton.setVisibility(View.GONE);
            lastButton.setVisibility(View.VISIBLE);
            midButton.setText("查看物流");
            lastButton.setText("确定收货");
        } else if (item.getOrdermystate() == 4) {
            firstButton.setVisibility(View.GONE);
            midButton.setVisibility(View.GONE);
            lastButton.setVisibility(View.VISIBLE);
            firstButton.setText("删除订单");
            midButton.setText("查看物流");
            lastButton.setText("评价");
        } else if (item.getOrdermystate() == 5) {
            firstButton.setVisibility(View.GONE);
            midButton.setVisibility(View.GONE);
            lastButton.setVisibility(View.VISIBLE);
            lastButton.setText("重下订单");
        } else if (item.getOrdermystate() == 6) {
            firstButton.setVisibility(View.GONE);
            midButton.setVisibility(View.GONE);
            lastButton.setVisibility(View.VISIBLE);
            firstButton.setText("删除订单");
            midButton.setText("查看物流");
            lastButton.setText("已评价");
        }


        //设置recycleview的样式
        // 列表再底部添加分割线
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A reused card keeps the divider it was given.
        if (recyclerView.getItemDecorationCount() == 0) {
            // Without the count check, every rebind of a recycled card would stack one more
            // divider.
            recyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        }

        // A new goods adapter per bind means the nested list never keeps goods from the order the
        // card showed before.
        itemAdapter = new OrderItemAdapter();
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.setNewData(item.getProData());
        // The markup sizes and colours each part; for payamount 100 and freight 10 the visible
        // text is ￥100元 (含运费￥10元).
        totalText.setText(Html.fromHtml("<small><font color='#aa000000'></font></small><big><font color='#ee524D'>￥" + item.getPayamount() + "元</font></big><small><font color='#aa000000'> (含运费￥" + item.getFreight() + "元)</font></small>"));

        // Child clicks in the goods list, such as on the ll_back area that OrderItemAdapter
        // registers, reach ItemChildClickListener, which holds this card's holder.
        itemAdapter.setOnItemChildClickListener(new ItemChildClickListener(this, holder));

    }

    /**
     * Listeners are created anew on every bind so they capture the order now shown, not the one a
     * recycled holder showed earlier.
     */
    private void bindViews(BaseViewHolder holder, OrderStatusBean item) {
        topLayout = holder.getView(R.id.ll_top);
        homeName = holder.getView(R.id.tv_home_name);
        statusText = holder.getView(R.id.tv_status);
        recyclerView = holder.getView(R.id.recycler_view);
        bottomLayout = holder.getView(R.id.ll_bottom);
        totalText = holder.getView(R.id.tv_total);
        firstButton = holder.getView(R.id.tv_first);
        midButton = holder.getView(R.id.tv_mid);
        lastButton = holder.getView(R.id.tv_last);
        midButton.setOnClickListener(new PrimaryActionClickListener(this, item, holder));
        lastButton.setOnClickListener(new StatusActionClickListener(this, item, holder));
        firstButton.setOnClickListener(new RefundClickListener(this, item, holder));
        topLayout.setOnClickListener(new DetailClickListener(this, item, holder));
        // Registers the nested list as a child-click target of this adapter.
        holder.addOnClickListener(R.id.recycler_view);
    }

    /**
     * Only state 2 with cs_statue 0 or 3 (labels 退款 and 再次退款) posts a refund; the in-progress and
     * succeeded refund labels, and every other state, make the button do nothing.
     */
    void onRefundClick(OrderStatusBean item, int position) {
        if (item.getOrdermystate() == 2 && (item.getCs_statue() == 0 || item.getCs_statue() == 3)) {
            applyRefund(item, position);
        }
    }

    /**
     * Posts the order id, the order sn under snlist and the card position in one detail event.
     */
    void goToDetail(OrderStatusBean item, int position) {


        OrderStatusGoDetailEvent e = new OrderStatusGoDetailEvent();
        e.Id = item.getId();
        e.position = position;
        e.snlist = item.getOrder_sn();
        EventBus.getDefault().post(e);

    }

    /**
     * Middle button: state 1 posts a pay event with flag 1 and the total, state 2 posts a reminder
     * carrying only the order sn, states 3, 4 and 6 request logistics, and state 5 does nothing.
     */
    void onPrimaryAction(OrderStatusBean item, int position) {
        if (item.getOrdermystate() == 1) {
            OrderStatusActionEvent e = new OrderStatusActionEvent();
            e.Id = item.getId();
            e.flag = 1;
            e.total = item.getPayamount();
            e.sn = item.getOrder_sn();
            e.position = position;
            EventBus.getDefault().post(e);

        } else if (item.getOrdermystate() == 2) {
            RemindOrderStatusActionEvent e = new RemindOrderStatusActionEvent();
            e.orderSn = item.getOrder_sn();
            EventBus.getDefault().post(e);

        } else if (item.getOrdermystate() == 3 || item.getOrdermystate() == 6 || item.getOrdermystate() == 4) {
            showLogistics(item, position);
        }
    }

    /**
     * OrderStatusActionEvent flags used here are 1 middle-button pay, 2 cancelOrder, 3
     * confirmReceipt, 4 refund, 5 reviewOrder and 6 reorder. Subscribers tell actions apart only by
     * flag, so keep the values distinct. Only flags 1 and 2 carry the total.
     */
    final void cancelOrder(OrderStatusBean item, int position) {
        // Sent from the last button when the state is 1.
        OrderStatusActionEvent e = new OrderStatusActionEvent();
        e.Id = item.getId();
        e.flag = 2;
        e.total = item.getPayamount();
        e.sn = item.getOrder_sn();
        e.position = position;
        EventBus.getDefault().post(e);
    }

    /**
     * Reached only through onRefundClick, which filters by state and refund status; unlike pay and
     * cancel, the event carries no total.
     */
    private void applyRefund(OrderStatusBean item, int position) {
        OrderStatusActionEvent e = new OrderStatusActionEvent();
        e.Id = item.getId();
        e.flag = 4;
        e.sn = item.getOrder_sn();
        e.position = position;
        EventBus.getDefault().post(e);
    }

    /**
     * The logistics event carries only the order id and sn.
     */
    final void showLogistics(OrderStatusBean item, int position) {
        LogisticsEvent e = new LogisticsEvent();
        e.Id = item.getId();
        e.orderSn = item.getOrder_sn();
        EventBus.getDefault().post(e);
    }


    /**
     * Sent from the last button when the state is 4.
     */
    final void reviewOrder(OrderStatusBean item, int position) {
        OrderStatusActionEvent e = new OrderStatusActionEvent();
        e.Id = item.getId();
        e.flag = 5;
        e.sn = item.getOrder_sn();
        e.position = position;
        EventBus.getDefault().post(e);
    }

    /**
     * Sent from the last button when the state is 5.
     */
    final void reorder(OrderStatusBean item, int position) {
        OrderStatusActionEvent e = new OrderStatusActionEvent();
        e.Id = item.getId();
        e.flag = 6;
        e.sn = item.getOrder_sn();
        e.position = position;
        EventBus.getDefault().post(e);
    }

    /**
     * Sent from the last button when the state is 3.
     */
    final void confirmReceipt(OrderStatusBean item, int position) {
        OrderStatusActionEvent e = new OrderStatusActionEvent();
        e.Id = item.getId();
        e.flag = 3;
        e.sn = item.getOrder_sn();
        e.position = position;
        EventBus.getDefault().post(e);
    }


}
