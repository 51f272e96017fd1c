/*
 * Widest callback set in this package, covering book detail, gifts, user info, rack changes,
 * comments, chapters, recommendations, fan ranks, thumbs and account data. Nine of its ten result
 * methods have an argument-less OnerrowReturn partner; ChapterListByBookIdReturn is the exception.
 * Several signatures match other views exactly, so one implementing class can satisfy several
 * interfaces.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.http.token.RBUserInfoBean;
import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;
import com.garrolin.rb.service.bean.AddOrDeleteBookRackBean;
import com.garrolin.rb.service.bean.AppCommentListBean;
import com.garrolin.rb.service.bean.BookDetailBean;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;
import com.garrolin.rb.service.bean.FansRankListsBean;
import com.garrolin.rb.service.bean.FindGiftListBean;
import com.garrolin.rb.service.bean.RecommendBookListByBookIdBean;

public interface BookDetailIView extends BaseView {

    void BookDetailReturn(BookDetailBean bean);

    void BookDetailOnerrowReturn();

    /**
     * FindGiftListReturn and its partner match ReadBookEndIView and ReadDetailIView exactly.
     */
    void FindGiftListReturn(FindGiftListBean findGiftListBean);

    void FindGiftListOnerrowReturn();

    void userInfoReturn(RBUserInfoBean bean);
    void userInfoOnerrowReturn();

    void AddOrDeleteBookRackReturn(AddOrDeleteBookRackBean bean);
    void AddOrDeleteBookRackOnerrowReturn();

    void AppCommentListReturn(AppCommentListBean bean);
    void AppCommentListOnerrowReturn();

    /**
     * No OnerrowReturn partner exists for chapter lists here, so only success is reported.
     */
    void ChapterListByBookIdReturn(ChapterListByBookIdBean bean);

    void RecommendBookListByBookIdReturn(RecommendBookListByBookIdBean bean);
    void RecommendBookListByBookIdOnerrowReturn();

    /**
     * Same signature as in FansListChildIView.
     */
    void FansRankListReturn( FansRankListsBean fansRankListsBean);
    void FansRankListOnerrowReturn();

    void AddOrDeleteThumbReturn(RbSuccessBean bean);
    void AddOrDeleteThumbOnerrowReturn();

    /**
     * Receives an AccountGetVipDiscountBean, not the GetAccountByUserBean that MeRepairIView and
     * RechageIView use under the same method name.
     */
    void GetAccountByUserReturn(AccountGetVipDiscountBean bean);
    void GetAccountByUserOnerrowReturn();
}
