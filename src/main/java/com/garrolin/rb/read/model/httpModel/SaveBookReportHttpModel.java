/*
 * Request model for a complaint about a book, identified by id, title and author, sent to
 * problem/saveBookReport.
 */
package com.garrolin.rb.read.model.httpModel;

/** 书籍投诉请求模型 */
public class SaveBookReportHttpModel extends InterFaceBaseHttpModel{

	/** 书籍ID */
	public Integer bookId;
	/** 书籍名字 */
	public String title;
	/** 作者名字 */
	public String author;

	@Override
	public String getUrl() {
		return getInterFaceStart() + "problem/saveBookReport";
	}
}
