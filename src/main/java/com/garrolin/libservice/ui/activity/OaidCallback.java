/*
 * Receives the OAID lookup started in LoginActivity: a successful value is stored in
 * DeviceInfoManager, and errors are ignored, leaving any stored value as it was.
 */
package com.garrolin.libservice.ui.activity;

import com.github.gzuliyujiang.oaid.IGetter;

import app.state.DeviceInfoManager;

class OaidCallback implements IGetter {
    final LoginActivity activity;

    OaidCallback(final LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onOAIDGetError(Exception exc) {
    }

    @Override
    public void onOAIDGetComplete(String str) {
        DeviceInfoManager.getInstance().setOaid(str);
    }
}
