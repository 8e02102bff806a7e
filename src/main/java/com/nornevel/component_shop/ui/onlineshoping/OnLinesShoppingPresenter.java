/*
 * Drives the online shopping screen. loadShoppingData fetches mall data for the stored user id
 * through ShopApiCalls, and OnlineShoppingObserver passes the result to the view through the
 * package-visible view field. setBannerData fills a Banner widget from the banners' picture URLs.
 * Each observer made by request is kept in disposables, so detach can dispose any request still
 * running and clear the weak view reference.
 */
package com.nornevel.component_shop.ui.onlineshoping;

import android.content.Context;

import com.nornevel.component_shop.bean.BannerBean;
import com.nornevel.component_shop.bean.OnlineShoppingBean;
import com.nornevel.component_shop.network.ShopApiCalls;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.bean.UserStorage;
import com.prinelio.base_code.net.ApiObserver;
import com.prinelio.base_code.utils.BannerImageLoader;
import com.youth.banner.Banner;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OnLinesShoppingPresenter {


    /**
     * Package-visible so that OnlineShoppingObserver and ReLoadClickListener can call the view
     * directly.
     */
    OnLinesShoppingView view;

    private WeakReference<OnLinesShoppingView> viewRef;

    private Context context;

    /**
     * Holds every observer made by request, whether finished or not; detach goes through this
     * list.
     */
    protected List<Disposable> disposables = new ArrayList<>();

    UserStorage userStorage;

    public OnLinesShoppingPresenter(Context context, OnLinesShoppingView view) {
        this.view = view;
        this.context = context;
        viewRef = new WeakReference<>(view);
        this.view = viewRef.get();

        userStorage = BaseApplication.getInstance().getUserStorage();
    }

    /**
     * Wraps the listener in an ApiObserver that holds the context only weakly, passes isShow
     * through, and records the observer so detach can dispose it.
     */
    protected <E extends Object> ApiObserver<E> request(ObserverOnNextListener<E> listener, Boolean
            isShow) {
        ApiObserver<E> observer = new ApiObserver<>(listener, new WeakReference<>(context), isShow);
        disposables.add(observer);
        return observer;
    }


    public void loadShoppingData(){
        // The loading flag is true here, unlike callers that pass false.
        ApiObserver<OnlineShoppingBean> observer = request(new OnlineShoppingObserver(this),true);
        // The user id comes from the UserStorage that the constructor took from the application.
        ShopApiCalls.loadOnlineMall(userStorage.getUid(),observer);
    }

    /**
     * 设置Banner图片数据
     *
     * @param banner Banner控件
     * @param data 头部Banner图片数据
     */
    public void setBannerData(Banner banner, List<BannerBean> data) {
        //设置图片集合
        banner.setImages(getBannerPics(data))
                //设置图片加载器
                .setImageLoader(new BannerImageLoader())
                //设置轮播时间
                .setDelayTime(3000)
                //banner设置方法全部调用完毕时最后调用
                .start();
    }

    /**
     * 获得头部Banner图片地址
     * @param data 获得的对于头部Banner图片参数
     * @return 返回URL集合
     */
    private ArrayList<String> getBannerPics(List<BannerBean> data){
        // Keeps the banner order, so picture i in the carousel is data.get(i). An empty list gives
        // an empty URL list.
        ArrayList<String> imageUrls = new ArrayList<>();
        for (BannerBean bannerBean : data) {
            imageUrls.add(bannerBean.getPic());
        }
        return imageUrls;
    }

    /**
     * Disposes only entries that are non-null and still active. The list is not cleared, so a
     * second call skips entries that are already disposed.
     */
    public void detach() {
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }

        // The null check makes repeated detach calls harmless after the first one has cleared the
        // reference.
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }

    }


}
