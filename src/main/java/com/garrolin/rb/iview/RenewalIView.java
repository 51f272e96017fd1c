/*
 * Declares only InsuranceBillContinueOnerrowReturn, with no matching Return callback.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.jd_core.iview.BaseView;

public interface RenewalIView extends BaseView {
    void InsuranceBillContinueOnerrowReturn();

}
