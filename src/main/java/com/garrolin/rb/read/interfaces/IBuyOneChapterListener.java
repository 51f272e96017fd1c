package com.garrolin.rb.read.interfaces;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;

/** 购买一章接口返回 */
public interface IBuyOneChapterListener {

	/** 正确返回数据 */
	void onBuyOneChapterSuccess(RbSuccessBean dataBuyOneChapter);

	/** 购买失败返回 */
	void onBuyOneChapterFail();
}
