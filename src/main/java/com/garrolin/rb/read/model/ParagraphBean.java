package com.garrolin.rb.read.model;

import java.util.List;

/** 段落数据类 */
public class ParagraphBean {

	/** 段落的索引 */
	public int paragraphIndex;
	/** 该章一共有多少段 */
	public int total;
	/** 对应章节id */
	public int chapterId;

	/** 段落评论中的点击x坐标数据
	 * List.size == 段落对应的页数
	 * */
	public List<Integer> listCommentClickX;
	/** 段落评论中的点击y坐标数据
	 * List.size == 段落对应的页数
	 * */
	public List<Integer> listCommentClickY;

}
