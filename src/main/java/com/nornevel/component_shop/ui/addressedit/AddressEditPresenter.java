/*
 * Presenter for the add or edit address screen. It reads the region from an
 * OptionPickerViewWrapper and checks the input. The view's position decides the path: -1 means a
 * new address, any other value means editing that row. Each API call carries a callback object
 * that, on success, posts EventBus events for the list screen and closes the screen. Pending
 * requests and the picker are both released in release.
 */
package com.nornevel.component_shop.ui.addressedit;

import android.content.Context;
import android.text.TextUtils;

import com.nornevel.component_shop.bean.AddressBean;
import com.nornevel.component_shop.bean.event.AddAddressEvent;
import com.nornevel.component_shop.bean.event.DeleteAddressEvent;
import com.nornevel.component_shop.bean.event.ModAddressEvent;
import com.nornevel.component_shop.network.ShopApiCalls;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.bean.UserStorage;
import com.prinelio.base_code.bean.event.AddressBeanEvent;
import com.prinelio.base_code.net.ApiObserver;
import com.prinelio.base_code.utils.CommonUtil;
import com.prinelio.base_code.utils.DialogUtils;
import com.prinelio.base_code.widget.OptionPickerViewWrapper;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressEditPresenter implements OptionPickerViewWrapper.OnCheckListener{

    AddressEditView view;
    private Context context;
    private WeakReference<AddressEditView> viewRef;
    UserStorage userStorage;
    /**
     * Tracks the default checkbox for a new address; it is only toggled by toggleDefault and only
     * read when adding.
     */
    private boolean isDefault = false;
    private OptionPickerViewWrapper picker;
    protected List<Disposable> disposables = new ArrayList<>();

    public AddressEditPresenter(Context context, AddressEditView view) {
        this.view = view;
        this.context = context;
        viewRef = new WeakReference<>(view);
        this.view = viewRef.get();
        this.userStorage = BaseApplication.getInstance().getUserStorage();
        // The picker is created with the presenter and reports choices back through onCheck, so it
        // must be released together with the presenter.
        picker = new OptionPickerViewWrapper(context);
        picker.setOnCheckListener(this);
    }

    /**
     * Wraps the listener in an ApiObserver holding the context weakly and records it so release
     * can dispose it.
     */
    protected <E> ApiObserver request(ObserverOnNextListener<E> observerOnNextListener, Boolean isOpenLoading){
        ApiObserver<E> observer = new ApiObserver<>(observerOnNextListener, new WeakReference<>(context), isOpenLoading);
        disposables.add(observer);
        return observer;
    }

    public void addAddress(int uid, String phone, String user, String pname, String cname, String rname, String address, int isDefault) {
        ShopApiCalls.addAddress(uid, phone, user, pname, cname, rname, address, isDefault, request(new AddAddressObserver(this, user, phone, pname, cname, rname, address, isDefault), true));
    }

    /**
     * The row position travels into the callback so the modify event and the default check can use
     * it after the reply.
     */
    public void modifyAddress(final int position, final int uid, final String aid, String phone, String user, String pname, String cname, String rname, String address, final int isDefault) {
        ShopApiCalls.modifyAddress(uid, aid, phone, user, pname, cname, rname, address, isDefault, request(new ModifyAddressObserver(this, aid, user, phone, pname, cname, rname, address, position, isDefault), true));
    }

    public void deleteAddress(int uid, String id) {
        // The row position is captured now, as text, from the view rather than passed in by the
        // caller.
        ShopApiCalls.deleteAddress(uid, id, request(new AddressEditDeleteObserver(this, "" + view.getPosition()), true));
    }

    /**
     * The dialog's confirm listener calls deleteAddress with the current user's uid and this id.
     */
    public void showDeleteConfirm(final String id) {
        DialogUtils.showConfirmDialog(context, "", "", "", new DeleteConfirmListener(this, id));
    }

    public void showPicker() {
        picker.showPicker();
    }

    /**
     * Region parts come from the picker's current selection, not from the caller. After
     * validation, a non-negative position sends a modify request, and a position of -1 adds a new
     * address using the toggled default flag.
     */
    public void saveAddress(String user, String phone, String addressInfo) {
        String pname = picker.getProvince();
        String cname = picker.getCity();
        String rname = picker.getArea2();

        // Nothing is sent if any field is empty; validateInput has already shown a toast.
        if (!validateInput(user, phone, pname, cname, rname, addressInfo))
            return;

        //--------------------------------------修改----------------------------------------
        if (view.getPosition() != -1) {
            // When editing, the default flag is derived from the row: row 0 sends 1, and for
            // example row 2 sends 0. The checkbox state is not used on this path.
            modifyAddress(view.getPosition(), userStorage.getUid(), view.getId(), phone, user, pname, cname, rname, addressInfo, view.getPosition() == 0 ? 1 : 0);
            return;
        }
        //--------------------------------------修改----------------------------------------

        //--------------------------------------添加----------------------------------------
        addAddress(userStorage.getUid(), phone, user, pname, cname, rname, addressInfo, isDefault ? 1 : 0);
        //--------------------------------------添加----------------------------------------
    }




    //--------------------------------------设置地址--------------------------------------
    public void setRegion(String pname, String cname, String rname) {
        // Presets the picker, so that a later saveAddress reads these parts back unless the user
        // picks again.
        picker.setProvince(pname);
        picker.setCity(cname);
        picker.setArea(rname);
    }




    //--------------------------------------事件------------------------------------------

    void postDeleteEvent(int position) {
        DeleteAddressEvent event = new DeleteAddressEvent();
        event.position = position;
        EventBus.getDefault().post(event);
    }

    /**
     * Each call flips the flag and shows the new state; two calls bring it back to where it
     * started.
     */
    public void toggleDefault() {
        isDefault = !isDefault;
        view.refreshChecked(isDefault);
    }



    //--------------------------------------验证输入框--------------------------------------
    private boolean validateInput(String user, String phone, String pname, String cname, String rname, String address){
        // Checks fields in a fixed order (recipient, phone, province, city, region, detail) and
        // toasts only the first empty one; for example, with both phone and city empty, only the
        // phone message is shown.
        if (TextUtils.isEmpty(user)) {
            CommonUtil.showToast("收货人不能为空");
        } else if (TextUtils.isEmpty(phone)) {
            CommonUtil.showToast("手机号码不能为空");
        } else if (TextUtils.isEmpty(pname)) {
            CommonUtil.showToast("省份不能为空");
        } else if (TextUtils.isEmpty(cname)) {
            CommonUtil.showToast("城市不能为空");
        } else if (TextUtils.isEmpty(rname)) {
            CommonUtil.showToast("区域不能为空");
        } else if (TextUtils.isEmpty(address)) {
            CommonUtil.showToast("详细地址不能为空");
        }else return true;
        // Reached only when one of the branches above found an empty field.
        return false;
    }





    //--------------------------------------post请求事件--------------------------------------
     void postAddEvent(String id, String user, String phone, String pname, String cname, String rname, String address, int isDefault) {
        // Posts an AddAddressEvent with a fresh AddressBean built from the entered fields. It also
        // posts an AddressBeanEvent when the flag is 1, so a new default address is broadcast the
        // same way a changed default is.
        AddAddressEvent addressEvent = new AddAddressEvent();
        AddressBean addressBean = new AddressBean();
        addressBean.setId(id);
        addressBean.setUser(user);
        addressBean.setPhone(phone);
        addressBean.setPname(pname);
        addressBean.setCname(cname);
        addressBean.setRname(rname);
        addressBean.setAddress(address);
        addressEvent.mIsDefault = isDefault == 1;//是否默认
        addressEvent.mAddressBean = addressBean;//参数
        EventBus.getDefault().post(addressEvent);

        // Any flag value other than 1 is treated as not default, matching mIsDefault above.
        if (isDefault == 1) {
            postAddressBeanEvent(id, user, phone, pname, cname, rname, address);
        }
    }

    /**
     * Posts a ModAddressEvent with a rebuilt bean and the row position; the isDefault argument is
     * not put into the event.
     */
    final void postModifyEvent(String id, String user, String phone, String pname, String cname, String rname, String address, int position, int isDefault) {
        ModAddressEvent addEvent = new ModAddressEvent();
        AddressBean addressBean = new AddressBean();
        addressBean.setId(id);
        addressBean.setUser(user);
        addressBean.setPhone(phone);
        addressBean.setPname(pname);
        addressBean.setCname(cname);
        addressBean.setRname(rname);
        addressBean.setAddress(address);
        addEvent.mAddressBean = addressBean;
        addEvent.position = position;
        EventBus.getDefault().post(addEvent);
    }

     /**
      * Shares the AddressBeanEvent shape that AddressPresenter.postEditEvent uses, so subscribers
      * get a new default address in the same form from both screens.
      */
     final void postAddressBeanEvent(String id, String user, String phone, String pname, String cname, String rname, String address) {
        AddressBeanEvent addressBeanEvent = new AddressBeanEvent();
        addressBeanEvent.setId(id);
        addressBeanEvent.setUser(user);
        addressBeanEvent.setPhone(phone);
        addressBeanEvent.setPname(pname);
        addressBeanEvent.setRname(rname);
        addressBeanEvent.setCname(cname);
        addressBeanEvent.setAddress(address);
        EventBus.getDefault().post(addressBeanEvent);
    }

    /**
     * Disposes pending requests, clears the weak view reference and releases the picker; after
     * this the picker should not be shown again.
     */
    public void release() {
        for (Disposable disposable : disposables)
            if (disposable != null && !disposable.isDisposed())
                disposable.dispose();
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        picker.release();
    }

    /**
     * Called by the picker with its chosen text, which the view shows as the address region.
     */
    @Override
    public void onCheck(String pname) {
        view.refreshAddress(pname);
    }

}
