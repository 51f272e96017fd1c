/*
 * Represents a tag or a linked book that can appear inline in text, with display color, counts and
 * a hot flag. getFormatName and getPublishName build the inline label from tagName. An attType of
 * "1" marks the item as a book rather than a plain tag.
 */
package com.garrolin.libservice.server.entity.read;

import android.text.TextUtils;

import java.io.Serializable;

public class TagItem implements Serializable {
    protected String circleName;// 贴吧名称
    protected String tagId;
    protected String tagName;
    protected int bookNum;
    protected String imgUrl;
    protected String color;// 标签展示颜色
    protected String note;
    protected String attType;// 1 书籍
    protected String isHot;

    public TagItem(){

    }

    /**
     * Wraps a non-empty name as " #name ". A null or empty name is returned as it is, so callers
     * may get null.
     */
    public String getFormatName() {
        if (!TextUtils.isEmpty(tagName)){
            return " #" + tagName + " ";
        }
        return tagName;
    }

    /**
     * For a non-empty name, book items (attType "1") become 《name》 and all others become " #name
     * ". Example: tagName "Fantasy" with attType "1" gives 《Fantasy》, and with attType "2" gives "
     * #Fantasy ". A null or empty name is returned unchanged.
     */
    public String getPublishName(){
        if (!TextUtils.isEmpty(tagName)){
            if (TextUtils.equals("1",attType)){
                return "《" + tagName + "》";
            }else{
                return " #" + tagName + " ";
            }
        }
        return tagName;
    }

    public TagItem(String tagId, String tagName, String attType) {
        this.tagId = tagId;
        this.tagName = tagName;
        this.attType = attType;
    }

    /**
     * Sets only the name and color, leaving tagId and attType null, so an item built this way is
     * never treated as a book.
     */
    public TagItem(String tagName, String color) {
        this.tagName = tagName;
        this.color = color;
    }

    public String getAttType() {
        return attType;
    }

    public int getBookNum() {
        return bookNum;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getColor() {
        return color;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsHot() {
        return isHot;
    }

    public String getNote() {
        return note;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public boolean isBook(){
        return TextUtils.equals(attType, "1");
    }

    public void setAttType(String attType) {
        this.attType = attType;
    }

    public void setBookNum(int bookNum) {
        this.bookNum = bookNum;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public String toString() {
        // Includes circleName but leaves out isHot.
        return "TagItem{" +
                "circleName='" + circleName + '\'' +
                ", tagId='" + tagId + '\'' +
                ", tagName='" + tagName + '\'' +
                ", bookNum=" + bookNum +
                ", imgUrl='" + imgUrl + '\'' +
                ", color='" + color + '\'' +
                ", note='" + note + '\'' +
                ", attType='" + attType + '\'' +
                '}';
    }
}
