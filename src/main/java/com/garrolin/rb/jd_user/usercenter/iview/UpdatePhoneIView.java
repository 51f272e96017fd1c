/*
 * Empty view contract; only BaseView's methods are available through it.
 */
package com.garrolin.rb.jd_user.usercenter.iview;

import com.garrolin.rb.jd_core.iview.BaseView;

public interface UpdatePhoneIView extends BaseView {

}
