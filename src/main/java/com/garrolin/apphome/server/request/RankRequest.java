/*
 * Bundles the parameters of a rank query, all kept as strings: rankCode, countType, classifyId,
 * bookType and pageNo.
 */
package com.garrolin.apphome.server.request;

public class RankRequest {
    private String rankCode;
    private String countType;
    private String classifyId;
    private String bookType;
    /**
     * pageNo is a String here, unlike the int page number in RepoParamRequest and RepoRequest, so
     * callers must turn a page number into text themselves.
     */
    private String pageNo;

    /**
     * The constructor sets all five fields at once in parameter order; the setters let each one be
     * replaced afterwards without any checks.
     */
    public RankRequest(String rankCode, String countType, String classifyId, String bookType,
                       String pageNo) {
        this.rankCode = rankCode;
        this.countType = countType;
        this.classifyId = classifyId;
        this.bookType = bookType;
        this.pageNo = pageNo;
    }

    public String getBookType() {
        return bookType;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public String getCountType() {
        return countType;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getRankCode() {
        return rankCode;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public void setCountType(String countType) {
        this.countType = countType;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setRankCode(String rankCode) {
        this.rankCode = rankCode;
    }
}
