package com.nornevel.zmk.ui.main;

import com.prinelio.base_code.utils.CommonUtil;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

/**
 * Acts only when permission.b is false and permission.c is true, and then shows a refusal toast.
 * Every other result is silent.
 */
class PermissionConsumer implements Consumer {
    final MainActivity mainActivity;

    @Override
    public void accept(Object obj) throws Exception {
        handlePermission((Permission)obj);
    }

    public void handlePermission(Permission permission) throws Exception {
        if (!permission.granted) {
            if (permission.shouldShowRequestPermissionRationale) {
                CommonUtil.showToast("已拒绝权限请求");
            }
        }
    }

    PermissionConsumer(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
