/*
 * Presenter for the address list screen. Its request helper wraps each network callback in an
 * ApiObserver and records it so release can cancel it. Each API call gets its own callback object
 * that writes back into the view through the presenter's package-visible view field. Setting a
 * default address succeeds through SetDefaultObserver, which calls postEditEvent to broadcast the
 * chosen address as an AddressBeanEvent.
 */
package com.nornevel.component_shop.ui.addresschage;

import android.content.Context;

import com.nornevel.component_shop.bean.AddressBean;
import com.nornevel.component_shop.network.ShopApiCalls;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.bean.UserStorage;
import com.prinelio.base_code.bean.event.AddressBeanEvent;
import com.prinelio.base_code.net.ApiObserver;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressPresenter {
    protected List<Disposable> disposables = new ArrayList<>();
    private Context context;
    AddressView view;
    private WeakReference<AddressView> viewRef;
    private UserStorage userStorage;

    public AddressPresenter(Context context, AddressView view) {
        this.view = view;
        this.context = context;
        viewRef = new WeakReference<>(view);
        this.view = viewRef.get();
        this.userStorage = BaseApplication.getInstance().getUserStorage();
    }

    /**
     * Builds an ApiObserver around the listener, holding the context only weakly and passing the
     * loading flag on, and keeps it in disposables so release disposes it even if the reply never
     * comes.
     */
    protected <E> ApiObserver request(ObserverOnNextListener<E> observerOnNextListener, Boolean isOpenLoading){
        ApiObserver<E> observer = new ApiObserver<>(observerOnNextListener, new WeakReference<>(context), isOpenLoading);
        disposables.add(observer);
        return observer;
    }

    public void loadAddressList(int uid, int page, int rows) {
        // Every list request shows the loading indicator and sends its results to an
        // AddressListObserver tied to this presenter.
        ShopApiCalls.loadAddresses(uid, page, rows, 0, request(new AddressListObserver(this), true));
    }


    public void setDefaultAddress(int uid, String id, int position) {
        ShopApiCalls.setDefaultAddress(uid, id, request(new SetDefaultObserver(this, position), true));
    }

    public void deleteAddress(int uid, String id, int position) {
        ShopApiCalls.deleteAddress(uid, id, request(new AddressDeleteObserver(this, position), true));
    }

    /**
     * Copies the bean at the given adapter position field by field into an AddressBeanEvent and
     * posts it. The view must still hold data at that position, or the lookup result decides what
     * happens.
     */
    public void postEditEvent(int position) {
        //---------------------------事件---------------------
        AddressBean addressBean = view.getDataForPosition(position);
        AddressBeanEvent addressBeanEvent = new AddressBeanEvent();
        addressBeanEvent.setId(addressBean.getId());
        addressBeanEvent.setUser(addressBean.getUser());
        addressBeanEvent.setPhone(addressBean.getPhone());
        addressBeanEvent.setPname(addressBean.getPname());
        addressBeanEvent.setRname(addressBean.getRname());
        addressBeanEvent.setCname(addressBean.getCname());
        addressBeanEvent.setAddress(addressBean.getAddress());
        EventBus.getDefault().post(addressBeanEvent);
    }

    /**
     * Disposes every pending request made through request, then clears the weak view reference;
     * the view field itself is left as it is.
     */
    public void release() {
        for (Disposable disposable : disposables)
            if (disposable != null && !disposable.isDisposed())
                disposable.dispose();
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
