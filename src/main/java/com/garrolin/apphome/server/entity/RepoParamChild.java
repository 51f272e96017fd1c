/*
 * Holds one child classification with a numeric id, a string classifyId and name, and an optional
 * parentId and bookType.
 */
package com.garrolin.apphome.server.entity;

public class RepoParamChild {
    private int parentId;
    private int id;
    private String classifyId;
    private String classifyName;
    private String bookType;

    /**
     * Sets classifyId, classifyName and id only; parentId stays 0 and bookType null, so a child
     * built here has no link to its parent until setParentId runs.
     */
    public RepoParamChild(String classifyId,String classifyName,int id) {
        this.classifyId=classifyId;
        this.classifyName=classifyName;
        this.id=id;
    }

    public String getBookType() {
        return bookType;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
