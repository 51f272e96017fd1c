/*
 * View contract whose single callback, LoginLogoutReturn, carries no result object.
 */
package com.garrolin.rb.jd_user.usercenter.iview;

import com.garrolin.rb.jd_core.iview.BaseView;

public interface SeetingIView extends BaseView {
    void LoginLogoutReturn();

}
