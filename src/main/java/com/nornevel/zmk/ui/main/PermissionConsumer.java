package com.nornevel.zmk.ui.main;

import com.prinelio.base_code.utils.CommonUtil;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

/**
 * Acts only on a refusal that may still be explained (not granted, rationale to show), with a toast.
 * Every other result is silent.
 */
class PermissionConsumer implements Consumer<Permission> {
    final MainActivity mainActivity;

    @Override
    public void accept(Permission permission) throws Exception {
        handlePermission(permission);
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
