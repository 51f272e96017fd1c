/*
 * Wraps one UpGrade in the field vipUser, which stays null until setVipUser runs.
 */
package com.garrolin.appuser.server.entity.result;

import com.garrolin.appuser.server.entity.UpGrade;

public class UpGradeResult {
    private UpGrade vipUser;

    public UpGrade getVipUser() {
        return vipUser;
    }

    public void setVipUser(UpGrade vipUser) {
        this.vipUser = vipUser;
    }
}
