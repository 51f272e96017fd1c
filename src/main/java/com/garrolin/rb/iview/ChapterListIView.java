/*
 * Single callback receiving a ChapterListByBookIdBean, with no OnerrowReturn counterpart.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.service.bean.ChapterListByBookIdBean;

public interface ChapterListIView extends BaseView {
    void ChapterListByBookIdReturn(ChapterListByBookIdBean bean);

}
