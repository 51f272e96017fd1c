/*
 * Room entity for the "shelf" table, keyed by bookId, describing one bookshelf entry: either a
 * book, or a group when rackType is "2", whose children point back to it through parentId. Fields
 * marked @Ignore (the full-store discount values, the membership flag and the child list) live
 * only in memory; every other field, including those without @ColumnInfo, is stored under its own
 * name. Most flags are strings compared to literals with TextUtils.equals, so null or unknown
 * values fall to the false or default branch. The sort helpers turn "yyyy-MM-dd HH:mm:ss" strings
 * into epoch seconds, and pinned entries are forced to the current time.
 */
package com.garrolin.appuser.server.entity;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 单本书籍
 */
@Entity(tableName = "shelf")
public class Shelf {
    /**
     * 书籍id
     */
    @ColumnInfo(name = "bookId")
    @PrimaryKey
    @NotNull
    int bookId;

    /**
     * 书籍名称
     */
    @ColumnInfo(name = "bookName")
    String bookName;
    /**
     * 封面
     */
    @ColumnInfo(name = "imgUrl")
    String imgUrl;
    /**
     * 模糊封面
     */
    String blurryImgUrl;

    /**
     * 字数
     */
    @ColumnInfo(name = "wordCount")
    int wordCount;
    /**
     * 分类
     */
    @ColumnInfo(name = "classifyName")
    String classifyName;
    /**
     * 简介
     */
    @ColumnInfo(name = "notes")
    String notes;
    /**
     * 作者名
     */
    @ColumnInfo(name = "authorName")
    String authorName;
    /**
     * 分类名
     */
    @ColumnInfo(name = "firstClassifyName")
    String firstClassifyName;
    /**
     * 是否完本（1为完结，其余为连载）
     */
    @ColumnInfo(name = "endState")
    String endState;
    /**
     * 书籍类型（2为漫画）
     */
    @ColumnInfo(name = "bookType")
    String bookType;
    /**
     * 书柜ID
     */
    @ColumnInfo(name = "rackId")
    int rackId;
    /**
     * cm用户ID
     */
    @ColumnInfo(name = "cmUserId")
    String cmUserId;

    /**
     * 最近阅读时间
     */
    @ColumnInfo(name = "latestReadTime")
    String latestReadTime;
    /**
     * 创建时间
     */
    String createTime;
    /**
     * 更新时间
     */
    String updateTime;
    /**
     * 是否删除
     */
    String isDelete;
    /**
     * 阅读至第多少章
     */
    @ColumnInfo(name = "readChapterId")
    int readChapterId;
    /**
     * 阅读至第几章的章节名
     */
    @ColumnInfo(name = "readChapterName")
    String readChapterName;
    /**
     * 作者id
     */
    @ColumnInfo(name = "authorId")
    int authorId;
    /**
     * 最新章节id
     */
    @ColumnInfo(name = "latestChapterId")
    String latestChapterId;
    /**
     * 最新章节名
     */
    @ColumnInfo(name = "latestChapterName")
    String latestChapterName;
    /**
     * 一级分类id
     */
    @ColumnInfo(name = "firstClassify")
    String firstClassify;
    /**
     * 最新章节更新时间
     */
    @ColumnInfo(name = "latestUpdateTime")
    String latestUpdateTime;
    /**
     * 章节数
     */
    @ColumnInfo(name = "chapterCount")
    int chapterCount;
    /**
     * 书籍id列表
     */
    @ColumnInfo(name = "bookIdList")
    String bookIdList;
    /**
     * 版权标识（4为非本地书籍）
     */
    @ColumnInfo(name = "copyright")
    String copyright;
    /**
     * 是否免費：0免费，2限免
     */
    @ColumnInfo(name = "isFee")
    String isFee;
    /**
     * 限时免费倒计时
     */
    @ColumnInfo(name = "freeCountdownTime")
    int freeCountdownTime;
    /**
     * 限时折扣：1是
     */
    @ColumnInfo(name = "isDiscount")
    String isDiscount;
    /**
     * 折扣
     */
    @ColumnInfo(name = "discount")
    Double discount;
    /**
     * 限时折扣倒计时
     */
    @ColumnInfo(name = "discountCountdownTime")
    int discountCountdownTime;
    /**
     * 是否推荐
     */
    @ColumnInfo(name = "isRec")
    boolean isRec;
    /**
     * 漫画分类
     */
    @ColumnInfo(name = "cartoonType")
    String cartoonType;
    /**
     * 架子类型:2为分组
     */
    @ColumnInfo(name = "rackType")
    String rackType;
    /**
     * 是否置顶
     */
    @ColumnInfo(name = "isTop")
    String isTop;
    /**
     * 父节点id
     */
    @ColumnInfo(name = "parentId")
    String parentId;
    /**
     * 是否全场折扣
     */
    @Ignore
    String isFullDiscount;
    /**
     * 折扣
     */
    @Ignore
    double fullDiscount;
    /**
     * 全场折扣倒计时
     */
    @Ignore
    int fullDiscountCountdownTime;
    /**
     * 是否会员
     */
    @Ignore
    private String isMember;
    /**
     * 子节点列表
     */
    @Ignore
    private ArrayList<Shelf> childList;


