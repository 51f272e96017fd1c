/*
 * Handles the phone-permission dialog opened by MineFragment.requestPhonePermission. Confirming
 * requests READ_PHONE_STATE: a grant starts the OAID lookup through OaidCallback, and a denial
 * saves the permissionDenied flag. Cancelling saves that flag too. Cancel, grant and denial all
 * end in fast login, and the saved flag keeps the dialog from appearing again.
 */
package com.garrolin.appuser.ui.fragment;

import android.Manifest;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.garrolin.libservice.helper.manager.FastLoginNavigator;
import com.garrolin.libservice.ui.dialog.CommonDialog;

class PermissionDialogListener implements CommonDialog.OnCommonListener {
    final MineFragment fragment;

    PermissionDialogListener(final MineFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onConfirm() {
        new RxPermissions(fragment.getActivity()).request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> this.onPermissionResult(granted), e -> ignoreError(e));
    }

    @Override
    public void onCancel() {
        Hawk.put("permissionDenied", true);
        FastLoginNavigator.getInstance().navigateToFastLogin();
    }

    private void onPermissionResult(Boolean granted) throws Throwable {
        if (!granted) {
            Hawk.put("permissionDenied", true);
        } else {
            // Fast login below starts right after this call returns, not from OaidCallback.
            DeviceID.getOAID(fragment.getActivity(), new OaidCallback(this));
        }
        FastLoginNavigator.getInstance().navigateToFastLogin();
    }

    private static void ignoreError(Throwable e) throws Throwable {

    }
}
