package com.garrolin.rb.read.interfaces;

/** 保存当前一章段落评论数的接口返回 */
public interface IParagraphCommNumListSaveListener {

	/** 正确返回数据
	 * */
	void onParagraphCommNumListSaveSuccess();

}
