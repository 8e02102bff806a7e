/*
 * Presenter for order details. It loads one order by serial list and turns the response into a
 * header bean, a one-element address list and product rows marked header or bottom. It maps the
 * raw order, pay, timeout and comment flags to a status code from "1" to "6". OrderDetailsObserver
 * saves that status and the pay amount after a load, and they drive the left and right buttons,
 * which cancel, remind, open logistics, confirm receipt, pay or request a refund. Every request
 * goes through request, so detach can dispose it.
 */
package com.nornevel.component_shop.ui.orderdetails;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornevel.component_shop.R;
import com.nornevel.component_shop.bean.OrderDetailBean;
import com.nornevel.component_shop.bean.OrderDetailsHeaderBean;
import com.nornevel.component_shop.bean.OrderMoreWaitPayBean;
import com.nornevel.component_shop.bean.WaitPayAddressBean;
import com.nornevel.component_shop.network.ShopApiCalls;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.bean.UserStorage;
import com.prinelio.base_code.net.ApiObserver;
import com.prinelio.base_code.utils.DialogUtils;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailsPresenter {

    /**
     * Package-visible so observers and click listeners in this package can reach the view.
     */
    OrderDetailsActivityView view;

    private WeakReference<OrderDetailsActivityView> viewRef;

    private Context context;

    /**
     * Filled by bindHeader and bindAddress and replaced on every call of those methods.
     */
    private TextView statusText;
    private TextView timeText;
    private ImageView statusImage;
    private LinearLayout bottomLayout;
    private TextView postText;

    private TextView addAddressText;
    private LinearLayout addressLayout;
    private TextView nameText;
    private TextView phoneText;
    private TextView positionText;
    private ImageView arrowImage;
    
    protected List<Disposable> disposables = new ArrayList<>();

    UserStorage userStorage;
    /**
     * Set only by OrderDetailsObserver after a non-null response. Both button handlers call
     * status.equals, so a load must finish before they run.
     */
    String status;
    /**
     * Set at the same time as status; it becomes the total passed to the payment page.
     */
    String payAmount;

    public OrderDetailsPresenter(Context context, OrderDetailsActivityView view) {
        this.view = view;
        this.context = context;
        viewRef = new WeakReference<>(view);
        this.view = viewRef.get();
        userStorage = BaseApplication.getInstance().getUserStorage();
    }

    /**
     * Wraps the listener in an ApiObserver that holds the context weakly, passes isShow through
     * and records the observer for detach.
     */
    protected <E extends Object> ApiObserver<E> request(ObserverOnNextListener<E> listener, Boolean
            isShow) {
        ApiObserver<E> observer = new ApiObserver<>(listener, new WeakReference<>(context), isShow);
        disposables.add(observer);
        return observer;
    }


    public void loadOrderDetail(String userId,String snlist){
        // The detail load passes false for isShow, while the order actions below pass true.
        ApiObserver<OrderDetailBean> observer = request(new OrderDetailsObserver(this),false);
        ShopApiCalls.loadSingleOrder(userId,snlist,observer);

    }
    public void reorder(String userId,int position,String snlist){
        // Sends the repay request for snlist; RePayListener receives the result.
        ApiObserver observer = request(new RePayListener(this),true);
        ShopApiCalls.repayOrder(userId,snlist,observer);
    }

    /**
     * 处理 催单
     */
    public void remindShipping(String userId, String snlist) {
        // RemindSellerListener receives the result of the remind request.
        ApiObserver observer = request(new RemindSellerListener(this), true);
        ShopApiCalls.remindOrder(userId, snlist,observer);
    }

    /**
     * 处理 确认收货
     */
    public void confirmReceipt(String userId, String snlist, int position) {
        // The position is handed to ConfirmReceiptListener along with the presenter.
        ApiObserver observer = request(new ConfirmReceiptListener(this, position), true);
        ShopApiCalls.confirmReceipt(userId,snlist,observer);
    }


    public void cancelOrder(String userId,String snlist,int position){
        // The position is handed to CancelOrderListener along with the presenter.
        ApiObserver observer = request(new CancelOrderListener(this, position), true);
        ShopApiCalls.cancelOrder(userId,snlist,observer);
    }



    /**
     * 设置头信息内容 OrderDetailsHeaderBean
     */
    OrderDetailsHeaderBean buildHeader(OrderDetailBean data) {
        // The title and date are filled only when logistics info exists; otherwise they keep the
        // bean's defaults. The time is always copied, and the status comes from resolveStatus.
        OrderDetailsHeaderBean detailsHeaderBean = new OrderDetailsHeaderBean();
        if(data.getLogisticsInfo() != null){
            detailsHeaderBean.title = data.getLogisticsInfo().getTopic();
            detailsHeaderBean.date = data.getLogisticsInfo().getDate();
        }
        detailsHeaderBean.time = data.getTime();
        detailsHeaderBean.status = resolveStatus(data);
        return detailsHeaderBean;
    }

    /**
     * 设置地址内容
     */
    public ArrayList<WaitPayAddressBean> buildAddresses(OrderDetailBean data) {
        // Always returns exactly one address, built from the order's own receiver fields.
        ArrayList<WaitPayAddressBean> result = new ArrayList<>();
        WaitPayAddressBean bean = new WaitPayAddressBean();
        bean.setAddress(data.getAddress());
        bean.setMobile(data.getMobile());
        bean.setReceiver(data.getReceiver());
        result.add(bean);
        return result;
    }

    /**
     * Maps raw flags to a status code. For order_state "1": pay_state "1" gives "1", or "5" when
     * isTimeOut is 1; any other pay_state gives "2". Order_state "2" gives "3". Order_state "3"
     * gives "6" when iscomment is "1", otherwise "4". Any other order_state falls back to "1". For
     * example, order_state "1", pay_state "1" and isTimeOut 1 give "5".
     */
    private String resolveStatus(OrderDetailBean data) {
        if (data.getOrder_state().equals("1")){
            if(data.getPay_state().equals("1")){
                if(data.getIsTimeOut() == 1){
                    return "5"; //已超时
                }else {
                    return "1"; // 未支付
                }
            }else {
                return "2"; // 待发货
            }
        }else if(data.getOrder_state().equals("2")){
            return "3"; // 待收货
        }else if(data.getOrder_state().equals("3")){
            if(data.getIscomment().equals("1")){
                return "6"; //已评论
            }else {
                return "4";    //已完成
            }
        }else {
            return "1";
        }
    }


    /**
     * 设置商品内容内容
     */
    ArrayList<OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity> buildProductItems
            (OrderDetailBean data) {

        // Makes one row per ProData entry. The position counter marks the first row as header,
        // with the shop fields, and the last row as bottom, with the order summary. With three
        // entries, row 0 is the header, row 2 is the bottom and row 1 is neither. A single entry
        // gets both flags. An empty ProData gives an empty list.
        ArrayList<OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity> mData = new ArrayList<>();
        int position = 0;
        for (OrderDetailBean.ProDataEntity proDataEntity : data.getProData()) {
            OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity item;
            item = new OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity();
            item.setProductname(proDataEntity.getProductname());
            item.setAttrname(proDataEntity.getAttrname());
            item.setCount(proDataEntity.getCount());
            item.setPrice(proDataEntity.getPrice());
            item.setUnits(proDataEntity.getUnits());
            item.setPic(proDataEntity.getPic());
            item.setProunit(proDataEntity.getProunit());
            // Every row gets the order's mobile, not only the header row.
            item.setMobile(data.getMobile());

            if (position == 0) {
                item.setHeader(true);
                item.setBid(data.getShopid());
                item.setPhone(data.getBrandtel());
                item.setHomePic(data.getBrandpic());
                item.setHomeName(data.getName());
                item.setMobile(data.getMobile());
            }

            // The size is read again on each pass and compared with the running position.
            if (position == data.getProData().size() - 1) {
                item.setBottom(true);
                OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity.BottomData bottomData = new OrderMoreWaitPayBean
                        .DeliveryInfoEntity.OrderListEntity.ProListEntity.BottomData();
                bottomData.setBrandtel(data.getBrandtel());
                bottomData.setBranduser(data.getBranduser());
                bottomData.setCs_statue(data.getCs_statue());
                bottomData.setFreight(data.getFreight());
                bottomData.setId(data.getId());
                bottomData.setInvoicetype(data.getInvoicetype());
                bottomData.setMessage(data.getMessage());
                bottomData.setName(data.getName());
                bottomData.setOrder_sn(data.getOrder_sn());
                bottomData.setOrder_time(data.getOrder_time());
                bottomData.setPay_state(data.getPay_state());
                bottomData.setPayamount(data.getPayamount());
                bottomData.setOrder_state(data.getOrder_state());
                bottomData.setUser(data.getUser());
                bottomData.setShopid(data.getShopid());
                bottomData.setServicetime(data.getServicetime());
                bottomData.setInvoicetopic(data.getInvoicetopic());
                bottomData.setMobile(data.getMobile());
                item.setData(bottomData);
            }

            position++;
            mData.add(item);
        }

        return mData;
    }

    /**
     * 自适应左测按钮
     */
    public void onLeftButtonClick() {
        // Left button by status: "1" asks to cancel, "2" sends a reminder, "3" and "4" open
        // logistics, "5" asks to delete. Status "6" does nothing.
        if (status.equals("1")) {
            view.showAlertCancel();
        } else if (status.equals("2")) {
            // Appending "" turns the user id into the String that remindShipping expects.
            remindShipping(userStorage.getUid()+"",view.getSnList());
        } else if (status.equals("3")) {
            openLogistics();
        } else if (status.equals("4")) {
            openLogistics();
        } else if(status.equals("5")){
            confirmDelete();
        }
    }

    /**
     * 自适应右侧按钮
     */
    public void onRightButtonClick() {
        // Right button by status: "1" opens payment, "2" and "6" open logistics, "3" asks to
        // confirm receipt, "4" opens the refund page. Status "5" does nothing.
        if (status.equals("1")) {
            Bundle bundle = new Bundle();
            bundle.putString("snlist",view.getSnList());
            bundle.putString("total",payAmount);
            bundle.putInt("flag", 100);
            ARouter.getInstance().build("/pay/DoPayActivity").with(bundle).navigation();
        } else if (status.equals("2")) {
            openLogistics();
        } else if (status.equals("3")) { //待收货
            DialogUtils.showConfirmDialog(context, "提示", "确定收到该笔订单的商品了吗？", "确定", new
                    ConfirmReceiptClickListener(this ));
        } else if (status.equals("4")) {
            Bundle bundle = new Bundle();
            // The refund page gets the order id from the view and the serial list under the key
            // "sn".
            bundle.putInt("orderId",view.getmId());
            bundle.putString("sn",view.getSnList());
            ARouter.getInstance().build("/shop/RefundActivity").with(bundle).navigation();
        }else if(status.equals("6")){
            openLogistics();
        }
    }


    /**
     * 物流信息
     */
    public void openLogistics(){
        // Passes the view's serial list under the key "sn", as the refund page does.
        Bundle bundle = new Bundle();
        bundle.putString("sn",view.getSnList());
        ARouter.getInstance().build("/shop/LogisticsInfoActivity").with(bundle).navigation();
    }

    /**
     * Uses the context passed in, not the presenter's field. The position and sn go into
     * ReorderClickListener for when the dialog is confirmed.
     */
    public void confirmReorder(Context context, String sn, int position) {
        DialogUtils.showConfirmDialog(context, "提示", "确定重新下单该商品了吗？", "确定", new
                ReorderClickListener(this , position, sn));
    }

    /**
     * 删除确认
     */
    private void confirmDelete(){
        // Reached only from the left button for status "5". The confirm action is a
        // CancelOrderClickListener.
        DialogUtils.showConfirmDialog(context, "提示", "确定删除这笔订单吗?", "确定", new
                CancelOrderClickListener(this));
    }



    /**
     * Looks up the header views on every call. A status outside "1" to "6" leaves the views as
     * they were.
     */
    public void bindHeader(View view, OrderDetailsHeaderBean data) {
        statusText = view.findViewById(R.id.tv_status);
        timeText = view.findViewById(R.id.tv_date);
        statusImage = view.findViewById(R.id.iv_status);
        bottomLayout = view.findViewById(R.id.ll_bottom);
        postText = view.findViewById(R.id.tv_post);

        if (data.status.equals("1")) {  //等待买家付款
            timeText.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);

            statusText.setText("等待买家付款");
            timeText.setText(data.time);
            statusImage.setImageResource(R.mipmap.order_wait_pay);
        } else if (data.status.equals("2")) {
            timeText.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);

            statusText.setText("买家已付款");
            statusImage.setImageResource(R.mipmap.order_wait_post);
            // The date is written even though the time view is hidden for this status.
            timeText.setText(data.date);
            postText.setText(data.postDesc);

        } else if (data.status.equals("3")) {   //待收货
            // This branch does not touch bottomLayout, so it keeps its existing visibility.
            timeText.setVisibility(View.VISIBLE);

            statusText.setText("商品已发货");
            timeText.setText(data.time);
            statusImage.setImageResource(R.mipmap.order_wait_sign);
            // This second setText replaces the time set just above, so the date is what shows.
            timeText.setText(data.date);
            postText.setText(data.postDesc);
        } else if (data.status.equals("4")) {
            timeText.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            statusText.setText("已签收");
            statusImage.setImageResource(R.mipmap.order_complete);
        }else if(data.status.equals("5")){  //已超时
            timeText.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            statusText.setText("已过时");
            statusImage.setImageResource(R.mipmap.order_wait_pay);
        }else if(data.status.equals("6")){
            bottomLayout.setVisibility(View.GONE);
            timeText.setVisibility(View.GONE);
            statusText.setText("已评价");
            statusImage.setImageResource(R.mipmap.order_complete);
            timeText.setText(data.date);
            postText.setText(data.postDesc);
        }
    }

    /**
     * Shows the address read-only: it hides the arrow and the add-address prompt and shows the
     * address block on a white background.
     */
    public void bindAddress(View view, WaitPayAddressBean address) {
        addAddressText = view.findViewById(R.id.tv_add_address);
        addressLayout = view.findViewById(R.id.ll_address);
        nameText = view.findViewById(R.id.tv_name);
        phoneText = view.findViewById(R.id.tv_phone);
        positionText = view.findViewById(R.id.tv_position);
        arrowImage = view.findViewById(R.id.iv_arr);

        arrowImage.setVisibility(View.GONE);
        addAddressText.setVisibility(View.GONE);
        addressLayout.setVisibility(View.VISIBLE);
        addressLayout.setBackgroundResource(R.color.white);

        nameText.setText(address.getReceiver());
        phoneText.setText(address.getMobile());
        positionText.setText(address.getAddress());
    }

    /**
     * Disposes every request that is still active and clears the weak view reference. The null
     * check makes later calls do nothing.
     */
    public void detach() {
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

}
