package com.garrolin.rb.read.interfaces;

import com.garrolin.rb.service.bean.ParagraphCommNumListBean;

/** 获取当前一章段落评论的接口返回 */
public interface IParagraphCommNumListListener {

	/** 正确返回数据
	 * @param bean 具体某一章本来已经有评论数的内容
	 * */
	void onParagraphCommNumListSuccess(ParagraphCommNumListBean bean);

	/** 接口异常 */
	void onParagraphCommNumListFail();

}