    /**
     * The only constructor, so every instance starts from a book id. All other fields are filled
     * afterwards through setters or field access and keep Java defaults (null, 0, false) until
     * then.
     */
    public Shelf(int bookId) {
        this.bookId = bookId;
    }

    /**
     * Serializes the in-memory children to a JSON array with Gson. A null or empty list yields an
     * empty string rather than "[]", so an entry without children gives "". Each child's own
     * childList is serialized along with it when set.
     */
    public String getChildListString() {
        if (childList == null || childList.isEmpty()) {
            return "";
        }
        return GsonUtils.toJson(childList);
    }

    /**
     * Formats the full-store rate scaled by ten and drops the decimal when the result is whole:
     * 0.8 gives 8.0 and prints "8", while 0.85 gives 8.5, which is not whole and goes through
     * NumberUtils.format with one fractional digit, giving "8.5". With the field unset (0.0) the
     * result is "0".
     */
    public String getFullDiscountString() {
        double fdi = fullDiscount * 10;
        return fdi == (int) fdi ? String.valueOf((int) fdi) : NumberUtils.format(fdi, 1);
    }

    /**
     * Sort key in epoch seconds for ordering by last read. A missing read time and a pinned entry
     * both return the current time, so both rank as the most recent. The empty check runs first,
     * so a pinned entry with no read time also takes that branch. A time that throws while parsing
     * also falls back to now.
     */
    public int getSortTime() {
        if (TextUtils.isEmpty(latestReadTime)) {
            return (int) (System.currentTimeMillis() / 1000);
        } else {
            if (isTop()) {
                return (int) (System.currentTimeMillis() / 1000);
            } else {
                try {
                    // Expects exactly the "yyyy-MM-dd HH:mm:ss" layout. The parsed milliseconds
                    // are divided by 1000 before the int cast, because millisecond values do not
                    // fit in an int.
                    return (int) (TimeUtils.string2Millis(latestReadTime, "yyyy-MM-dd HH:mm:ss") / 1000);
                } catch (Exception e) {
                    return (int) (System.currentTimeMillis() / 1000);
                }
            }
        }
    }

    /**
     * Sort key in epoch seconds for ordering by latest chapter update. Unlike getSortTime, a
     * missing or unparseable update time gives 0, so such entries rank as the oldest, while a
     * pinned entry that has a time jumps to now. A pinned entry with an empty time still returns
     * 0, because the empty check comes first.
     */
    public int getSortUpdateTime() {
        if (TextUtils.isEmpty(latestUpdateTime)) {
            return 0;
        } else {
            if (isTop()) {
                return (int) (System.currentTimeMillis() / 1000);
            } else {
                try {
                    return (int) (TimeUtils.string2Millis(latestUpdateTime, "yyyy-MM-dd HH:mm:ss") / 1000);
                } catch (Exception e) {
                    return 0;
                }
            }
        }
    }

