/*
 * Loads an order's logistics trace and turns a delivery status code into display text.
 * queryLogistics builds a LogisticsInfoObserver, wraps it through createRequest so it is tracked,
 * and passes it to ShopApiCalls. The observer then reports to the view field. dispose cancels the
 * tracked requests and must be called when the view goes away.
 */
package com.nornevel.component_shop.ui.logisticsInfo;

import android.content.Context;

import com.nornevel.component_shop.network.ShopApiCalls;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.bean.UserStorage;
import com.prinelio.base_code.net.ApiObserver;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LogisticsInfoPresenter
{
    protected List<Disposable> disposables = new ArrayList<>();
    private Context context;
    LogisticsInfoView view;
    private WeakReference<LogisticsInfoView> viewRef;
    private UserStorage userStorage;

    public LogisticsInfoPresenter(Context context, LogisticsInfoView view)
    {
        this.view = view;
        this.context = context;
        viewRef = new WeakReference<LogisticsInfoView>(view);
        this.view = viewRef.get();
        userStorage = BaseApplication.getInstance().getUserStorage();
    }

    /**
     * Records each observer so dispose can cancel it; the list is never emptied.
     */
    protected <E>  ApiObserver createRequest(ObserverOnNextListener<E> listener, Boolean isStart){
        ApiObserver observer = new ApiObserver(listener, new WeakReference<>(context), isStart);
        disposables.add(observer);
        return observer;
    }

    public void queryLogistics(int oid, String sn)
    {
        // Each call adds another observer, so repeated reloads all stay tracked until dispose.
        ApiObserver observer = createRequest(new LogisticsInfoObserver(this), true);
        ShopApiCalls.loadLogistics(oid,sn,observer);
    }

    public void dispose()
    {
        for (Disposable disposable : disposables)
        {
            if (disposable != null && !disposable.isDisposed())
            {
                disposable.dispose();
            }
        }

        if (viewRef != null)
        {
            viewRef.clear();
            viewRef = null;
        }
    }

    /**
     * Codes 0 and 4 give full messages, 1 to 3 give texts starting with "-", and any other code
     * gives "".
     */
    public String getStateText(int deliverystatus)
    {
        String text = "";
        if (deliverystatus == 0)
        {
            text = "暂无物流信息";
        }else if (deliverystatus == 1){
            text = "-已揽收";
        }else if (deliverystatus == 2){
            text = "-正在运输中";
        }else if (deliverystatus == 3){
            text = "-已签收";
        }else if (deliverystatus == 4){
            text = "您的快递有问题请联系物流客服";
        }
        return text;
    }
}
