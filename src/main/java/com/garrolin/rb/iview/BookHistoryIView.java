/*
 * Callbacks for a read-record list, deleting or adding a read record, and rack changes; the list
 * and rack results have argument-less OnerrowReturn partners.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.service.bean.AddOrDeleteBookRackBean;
import com.garrolin.rb.service.bean.ReadHistoryBean;

public interface BookHistoryIView extends BaseView {

    void GetUserReadRecordListReturn(ReadHistoryBean bean);
    void GetUserReadRecordListOnerrowReturn();

    /**
     * Takes an RbSuccessBean and has no OnerrowReturn partner.
     */
    void AddOrDeleteUserReadRecordReturn(RbSuccessBean bean);

    void AddOrDeleteBookRackReturn(AddOrDeleteBookRackBean bean);
    void AddOrDeleteBookRackOnerrowReturn();

}
