/*
 * Extends BaseView with two callback pairs, taking an RbSuccessBean and a SwitchGetSwitchBean,
 * each with an argument-less OnerrowReturn partner.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.service.bean.SwitchGetSwitchBean;

public interface AUtoPurchaseIView extends BaseView {
    void SwitchAddOrCancelSwitchReturn(RbSuccessBean bean);
    void SwitchAddOrCancelSwitchOnerrowReturn();

    void SwitchGetSwitchListReturn( SwitchGetSwitchBean bean);
    void SwitchGetSwitchListOnerrowReturn();
}
