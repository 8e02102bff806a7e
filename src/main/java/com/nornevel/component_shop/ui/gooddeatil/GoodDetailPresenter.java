/*
 * Drives the product detail screen. loadDetail fetches the product, and DetailResultListener then
 * fills productDetail, collectState and goodId, which click handling and banner clicks rely on.
 * Clicks open the attribute popup (mode 1 for buy, 0 for cart), route to the cart or the comments,
 * or toggle collection; cart and collect requests are sent only when userStorage.isgoLogin returns
 * true. Each request wraps its listener in an ApiObserver kept in disposables until release.
 */
package com.nornevel.component_shop.ui.gooddeatil;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nornevel.component_shop.R;
import com.nornevel.component_shop.bean.ProductDeatilBean;
import com.nornevel.component_shop.network.ShopApiCalls;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.bean.UserStorage;
import com.prinelio.base_code.net.ApiObserver;
import com.prinelio.base_code.ui.picviewpage.ImagesActivity;
import com.prinelio.base_code.utils.CommonUtil;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GoodDetailPresenter implements OnBannerListener, View.OnClickListener {

    protected List<Disposable> disposables;
    private Context context;
    private UserStorage userStorage;
    private WeakReference<GoodDeatilView> viewRef;
    GoodDeatilView view;
    ProductDeatilBean productDetail;
    /**
     * Stays 0 until a detail has loaded, so a comment or collect tap before then uses product id
     * 0.
     */
    int goodId = 0;
    /**
     * Holds the quantity last passed to addToCart or buyNow. checkStock reads this field, not a
     * parameter.
     */
    private int count = 0;
    /**
     * 1 means the product is collected. The value is set from the loaded detail and from each
     * collect reply.
     */
    int collectState = 0;

    public GoodDetailPresenter(Context context, GoodDeatilView view) {
        this.disposables = new ArrayList<>();
        this.view = view;
        this.context = context;
        viewRef = new WeakReference<GoodDeatilView>(view);
        this.view = viewRef.get();
        userStorage = BaseApplication.getInstance().getUserStorage();
    }


    protected <E> ApiObserver request(ObserverOnNextListener<E> onNextListener, Boolean showPro) {
        ApiObserver observer = new ApiObserver(onNextListener, new WeakReference<Context>(context), showPro);
        disposables.add(observer);
        return observer;
    }

    /**
     * onClick passes "cancel" when collectState is 1 and "" otherwise. When isgoLogin is false,
     * nothing is sent.
     */
    public void collectGood(int gid, int uid,String todo,String ids) {
        if (userStorage.isgoLogin()) {
            ShopApiCalls.addProductCollection(gid, uid, todo,ids,
                    request(new CollectResultListener(this),true));
        }

    }

    public void loadDetail(int productId, int uid) {
        ShopApiCalls.loadProductItem(productId, uid,
                request(new DetailResultListener(this), true));
    }

    public void addToCart(int productId, int uid, int count, String attrids) {
        if (userStorage.isgoLogin()) {
            this.count = count;
            ShopApiCalls.addToCart(productId, uid, count, attrids, request(new CartResultListener(this), true));
        }

    }

    public void buyNow(int productId, int uid, int count, String attrids) {
        // count is stored before the checks because checkStock reads the field rather than taking
        // it as an argument.
        this.count = count;
        // The checks short-circuit: stock is checked only when the user is logged in, and quantity
        // only after stock passes. If checkStock falls into its catch, checkQuantity still rejects
        // 0 and -1.
        if (userStorage.isgoLogin() && checkStock() && checkQuantity(count)) {
            Bundle bundle = new Bundle();
            bundle.putString("attrid", attrids);
            bundle.putString("gid", productId + "");
            bundle.putString("count", count + "");
            bundle.putString("from", "GoodDeatilActivity");
            ARouter.getInstance().build("/shop/ProductBuyActivity").with(bundle).navigation();
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // Needs a loaded productDetail. The cast throws ClassCastException if getAnglepic returns
        // a list that is not an ArrayList.
        ImagesActivity.start(view.getActivitys(), (ArrayList<String>) productDetail.getAnglepic(), position);
    }


    /**
     * With stock "5": count 0 shows the "must be greater than 0" toast and returns false, count 6
     * shows the maximum-stock toast and returns false, and count 3 returns true. Any exception,
     * such as unparsable stock or no detail loaded yet, counts as passing.
     */
    private boolean checkStock() {
        try {
            int stock = Integer.parseInt(productDetail.getStock());
            if (count <= 0) {
                CommonUtil.showToast("购买的数量必须大于0");
                return false;
            }
            if (count > stock) {
                CommonUtil.showToast("该规格商品最大库存为:" + stock);
                return false;
            }
            return true;

        } catch (Exception e) {

            return true;
        }

    }

    /**
     * Only 0 and -1 are rejected. Other negative values pass here, but buyNow calls this only
     * after checkStock, which rejects them whenever the stock parses.
     */
    private boolean checkQuantity(int quantity) {
        if (quantity == -1 || quantity == 0) {
            CommonUtil.showToast("请输入正确的数量");
            return false;
        }
        return true;
    }


    public void release() {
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

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_buy) {
            view.showPopAttr(1);
        } else if (id == R.id.tv_addcart || id == R.id.ll_select) {
            view.showPopAttr(0);
        } else if (id == R.id.tv_cart || id == R.id.ll_cart) {
            ARouter.getInstance().build("/shop/ShopCarActivity").navigation();
            // The detail screen is closed right after the cart screen is opened.
            view.activityFinish();
        } else if (id == R.id.ll_comment_more) {
            ARouter.getInstance().build("/shop/ShopCommentListActivity").withInt("productid", goodId).navigation();
        } else if (id == R.id.ll_collect) {
            if (collectState == 1) {
                collectGood(goodId, userStorage.getUid(), "cancel","");
            } else {
                collectGood(goodId, userStorage.getUid(), "","");
            }
        }
    }
}
