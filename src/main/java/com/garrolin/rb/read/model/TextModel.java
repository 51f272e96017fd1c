package com.garrolin.rb.read.model;

import java.util.List;

/** 文字显示模型 */
public class TextModel {

	/** 是否是章节开始（设置字体时，字体变大） */
	public boolean isChapter;
	/** 是否是首行（设置样式时，第一行之前是空两格的） */
	public boolean partFirstLine;
	/** 显示的文字 */
	public String text;
	/** 字体大小 */
	public float textSize;
	/** 文字长度 */
	public int textLength;
	/** 文字宽度 */
	public int weight;
	/** 文字高度 */
	public int height;
	/** 是否是加粗文字 */
	public boolean fakeBoldText;
	/** 单个文字宽度 */
	public float textWith;
	/** 一行文字的宽度 */
	public float textYesWith;
	/** 书籍ID */
	public int bookIds;
	/** 章节ID */
	public long chapterIds;
	/** 一整章一共有多少段内容 */
	public int paragraphTotal;
	/** 当前段的index值 */
	public int paragraphIndex;
	/** 该段落是否存在有评论 */
	public boolean isHaveComment;
	/** 当前页评论的x坐标组合 */
	public List<Integer> listCommentClickX;
	/** 当前页评论的y坐标组合 */
	public List<Integer> listCommentClickY;
	/** 段落内容 */
	public String paragraphContext;
}