    public int getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getBlurryImgUrl() {
        return blurryImgUrl;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookIdList() {
        return bookIdList;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookType() {
        return bookType;
    }

    public String getCartoonType() {
        return cartoonType;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public ArrayList<Shelf> getChildList() {
        return childList;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public String getCmUserId() {
        return cmUserId;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Double getDiscount() {
        return discount;
    }

    public int getDiscountCountdownTime() {
        return discountCountdownTime;
    }

    /**
     * Discount scaled by ten and truncated toward zero: 0.75 becomes 7.5 and then 7. The field is
     * a boxed Double, so a null value throws while unboxing, and the catch turns that into 0.
     */
    public int getDiscountInt() {
        try {
            return (int) (discount * 10);
        } catch (Exception ignored) {
            return 0;
        }
    }

    public String getEndState() {
        return endState;
    }

    /**
     * Only the exact string "1" counts as finished. Null, empty or any other state gives the
     * ongoing label 连载.
     */
    public String getEndString() {
        if (TextUtils.equals("1", endState)) {
            return "完本";
        }
        return "连载";
    }

    public String getFirstClassify() {
        return firstClassify;
    }

    public String getFirstClassifyName() {
        return firstClassifyName;
    }

    public int getFreeCountdownTime() {
        return freeCountdownTime;
    }

    public double getFullDiscount() {
        return fullDiscount;
    }

    public int getFullDiscountCountdownTime() {
        return fullDiscountCountdownTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getIsDiscount() {
        return isDiscount;
    }

    public String getIsFee() {
        return isFee;
    }

    public String getIsMember() {
        return isMember;
    }

    public String getIsTop() {
        return isTop;
    }

    public String getLatestChapterId() {
        return latestChapterId;
    }

    public String getLatestChapterName() {
        return latestChapterName;
    }

    public String getLatestReadTime() {
        return latestReadTime;
    }

    public String getLatestUpdateTime() {
        return latestUpdateTime;
    }

    public String getNotes() {
        return notes;
    }

    public String getParentId() {
        return parentId;
    }

    public int getRackId() {
        return rackId;
    }

    public String getRackType() {
        return rackType;
    }

    public int getReadChapterId() {
        return readChapterId;
    }

    public String getReadChapterName() {
        return readChapterName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getWordCount() {
        return wordCount;
    }

    // 是否是添加按钮
    public boolean isBtnAdd() {
        // Only the id is checked, so any entry built with new Shelf(-100) counts here whatever its
        // other fields hold.
        return bookId == -100;
    }

    public boolean isChild() {
        // Null, empty and "0" all mean top level. Any other parent id, numeric or not, marks the
        // entry as a child inside a group.
        return !TextUtils.isEmpty(parentId) && !TextUtils.equals(parentId, "0");
    }

    public boolean isFree() {
        // Only "0" counts as free. The value "2" is reported by isLimitFree instead, so the two
        // never hold at once.
        return TextUtils.equals(isFee, "0");
    }

    public boolean isFull() {
        // Stricter than isFullDiscount: the flag must be "1" and the rate must be non-zero. A
        // flagged promotion whose rate was never set (0.0) is therefore not treated as active.
        return TextUtils.equals(isFullDiscount, "1") && fullDiscount != 0.0;
    }

    public boolean isFullDiscount() {
        return TextUtils.equals(isFullDiscount, "1");
    }

    public boolean isGroup() {
        return TextUtils.equals(rackType, "2");
    }

    public boolean isLimitDiscount() {
        // Needs the flag "1" and a scaled discount above zero. A null discount fails, because
        // getDiscountInt returns 0, and so does one below 0.1: 0.05 scales to 0.5 and truncates to
        // 0.
        return TextUtils.equals(isDiscount, "1") && getDiscountInt() > 0;
    }

    public boolean isLimitFree() {
        return TextUtils.equals(isFee, "2");
    }

    public boolean isLocal() {
        return !TextUtils.equals(copyright, "4");
    }

    public boolean isManga() {
        return TextUtils.equals(bookType, "2");
    }

    public boolean isMangaJap() {
        // Checks cartoonType independently of bookType, so this can be true even when isManga is
        // false.
        return TextUtils.equals(cartoonType, "2");
    }

    public boolean isMember() {
        // Reads an @Ignore field, so an entry loaded from the database reports false here until
        // the value is set again.
        return TextUtils.equals(isMember, "1");
    }

    public boolean isRec() {
        return isRec;
    }

    public boolean isTop() {
        // Pinned only for the exact string "1". Both sort helpers use this to move pinned entries
        // to the current time.
        return TextUtils.equals(isTop, "1");
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setBlurryImgUrl(String blurryImgUrl) {
        this.blurryImgUrl = blurryImgUrl;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookIdList(String bookIdList) {
        this.bookIdList = bookIdList;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public void setCartoonType(String cartoonType) {
        this.cartoonType = cartoonType;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setChildList(ArrayList<Shelf> childList) {
        this.childList = childList;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public void setCmUserId(String cmUserId) {
        this.cmUserId = cmUserId;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setDiscountCountdownTime(int discountCountdownTime) {
        this.discountCountdownTime = discountCountdownTime;
    }

    public void setEndState(String endState) {
        this.endState = endState;
    }

    public void setFirstClassify(String firstClassify) {
        this.firstClassify = firstClassify;
    }

    public void setFirstClassifyName(String firstClassifyName) {
        this.firstClassifyName = firstClassifyName;
    }

    public void setFreeCountdownTime(int freeCountdownTime) {
        this.freeCountdownTime = freeCountdownTime;
    }

    public void setFullDiscount(double fullDiscount) {
        this.fullDiscount = fullDiscount;
    }

    public void setFullDiscountCountdownTime(int fullDiscountCountdownTime) {
        this.fullDiscountCountdownTime = fullDiscountCountdownTime;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    public void setIsFee(String isFee) {
        this.isFee = isFee;
    }

    public void setIsFullDiscount(String isFullDiscount) {
        this.isFullDiscount = isFullDiscount;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public void setLatestChapterId(String latestChapterId) {
        this.latestChapterId = latestChapterId;
    }

    public void setLatestChapterName(String latestChapterName) {
        this.latestChapterName = latestChapterName;
    }

    public void setLatestReadTime(String latestReadTime) {
        this.latestReadTime = latestReadTime;
    }

    public void setLatestUpdateTime(String latestUpdateTime) {
        this.latestUpdateTime = latestUpdateTime;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setRackId(int rackId) {
        this.rackId = rackId;
    }

    public void setRackType(String rackType) {
        this.rackType = rackType;
    }

    public void setReadChapterId(int readChapterId) {
        this.readChapterId = readChapterId;
    }

    public void setReadChapterName(String readChapterName) {
        this.readChapterName = readChapterName;
    }

    public void setRec(boolean rec) {
        isRec = rec;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    @Override
    public String toString() {
        return "Shelf{" +
                "bookId=" + bookId +
                ", bookName='" + bookName + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", wordCount=" + wordCount +
                ", classifyName='" + classifyName + '\'' +
                ", notes='" + notes + '\'' +
                ", authorName='" + authorName + '\'' +
                ", firstClassifyName='" + firstClassifyName + '\'' +
                ", endState='" + endState + '\'' +
                ", bookType='" + bookType + '\'' +
                ", rackId=" + rackId +
                ", cmUserId='" + cmUserId + '\'' +
                ", latestReadTime='" + latestReadTime + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", isDelete='" + isDelete + '\'' +
                ", readChapterId=" + readChapterId +
                ", readChapterName='" + readChapterName + '\'' +
                ", authorId=" + authorId +
                ", latestChapterId='" + latestChapterId + '\'' +
                ", latestChapterName='" + latestChapterName + '\'' +
                ", firstClassify='" + firstClassify + '\'' +
                ", blurryImgUrl='" + blurryImgUrl + '\'' +
                ", latestUpdateTime='" + latestUpdateTime + '\'' +
                ", chapterCount=" + chapterCount +
                ", bookIdList='" + bookIdList + '\'' +
                ", copyright='" + copyright + '\'' +
                ", isFee='" + isFee + '\'' +
                ", freeCountdownTime=" + freeCountdownTime +
                ", isDiscount='" + isDiscount + '\'' +
                ", discount=" + discount +
                ", discountCountdownTime=" + discountCountdownTime +
                ", isRec=" + isRec +
                ", cartoonType='" + cartoonType + '\'' +
                ", rackType='" + rackType + '\'' +
                ", isTop='" + isTop + '\'' +
                ", parentId='" + parentId + '\'' +
                ", isMember='" + isMember + '\'' +
                ", childList=" + childList +
                '}';
    }
}
