/*
 * Empty view contract; a presenter typed on it sees only what BaseView declares.
 */
package com.garrolin.rb.jd_user.usercenter.iview;

import com.garrolin.rb.jd_core.iview.BaseView;

public interface AboutOurIView extends BaseView {

}
