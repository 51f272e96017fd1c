/*
 * One pair: BookShopReturn takes a BookShopBean, and BookShopOnerrowReturn takes nothing.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.service.bean.BookShopBean;

public interface BookShopChildIView extends BaseView {

    void BookShopReturn(BookShopBean bean);
    void BookShopOnerrowReturn();


}
