/*
 * Describes one classification entry with optional children, plus the filter choices for browsing
 * it: rank type, pay state, end state and a word-count range kept as strings. The constructor
 * fills only classifyId and classifyName; childList and the filter fields stay null and
 * isClickState false until their setters run.
 */
package com.garrolin.apphome.server.entity;

import java.util.List;

public class RepoParam {

    private String classifyId;
    private String classifyName;
    private String logo;
    /**
     * isClickState is read through isClickState() and changed by setClickState(); it starts false.
     */
    private boolean isClickState;
    /**
     * childList stays null until setChildList runs, so it must be checked for null before
     * iterating.
     */
    private List<RepoParamChild> childList;

    private String rankType;			//排序类型		0=收藏，1=热度，2=推荐，3=时间
    private String payState;			//付费类型		0=免费，1=收费
    private String endState;			//连载状态		0=连载，1=完结
    /**
     * start and end are strings, so any numeric comparison of the word range needs parsing first.
     */
    private String start;			//开始字数
    private String end;			//结束字数

    /**
     * No no-arg constructor exists, so every instance starts with an id and a name.
     */
    public RepoParam(String classifyId, String classifyName) {
        this.classifyId = classifyId;
        this.classifyName = classifyName;
    }

    public List<RepoParamChild> getChildList() {
        return childList;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public String getEnd() {
        return end;
    }

    public String getEndState() {
        return endState;
    }

    public String getLogo() {
        return logo;
    }

    public String getPayState() {
        return payState;
    }

    public String getRankType() {
        return rankType;
    }

    public String getStart() {
        return start;
    }

    public boolean isClickState() {
        return isClickState;
    }

    public void setChildList(List<RepoParamChild> childList) {
        this.childList = childList;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public void setClickState(boolean clickState) {
        isClickState = clickState;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setEndState(String endState) {
        this.endState = endState;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }

    public void setStart(String start) {
        this.start = start;
    }
}
