/*
 * Five callback pairs for gifts, recommendations, book detail, switch changes and account data,
 * each with an argument-less OnerrowReturn partner. Gift, recommendation and detail signatures
 * match BookDetailIView.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;
import com.garrolin.rb.service.bean.BookDetailBean;
import com.garrolin.rb.service.bean.FindGiftListBean;
import com.garrolin.rb.service.bean.RecommendBookListByBookIdBean;

public interface ReadBookEndIView extends BaseView {

    void FindGiftListReturn(FindGiftListBean findGiftListBean);

    void FindGiftListOnerrowReturn();


    void RecommendBookListByBookIdReturn(RecommendBookListByBookIdBean bean);
    void RecommendBookListByBookIdOnerrowReturn();

    void BookDetailReturn(BookDetailBean bean);
    void BookDetailOnerrowReturn();

    /**
     * Named with Switchs, so it is a separate method from AUtoPurchaseIView's
     * SwitchAddOrCancelSwitchReturn.
     */
    void SwitchAddOrCancelSwitchsReturn(RbSuccessBean bean);
    void SwitchAddOrCancelSwitchsOnerrowReturn();

    void GetAccountByUserReturn(AccountGetVipDiscountBean bean);
    void GetAccountByUserOnerrowReturn();



}
