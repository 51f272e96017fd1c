package com.garrolin.rb.read.model;

import java.util.ArrayList;
import java.util.List;

/** 页面显示模型 */
public class PageInfoModel {

	/** 一页文字内容 */
	public List<TextModel> lisText = new ArrayList<>();
	/** 总页数 */
	public int pages;
	/** 标题 */
	public String title;

}
