/*
 * Stores one text item for a chapter as a Room row in the author_word table, keyed by packId and
 * placed by chapter, paragraph and index. Link behaviour is read from two strings: canJump tests
 * isJump for "1", while isBook, isUser and isClick test connType for "5" and "17". Display text
 * goes through getFormatContent, which falls back to getContent, which turns blank text into a
 * single space. Layout state (left, isDivide, isSplit, splitIndex) is set by the long constructor
 * or by setters.
 */
package com.garrolin.libservice.server.entity.read;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

@Entity(tableName = "author_word")
public class AuthorWord implements Serializable {
    /**
     * The long constructor never sets packId, so it stays null until setPackId runs; a row needs
     * it assigned before being stored, because it is the table's key.
     */
    @PrimaryKey
    @NotNull
    @ColumnInfo(name = "pack_id")
    String packId;//内部生成id
    @ColumnInfo(name = "novel_id")
    String novelId;//书籍id
    @ColumnInfo(name = "chapter_id")
    int chapterId;//章节id
    @ColumnInfo(name = "is_jump")
    String isJump;//是否跳转
    @ColumnInfo(name = "conn_type")
    String connType;//跳转类型 17：用户 5:书籍链接
    @ColumnInfo(name = "jump_param")
    String jumpParam;//跳转参数
    @ColumnInfo(name = "conn_url")
    String connUrl;//连接地址
    @ColumnInfo(name = "send_door_type")
    String sendDoorType;//流向 1：打点书籍弹框流向 2：作者采访弹框流向 3：站外辅助浏览位流向 4：站外读者进群流向 5：站外读者关注公众号流向
    @ColumnInfo(name = "target_id")
    int targetId;// 目标 id
    @ColumnInfo(name = "content")
    String content;
    @ColumnInfo(name = "img_url")
    String imgUrl;//图标
    @ColumnInfo(name = "paragraph")
    int paragraphIndex;//段落
    @ColumnInfo(name = "index")
    int index;//编号
    boolean isDivide;//是否分割线
    boolean isSplit;
    /**
     * Defaults to -1 and no constructor changes it, so -1 remains until setSplitIndex is called.
     */
    int splitIndex = -1;
    boolean left;
    String formatContent;

    /**
     * Sets every field except packId, splitIndex and formatContent; the last parameter fills the
     * left field.
     */
    public AuthorWord(String novelId, int chapterId, String isJump, String connType, String jumpParam, String connUrl, String sendDoorType, int targetId, String content, String imgUrl, int paragraphIndex, int index, boolean isDivide, boolean isSplit, boolean isLeft) {
        this.novelId = novelId;
        this.chapterId = chapterId;
        this.isJump = isJump;
        this.connType = connType;
        this.jumpParam = jumpParam;
        this.connUrl = connUrl;
        this.sendDoorType = sendDoorType;
        this.targetId = targetId;
        this.content = content;
        this.imgUrl = imgUrl;
        this.paragraphIndex = paragraphIndex;
        this.index = index;
        this.isDivide = isDivide;
        this.isSplit = isSplit;
        this.left = isLeft;
    }

    /**
     * Null comes back as null, but empty or whitespace-only text such as "" or "  \n" comes back
     * as a single space, so callers get a non-empty string whenever content is not null.
     */
    public String getContent() {
        if (content != null && TextUtils.isEmpty(content.trim()))
            return " ";
        return content;
    }

    /**
     * Uses formatContent only when it is non-null and non-empty; otherwise it returns getContent,
     * so the blank-to-space rule also applies to the fallback.
     */
    public String getFormatContent() {
        if (TextUtils.isEmpty(formatContent))
            return getContent();
        return formatContent;
    }

    /**
     * Leaves every field at its Java default except splitIndex, which its initializer sets to -1;
     * left is already false by default.
     */
    public AuthorWord() {
        left = false;
    }

    /**
     * Only the exact string "1" allows a jump; null or "0" gives false.
     */
    public boolean canJump() {
        return TextUtils.equals(isJump, "1");
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getConnType() {
        return connType;
    }

    public String getConnUrl() {
        return connUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIndex() {
        return index;
    }

    public String getIsJump() {
        return isJump;
    }

    public String getJumpParam() {
        return jumpParam;
    }

    public String getNovelId() {
        return novelId;
    }


    public int getParagraphIndex() {
        return paragraphIndex;
    }

    public String getSendDoorType() {
        return sendDoorType;
    }

    public int getSplitIndex() {
        return splitIndex;
    }

    public int getTargetId() {
        return targetId;
    }

    /**
     * True only for connType "5"; the comparison is exact, so " 5" or null give false.
     */
    public boolean isBook() {
        return TextUtils.equals(connType, "5");
    }

    /**
     * True when either isUser or isBook would be true, that is when connType is exactly "17" or
     * "5"; any other code, including null, is not clickable.
     */
    public boolean isClick() {
        return TextUtils.equals(connType, "17") || TextUtils.equals(connType, "5");
    }

    public boolean isDivide() {
        return isDivide;
    }

    public boolean isLeft() {
        return left;
    }

    public boolean isSplit() {
        return isSplit;
    }

    public boolean isUser() {
        return TextUtils.equals(connType, "17");
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setConnType(String connType) {
        this.connType = connType;
    }

    public void setConnUrl(String connUrl) {
        this.connUrl = connUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDivide(boolean divide) {
        isDivide = divide;
    }

    public void setFormatContent(String formatContent) {
        this.formatContent = formatContent;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsJump(String isJump) {
        this.isJump = isJump;
    }

    public void setJumpParam(String jumpParam) {
        this.jumpParam = jumpParam;
    }

    public void setLeft(boolean left) {
        this.left = left;
    }

    public void setNovelId(String novelId) {
        this.novelId = novelId;
    }

    @NotNull
    public String getPackId() {
        return packId;
    }

    public void setPackId(@NotNull String packId) {
        this.packId = packId;
    }

    public void setParagraphIndex(int paragraphIndex) {
        this.paragraphIndex = paragraphIndex;
    }

    public void setSendDoorType(String sendDoorType) {
        this.sendDoorType = sendDoorType;
    }

    public void setSplit(boolean split) {
        isSplit = split;
    }

    public void setSplitIndex(int splitIndex) {
        this.splitIndex = splitIndex;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    /**
     * Lists every field, using the raw content and formatContent rather than the getters, so blank
     * text prints as it is stored.
     */
    @Override
    public String toString() {
        return "AuthorWord{" +
                "packId='" + packId + '\'' +
                ", novelId='" + novelId + '\'' +
                ", chapterId=" + chapterId +
                ", isJump='" + isJump + '\'' +
                ", connType='" + connType + '\'' +
                ", jumpParam='" + jumpParam + '\'' +
                ", connUrl='" + connUrl + '\'' +
                ", sendDoorType='" + sendDoorType + '\'' +
                ", targetId=" + targetId +
                ", content='" + content + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", paragraphIndex=" + paragraphIndex +
                ", index=" + index +
                ", isDivide=" + isDivide +
                ", isSplit=" + isSplit +
                ", splitIndex=" + splitIndex +
                ", left=" + left +
                ", formatContent='" + formatContent + '\'' +
                '}';
    }
}
