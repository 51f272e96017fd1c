/*
 * Carries one UpdateInfo for an app update response; getAppUpdate returns null until setAppUpdate
 * has stored a value.
 */
package com.garrolin.libservice.server.entity.common.result;

import com.garrolin.libservice.server.entity.common.UpdateInfo;

public class UpdateResult {

    private UpdateInfo appUpdate;

    public UpdateInfo getAppUpdate() {
        return appUpdate;
    }

    public void setAppUpdate(UpdateInfo appUpdate) {
        this.appUpdate = appUpdate;
    }
}
