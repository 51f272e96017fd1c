/*
 * Shelf callbacks: success passes the nested BookRackListBean list and reading time passes the
 * nested DataBean, with separate error methods for shelf, removal and reading time.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.service.bean.GetPopByPageTypeBean;
import com.garrolin.rb.service.bean.ReadGetUserReaderTimeBean;
import com.garrolin.rb.service.bean.UserBookRackListBean;

import java.util.List;

public interface ShelfView extends BaseView {

    void onShelfSucc(List<UserBookRackListBean.DataBean.BookRackListBean> data);

    void onShelfError();

    /**
     * onRemoveSucc carries no data; onRemoveError likewise takes nothing.
     */
    void onRemoveSucc();

    void onRemoveError();

    void onReadTimeSucc(ReadGetUserReaderTimeBean.DataBean data);

    void onReadTimeError();

    void GetPopByPageTypeReturn(GetPopByPageTypeBean bean);
    void GetPopByPageTypeOnerrowReturn();



}
