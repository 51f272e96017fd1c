/*
 * Callbacks for shelf data, reading time, rack changes and pop-ups. onShelfSucc and onReadTimeSucc
 * receive whole beans, whereas ShelfView's same-named methods take a nested list and DataBean, so
 * the two interfaces cannot share these overloads' meaning.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.service.bean.AddOrDeleteBookRackBean;
import com.garrolin.rb.service.bean.GetPopByPageTypeBean;
import com.garrolin.rb.service.bean.ReadGetUserReaderTimeBean;
import com.garrolin.rb.service.bean.UserBookRackListBean;

public interface HomeRepairIView extends BaseView {

    /**
     * Paired with onShelfError rather than an OnerrowReturn method.
     */
    void onShelfSucc(UserBookRackListBean data);

    void onShelfError();

    void onReadTimeSucc(ReadGetUserReaderTimeBean bean);

    void onReadTimeError();

    void AddOrDeleteBookRackReturn(AddOrDeleteBookRackBean bean);
    void AddOrDeleteBookRackOnerrowReturn();

    void GetPopByPageTypeReturn(GetPopByPageTypeBean bean);
    void GetPopByPageTypeOnerrowReturn();
}
