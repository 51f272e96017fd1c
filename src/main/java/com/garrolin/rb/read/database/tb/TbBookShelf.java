/*
 * Holds one bookshelf row: the book's display data, chapter names for reading progress and latest
 * update, an update flag, and read and add times, plus a selection flag that is not a column and
 * only matters while the shelf is being edited.
 */
package com.garrolin.rb.read.database.tb;

/** 表：书架 */
public class TbBookShelf {
	
	/** 列：主键id */
	public int id;
	/** 列：书籍id */
	public int bookId;
	/** 列：书籍签约状态（作家专享） */
	public String copyright;
	/** 列：标题 */
	public String title;
	/** 列：封面图 */
	public String coverImg;
	/** 列：作者 */
	public String author;
	/** 列：阅读状态中的章节名称 */
	public String readChapterName;
	/** 列：最新章节名称 */
	public String latestChapterName;
	/** 列：是否更新 */
	public boolean hasUpdate = false;
	/** 列：最后阅读时间（中文时间） */
	public String lastReadTime;
	/** 列：添加进书架时间（时间戳） */
	public long addTime;
	/** 当前是否是编辑状态时，被选中状态（编辑状态时使用的字段） */
	private boolean isClickState;

	public boolean isClickState() {
		return isClickState;
	}
	public void setClickState(boolean clickState) {
		isClickState = clickState;
	}
}
