/*
 * Callbacks for switch state, read start, rack changes, gifts, chapter lists and account data.
 * Only the rack, gift and account results have OnerrowReturn partners; the others report success
 * only.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;
import com.garrolin.rb.service.bean.AddOrDeleteBookRackBean;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.service.bean.FindGiftListBean;
import com.garrolin.rb.service.bean.ReadStartBean;
import com.garrolin.rb.service.bean.SwitchIsOpenSwitchBean;

public interface ReadDetailIView extends BaseView {
    void SwitchIsOpenSwitchReturn(SwitchIsOpenSwitchBean bean);

    void  ReadStartReturn(ReadStartBean bean);

    /**
     * Same bean as AddOrDeleteBookRackReturn but a distinct method, so an implementer can react to
     * two rack requests differently.
     */
    void AddOrDeleteBookRack1Return(AddOrDeleteBookRackBean bean);

    void AddOrDeleteBookRackReturn(AddOrDeleteBookRackBean bean);
    void AddOrDeleteBookRackOnerrowReturn();

    void FindGiftListReturn(FindGiftListBean findGiftListBean);
    void FindGiftListOnerrowReturn();

    /**
     * Both chapter callbacks take the same bean type; the 2 suffix lets the implementer tell two
     * requests apart.
     */
    void ChapterListByBookIdReturn(ChapterListByBookIdBean bean);
    void ChapterListByBookId2Return(ChapterListByBookIdBean bean);

    void GetAccountByUserReturn(AccountGetVipDiscountBean bean);
    void GetAccountByUserOnerrowReturn();

}
