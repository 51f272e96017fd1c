/*
 * Holds paging values and a book type for a paged query.
 */
package com.garrolin.libservice.server.request;

public class PageTypeRequest {
	private String bookType;
	private int pageNo;
	/**
	 * Defaults to 15, which the one-argument constructor keeps; the three-argument one overrides
	 * it.
	 */
	private int pageSize = 15;

	public PageTypeRequest(int pageNo) {
		this.pageNo = pageNo;
	}

	public PageTypeRequest(int pageNo, int pageSize,int type) {
		this.pageNo = pageNo;
		this.pageSize = pageSize;
		// The int type is turned into text, for example 2 becomes "2"; the one-argument form
		// leaves bookType null.
		this.bookType = String.valueOf(type);
	}

	public String getBookType() {
		return bookType;
	}

	public int getPageNo() {
		return pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setBookType(String bookType) {
		this.bookType = bookType;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
