/*
 * Holds one chapter of a book, both as a Room row in the chapter table and as a Serializable
 * value. Its flag fields are strings, and the boolean helpers turn them into purchase and lock
 * state. Every field except origPrice, imgList and wordList is stored. failType and isVolumeLast
 * have no ColumnInfo, so Room stores them in columns named after the fields. Callers fill a
 * chapter through the setters after construction, then read derived state through isPay,
 * isSubscribe, isLock and the price helpers.
 */
package com.garrolin.libservice.server.entity.read;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@Entity(tableName = "chapter")
public class Chapter implements Serializable {

    @ColumnInfo(name = "bookId")
    String bookId;// 图书ID
    @ColumnInfo(name = "bookName")
    String     bookName;// 图书名称
    /**
     * The primary key is chapterId alone. bookId is not part of the key, so chapters from
     * different books that share a chapterId map to the same row.
     */
    @ColumnInfo(name = "chapterId")
    @PrimaryKey
    @NotNull
    int    chapterId;// 章节ID
    @ColumnInfo(name = "chapterName")
    String chapterName;// 章节名称
    @ColumnInfo(name = "content")
    String content;// 章节内容
    @ColumnInfo(name = "contentUpdateTime")
    String contentUpdateTime;// 章节内容更新时间
    @ColumnInfo(name = "copyright")
    String copyright;// 是否支持复制
    @ColumnInfo(name = "endState")
    String endState;// 内容下标点
    /**
     * Not stored, so a chapter loaded from the table has origPrice null, and getOrigPrice then
     * reports "0.0".
     */
    @Ignore
    String origPrice;// 原价
    @ColumnInfo(name = "isBuy")
    String isBuy;// 是否已购买
    @ColumnInfo(name = "isFrame")
    String isFrame;// 是否为免责
    @ColumnInfo(name = "price")
    String price;// 价格
    @ColumnInfo(name = "isFee")
    String isFee;// 是否付费
    /**
     * Has no ColumnInfo, yet Room still stores it, in a column named failType.
     */
    String     failType;//获取章节失败类型
    @ColumnInfo(name = "roastCount")
    int    roastCount;// 吐槽总数
    @ColumnInfo(name = "sortNum")
    int    sortNum;// 章节排序
    @ColumnInfo(name = "thirdBookId")
    int    thirdBookId;// 第三方图书ID
    @ColumnInfo(name = "thirdChapterId")
    int    thirdChapterId;// 第三方章节ID

    @ColumnInfo(name = "title")
    String     title;// 小标题
    @ColumnInfo(name = "version")
    int    version;// 漫画内容版本号
    @ColumnInfo(name = "isVolume")
    boolean isVolume;// 是否分卷标题
    @ColumnInfo(name = "volumeId")
    int     volumeId;// 卷ID
    @ColumnInfo(name = "latestChapterName")
    String  latestChapterName;// 下章节名称
    /**
     * Also has no ColumnInfo, so it is stored in a column named isVolumeLast.
     */
    boolean isVolumeLast;// 是否分卷最后一话
    @ColumnInfo(name = "publishTime")
    String  publishTime;//发布时间
    @ColumnInfo(name = "volumeSortNum")
    int     volumeSortNum;//分卷排序号
    @ColumnInfo(name = "wordCount")
    int     wordCount;//字数
    /**
     * The images and author words are not kept in the chapter table. After a load they are null
     * until setImgList and setWordList attach them again.
     */
    @Ignore
    List<NovelDraw> imgList;//章节内图片
    @Ignore
    List<AuthorWord> wordList; //作话

