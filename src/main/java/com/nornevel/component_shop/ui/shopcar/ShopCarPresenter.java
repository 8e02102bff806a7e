/*
 * Presenter for the shopping cart screen. It loads, updates, selects and deletes cart items
 * through ShopApiCalls, each request wrapped by createRequest in an ApiObserver that reports to a
 * cart observer, which then calls back into ShopCarView. It also listens to the submit button and
 * the select-all checkbox. The isCheckAll flag, set by setCheckAllMode, decides whether submit
 * deletes the checked items or opens the buy screen with their ids. release() has to be called at
 * teardown.
 */
package com.nornevel.component_shop.ui.shopcar;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.nornevel.component_shop.R;
import com.nornevel.component_shop.bean.ShopcartBean;
import com.nornevel.component_shop.network.ShopApiCalls;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.bean.UserStorage;
import com.prinelio.base_code.net.ApiObserver;
import com.prinelio.base_code.utils.CommonUtil;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ShopCarPresenter implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    ShopCarView view;
    private WeakReference<ShopCarView> viewRef;
    private Context context;
    private UserStorage userStorage;
    protected List<Disposable> disposables = new ArrayList<>();
    /**
     * True while the screen is in delete mode; only setCheckAllMode changes it, and onClick reads
     * it.
     */
    private boolean isCheckAll = false;

    public ShopCarPresenter(Context context, ShopCarView view) {
        this.view = view;
        this.context = context;
        viewRef = new WeakReference<>(view);
        this.view = viewRef.get();
        userStorage = BaseApplication.getInstance().getUserStorage();

    }

    protected <T> ApiObserver createRequest(ObserverOnNextListener<T> onNextListener, final Boolean isShowProgress) {
        ApiObserver observer = new ApiObserver(onNextListener, new WeakReference<>(this.context), isShowProgress);
        disposables.add(observer);
        return observer;
    }

    /**
     * 获取购物车信息
     *
     * @param swipeRefreshLayout
     * @param uid
     */
    public void loadCartList(SwipeRefreshLayout swipeRefreshLayout, int uid) {
        ShopApiCalls.loadCartList(uid, createRequest(new CartLoadObserver(this, swipeRefreshLayout), true));

    }

    /**
     * 更新 购物车数量 和尺寸
     *
     * @param uid
     * @param bid
     * @param number
     * @param attr
     */

    public void updateCartCount(int uid, int bid, int number, String attr, final int position) {

        // Runs without a progress indicator; the observer keeps position, attr and number so the
        // row changes only on a successful reply.
        ShopApiCalls.updateCart(uid, bid, number, attr, createRequest(new CartItemUpdateObserver(this, position, attr, number), false));

    }

    /**
     * 删除item
     *
     * @param uid
     * @param list
     */
    public void deleteCartItems(int uid, final ArrayList<ShopcartBean> list) {
        // Ids come only from checked items; with none checked no request is sent and a toast is
        // shown instead.
        String ids = joinCheckedIds(list);
        if (ids.length() > 0) {
            ShopApiCalls.deleteCartItem(uid, ids, createRequest(new CartDeleteObserver(this, list), true));
        } else {
            CommonUtil.showToast("");
        }
    }
    /**
     * Takes an already joined id string; on success CartReloadObserver reloads the whole cart
     * instead of removing rows locally.
     */
    public void deleteCartByIds(int uid,String ids) {

        if (ids.length() > 0) {
            ShopApiCalls.deleteCartItem(uid, ids, createRequest(new CartReloadObserver(this), true));
        } else {
            CommonUtil.showToast("");
        }
    }

    /**
     * 选择购物车商品
     * @param uid
     * @param list
     * @param position
     */
    public void selectCartItems(int uid, final ArrayList<ShopcartBean> list, final int position) {

        String ids = joinCheckedIds(list);
        if (ids.length() > 0) {
            ShopApiCalls.selectCart(uid, ids,createRequest(new CartSelectObserver(this,position),true));
        } else {
            // With nothing checked, the totals are reset locally to count 0 and price 0.0 without
            // a server call.
            view.selectCartUi(0, "0.0");
        }
    }

    /**
     * Joins the ids of checked items with commas and skips items whose check holder is null, e.g.
     * ids 5, 8, 9 with 8 unchecked give ",5,9" in the loop, and cutting the leading comma leaves
     * "5,9".
     */
    private String joinCheckedIds(final ArrayList<ShopcartBean> list) {
        String ids = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPosCheck() != null && list.get(i).getPosCheck().ischeck()) {
                ids = ids + "," + list.get(i).getId();
            }
        }
        if (ids.length() > 0) {
            ids = ids.substring(1);
        }
        return ids;
    }

    /**
     * 提交购物车信息
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_submit) {
            // In delete mode the submit button deletes the checked items, and the cart is then
            // reloaded from the server.
            if (isCheckAll) {//删除购物车内容
                String ids = joinCheckedIds(view.getShopcartBeans());
                deleteCartByIds(userStorage.getUid(),ids);
            } else {
                //打开购买页面
                Bundle bundle = new Bundle();
                // Otherwise the checked ids and the origin screen name go to the buy screen; an
                // empty selection is rejected with a toast before navigation.
                bundle.putString("from", "ShopCarActivity");
                // 提交到第二个界面  判断该商品编号
                String ids = joinCheckedIds(view.getShopcartBeans());
                if (TextUtils.isEmpty(ids)) {
                    CommonUtil.showToast("提交商品不能为空");
                } else {
                    bundle.putString("id", ids);
                    bundle.putString("act", "");
                    ARouter.getInstance().build("/shop/ProductBuyActivity").with(bundle).navigation();
                }
            }
        }
    }

    /**
     * 全选
     *
     * @param buttonView
     * @param isChecked
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //全部重新选择 重新设置属性
        if (isChecked) {
            // Passes the select-all state to the view unchanged; no selection totals are requested
            // here.
            view.setChecklist(true);
        } else {
            view.setChecklist(false);
        }

    }

    /**
     * Records the mode for onClick and hides the total price in delete mode; INVISIBLE keeps its
     * layout space, where GONE would not.
     */
    public void setCheckAllMode(TextView editView, TextView totalLabelView, TextView totalPriceView, TextView submitView, boolean isCheckAll) {
        this.isCheckAll = isCheckAll;
        if (isCheckAll) {
            editView.setText("");
            totalLabelView.setText("");
            totalPriceView.setVisibility(View.INVISIBLE);
            submitView.setText("");
        } else {
            editView.setText("");
            totalLabelView.setText("");
            totalPriceView.setVisibility(View.VISIBLE);
            submitView.setText("");
        }

    }


    /**
     * Disposes pending requests and clears the weak view reference; a second call skips already
     * disposed requests and the nulled reference.
     */
    public void release() {
        for (Disposable disposable : this.disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        if (this.viewRef != null) {
            this.viewRef.clear();
            this.viewRef = null;
        }
    }
}
