/*
 * Holds the parameters for a book search: keyword, paging and optional filters such as rank type,
 * book type, fee flag, end state, classify ids and a word count range. The short constructor sets
 * only keyword and paging, leaving every filter null; the long one fills the filters and turns an
 * int word bracket into start and end word strings.
 */
package com.garrolin.libservice.server.request;

public class SearchRequest {
	private int pageNo;
	private int pageSize;
	private String keyword;
	/**
	 * rankType	否	string	排序维度
	 */
	private String rankType;
	/**
	 * bookType	否	string	分类
	 */
	private String bookType;
	/**
	 * isFee	否	string	是否收费
	 */
	private String isFee;

	/**
	 * endState	否	string	状态
	 */
	private String endState;
	/**
	 * classifyIds	否	string	分类Id
	 */
	private String classifyIds;

	/**
	 * startWord	否	string	搜索字数开始值
	 */
	private String startWord;
	/**
	 * endWord	否	string	搜索字数结束值
	 */
	private String endWord;

    /**
     * Only keyword, pageNo and pageSize are set; all filter fields, startWord and endWord
     * included, stay null.
     */
    public SearchRequest(String keyword, int pageNo, int pageSize) {
        this.keyword = keyword;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
	/**
	 * Parameter order differs from field order, with bookType after endState and word before
	 * classifyIds, so callers must match it.
	 */
	public SearchRequest(String keyword,String rankType,String isFee,
    String endState,String bookType,int word,String classifyIds,int pageNo,int pageSize){
		this.keyword = keyword;
		this.rankType = rankType;
		this.bookType = bookType;
		this.isFee = isFee;
		this.endState = endState;
		this.classifyIds = classifyIds;
        this.pageNo = pageNo;
        this.pageSize = pageSize;

        // Maps word to a range: 0 to 3 set only a lower bound, and 4 sets 0 to 300000; for example
        // word 2 gives startWord "500000" and endWord null. Any other value matches no branch and
        // leaves both null.
        if (word == 0) {
            this.startWord = "2000000";
            this.endWord = null;
        } else if (word == 1) {
            this.startWord = "1000000";
            this.endWord = null;
        } else if (word == 2) {
            this.startWord = "500000";
            this.endWord = null;
        } else if (word == 3) {
            this.startWord = "300000";
            this.endWord = null;
        } else if (word == 4) {
            this.startWord = "0";
            this.endWord = "300000";
        }
    }

	public String getBookType() {
		return bookType;
	}

	public String getClassifyIds() {
		return classifyIds;
	}

	public String getEndState() {
		return endState;
	}

	public String getEndWord() {
		return endWord;
	}

	public String getIsFee() {
		return isFee;
	}

	public String getKeyword() {
		return keyword;
	}

	public int getPageNo() {
		return pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public String getRankType() {
		return rankType;
	}

	public String getStartWord() {
		return startWord;
	}

	public void setBookType(String bookType) {
		this.bookType = bookType;
	}

	public void setClassifyIds(String classifyIds) {
		this.classifyIds = classifyIds;
	}

	public void setEndState(String endState) {
		this.endState = endState;
	}

	public void setEndWord(String endWord) {
		this.endWord = endWord;
	}

	public void setIsFee(String isFee) {
		this.isFee = isFee;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setRankType(String rankType) {
		this.rankType = rankType;
	}

	public void setStartWord(String startWord) {
		this.startWord = startWord;
	}
}
