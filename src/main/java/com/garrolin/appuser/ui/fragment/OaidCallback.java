/*
 * Stores the OAID delivered by the lookup in DeviceInfoManager, where MineFragment.onClick checks
 * for it before handling any click; a failed lookup stores nothing.
 */
package com.garrolin.appuser.ui.fragment;

import com.github.gzuliyujiang.oaid.IGetter;

import app.state.DeviceInfoManager;

class OaidCallback implements IGetter {
    final PermissionDialogListener dialogListener;

    OaidCallback(final PermissionDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }
    @Override
    public void onOAIDGetComplete(String oaid) {
        DeviceInfoManager.getInstance().setOaid(oaid);
    }

    @Override
    public void onOAIDGetError(Exception e) {

    }

}