    /**
     * The only constructor. Room builds rows through it because its parameter names match the
     * volumeId, title and isVolume fields, then fills the other columns directly. Every other
     * field starts at null, zero or false.
     */
    public Chapter(int volumeId, String title, boolean isVolume) {
        this.volumeId = volumeId;
        this.title = title;
        this.isVolume = isVolume;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getContent() {
        return content;
    }

    public String getContentUpdateTime() {
        return contentUpdateTime;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getEndState() {
        return endState;
    }

    public String getFailType() {
        return failType;
    }

    public List<NovelDraw> getImgList() {
        return imgList;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public String getIsFee() {
        return isFee;
    }

    public String getIsFrame() {
        return isFrame;
    }

    public String getLatestChapterName() {
        return latestChapterName;
    }

    /**
     * A null or empty price falls back to "0.0", so callers always get a non-null string.
     */
    public String getOrigPrice() {
        return TextUtils.isEmpty(origPrice) ? "0.0" : origPrice;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Derives a price from the word count at five per thousand words, rounded down and clamped at
     * zero. For example, 3500 words gives floor(17.5) = 17. A negative count such as -100 gives
     * floor(-0.5) = -1, which is lifted to 0.
     */
    public int getPriceOrigin() {
        return Math.max(0, (int) Math.floor(wordCount * 5.00 / 1000.00));
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getRoastCount() {
        return roastCount;
    }

    public int getSortNum() {
        return sortNum;
    }

    public int getThirdBookId() {
        return thirdBookId;
    }

    public int getThirdChapterId() {
        return thirdChapterId;
    }

    public String getTitle() {
        return title;
    }

    public int getVersion() {
        return version;
    }

    public int getVolumeId() {
        return volumeId;
    }

    public int getVolumeSortNum() {
        return volumeSortNum;
    }

    public int getWordCount() {
        return wordCount;
    }

    public List<AuthorWord> getWordList() {
        return wordList;
    }

    /**
     * True only for the exact string "1"; null, empty or any other value counts as false. isPay
     * and isSubscribe use the same rule on isFee and isBuy.
     */
    public boolean isFrame() {
        return TextUtils.equals(isFrame, "1");
    }

    /**
     * Returns a string, not a boolean. It gives "0" when isFee is "1" and "1" for every other
     * value, including null. An unset chapter therefore reads as free here, while isPay reports
     * false.
     */
    public String isFree() {
        return TextUtils.equals(isFee, "1") ? "0" : "1";
    }

    /**
     * A chapter is locked when it is paid and not bought, meaning isFee is "1" and isBuy is
     * anything but "1". Example: isFee "1" with isBuy "0" gives true, while isFee "0" gives false
     * whatever isBuy holds.
     */
    public boolean isLock() {
        return !isSubscribe() && isPay();
    }

    public boolean isPay() {
        return TextUtils.equals(isFee, "1");
    }

    public boolean isSubscribe() {
        return TextUtils.equals(isBuy, "1");
    }

    public boolean isVolume() {
        return isVolume;
    }

    public boolean isVolumeLast() {
        return isVolumeLast;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentUpdateTime(String contentUpdateTime) {
        this.contentUpdateTime = contentUpdateTime;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setEndState(String endState) {
        this.endState = endState;
    }

    public void setFailType(String failType) {
        this.failType = failType;
    }

    /**
     * Writes the same field as setIsFrame, so the two setters are interchangeable.
     */
    public void setFrame(String frame) {
        isFrame = frame;
    }

    public void setImgList(List<NovelDraw> imgList) {
        this.imgList = imgList;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public void setIsFee(String isFee) {
        this.isFee = isFee;
    }

    public void setIsFrame(String isFrame) {
        this.isFrame = isFrame;
    }

    public void setLatestChapterName(String latestChapterName) {
        this.latestChapterName = latestChapterName;
    }

    public void setOrigPrice(String origPrice) {
        this.origPrice = origPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setRoastCount(int roastCount) {
        this.roastCount = roastCount;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setThirdBookId(int thirdBookId) {
        this.thirdBookId = thirdBookId;
    }

    public void setThirdChapterId(int thirdChapterId) {
        this.thirdChapterId = thirdChapterId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setVolume(boolean volume) {
        isVolume = volume;
    }

    public void setVolumeId(int volumeId) {
        this.volumeId = volumeId;
    }

    public void setVolumeLast(boolean volumeLast) {
        isVolumeLast = volumeLast;
    }

    public void setVolumeSortNum(int volumeSortNum) {
        this.volumeSortNum = volumeSortNum;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public void setWordList(List<AuthorWord> wordList) {
        this.wordList = wordList;
    }
}
