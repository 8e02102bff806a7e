/*
 * Drives the collection and history screen's network calls. toggleCollect loads a page of product
 * collections (mode 0) or browsing history, and deleteCollects removes the given items; each call
 * wraps a listener that writes back into the view. Every observer is kept in disposables so that
 * release can dispose of all of them when the screen goes away. The listeners in this package
 * reach the view through the package-visible view field.
 */
package com.nornevel.component_shop.ui.collect;

import android.content.Context;

import com.nornevel.component_shop.bean.CollectionBean;
import com.nornevel.component_shop.network.ShopApiCalls;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.bean.UserStorage;
import com.prinelio.base_code.net.ApiObserver;
import com.prinelio.base_code.utils.CommonUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CollectShopPresenter {
    protected List<Disposable> disposables;
    CollectShopView view;
    private Context context;
    private UserStorage userStorage;
    private WeakReference<CollectShopView> viewRef;
    int pendingCount = 0;

    public CollectShopPresenter(Context context, CollectShopView view) {
        this.disposables = new ArrayList<>();
        this.view = view;
        this.context = context;
        viewRef = new WeakReference<CollectShopView>(view);
        // The view is held both strongly in view and weakly in viewRef. release clears only
        // viewRef, so listeners that read view still reach it.
        this.view = viewRef.get();
        userStorage = BaseApplication.getInstance().getUserStorage();
    }

    /**
     * Wraps the listener in an ApiObserver that holds the context only through a weak reference,
     * passes showPro through, and registers the observer so release can dispose of it.
     */
    protected <E> ApiObserver request(ObserverOnNextListener<E> onNextListener, Boolean showPro) {
        ApiObserver observer = new ApiObserver(onNextListener, new WeakReference<Context>(context), showPro);
        disposables.add(observer);
        return observer;
    }



    /**
     * Both branches use a CollectListListener, so a page from either endpoint ends up in
     * setCollectBeanData.
     */
    public void toggleCollect(int mode, int uid, int page, int pageSize){
        if (mode==0){
            ShopApiCalls.loadProductCollection(uid,page,pageSize,newCountObserver());
        }else {
            ShopApiCalls.loadProductHistory(uid,page,pageSize,newCountObserver());
        }
    }


    public void deleteCollects(int mode, int uid, ArrayList<CollectionBean> delList) {
        // An empty list gives an empty id string. In that case no request is made and a "please
        // select first" toast is shown instead, in both modes.
        String ids = joinIds(delList);
        if (mode==0){
            if (ids.length()>0) {
                ShopApiCalls.deleteCollection(uid, ids, newDeleteObserver(delList));
            }else {
                CommonUtil.showToast("请先选择");
            }
        }else {
            if (ids.length()>0) {
                ShopApiCalls.deleteHistory(uid, ids, newDeleteObserver(delList));
            }else {
                CommonUtil.showToast("请先选择");
            }
        }

    }

    private Observer newCountObserver(){
        return request(new CollectListListener(this),true);
    }

    private Observer newDeleteObserver(ArrayList<CollectionBean> delList){
        return request(new DeleteResultListener(this,delList),true);
    }


    /**
     * Each id is prefixed with a comma and the leading comma is then cut off: ids 3 and 7 give
     * ",3,7", then "3,7". An empty list stays "".
     */
    private String joinIds(ArrayList<CollectionBean> delList) {
        String ids = "";
        for (int i = 0; i < delList.size(); i++) {
            ids = ids + "," + delList.get(i).getId();
        }
        if(ids.length()>0)
            ids = ids.substring(1);
        return ids;
    }

    /**
     * Each observer that is not yet disposed gets disposed. The list itself is not emptied, so a
     * second release skips these observers through the isDisposed check.
     */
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
}
