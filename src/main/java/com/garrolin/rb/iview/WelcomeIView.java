/*
 * Two callback pairs, delivering a LoginActiveBean and a GetSpreadBookBean, each with an
 * argument-less OnerrowReturn partner.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.service.bean.GetSpreadBookBean;
import com.garrolin.rb.service.bean.LoginActiveBean;

public interface WelcomeIView extends BaseView {

    void EquipmentReturn(LoginActiveBean data);
    void EquipmentOnerrowReturn();

    void GetSpreadBookReturn(GetSpreadBookBean data);
    void GetSpreadBookOnerrowReturn();

}
