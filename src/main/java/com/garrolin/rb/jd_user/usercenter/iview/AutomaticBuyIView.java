/*
 * Empty view contract; a presenter typed on it sees only BaseView's own methods.
 */
package com.garrolin.rb.jd_user.usercenter.iview;

import com.garrolin.rb.jd_core.iview.BaseView;

public interface AutomaticBuyIView extends BaseView {

}
