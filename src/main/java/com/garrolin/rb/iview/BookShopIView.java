/*
 * Three callbacks: an auto-update result bean, a channel list by level and a pop-up by page type,
 * the last two each with an argument-less OnerrowReturn partner.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.jd_core.bean.UpDateAutoUpdateBean;
import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.service.bean.ChannelGetChannelListByLevelIdBean;
import com.garrolin.rb.service.bean.GetPopByPageTypeBean;

public interface BookShopIView extends BaseView {

    /**
     * The only callback here taking a jd_core bean, and it has no OnerrowReturn partner.
     */
    void UpdateAutoUpdateReturn(UpDateAutoUpdateBean bean);


    void ChannelGetChannelListByLevelIdReturn(ChannelGetChannelListByLevelIdBean bean);
    void ChannelGetChannelListByLevelIdOnerrowReturn();

    void GetPopByPageTypeReturn(GetPopByPageTypeBean bean);
    void GetPopByPageTypeOnerrowReturn();

}
