/*
 * Holds one book's details (identity, author, categories, counts, cover images, pricing, discount
 * and membership flags, and tags) and carries them between Android components as a Parcelable.
 * Many flags are strings such as "1" or "2", and the is-methods compare them with
 * TextUtils.equals, so a null or unexpected value reads as false. The price getters combine
 * several fields: getDiscount and getFullDiscount fall back to a factor of 1 when their flag is
 * off, while getDiscountInt and getFullDiscountString scale a fraction by ten for display.
 * writeToParcel and the Parcel constructor must handle the same fields in the same sequence, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.garrolin.appread.server.entity;

import app.text.StringUtils;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.blankj.utilcode.util.NumberUtils;
import com.garrolin.libservice.server.entity.read.TagItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 书籍信息接受
 */
public class NovelDetail implements Parcelable {

    private int bookId;
    private int firstChapterId;
    private String bookName;
    // 作者id
    private int authorId;
    private String authorName;

    /**
     * A numeric category id kept beside firstClassifyName; nothing in this class checks that the
     * id and the name agree.
     */
    private int firstClassify;
    //一级类别
    private String firstClassifyName;
    //二级类别
    private String secondClassifyName;

    private int wordCount;
    private String imgUrl;
    private String blurryImgUrl;
    /**
     * Stored raw; getNotes rewrites the spaces on every read, while the setter and the parcel keep
     * the text exactly as it was given.
     */
    private String notes;
    /** 连载状态 是否完结，1表示完结 */
    private String endState;
    private String latestUpdateTime;
    private int latestChapterId;
    private String latestChapterName;

    /**
     * copyright : 4表示非本站
     */

    private String copyright;
    private String copyrightName;
    private String copyrightNotes;

    private int chapterCount;
    private int ticketMonthCount;
    private int totalMonthCount;
    private int ticketDayCount;
    private int bladeCount;
    private int rewardAmount;
    private int pvCount;
    /**
     * A double, unlike the int counters around it, and written with writeDouble; no rounding or
     * formatting is applied to it here.
     */
    private double pvTop;
    private String topStr;
    /** 书架是否存在 1表示在书架
     * isAutoSub : 1表示自动订阅*/
    private String isRack;
    private String isAutoSub;

    private String authorNotes;
    private String authorPhoto;
    private String isVip;
    private String isMember;

    private String isVipMember;//是否为vip会员
    private String resourceType;//书籍资源类型 1-文 2-漫画
    private String cartoonType;//漫画类型 2-日漫

    public String getIsMember() {
        return isMember;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    /**
     * isFee : 0表示免费 2表示限免
     * isFull : 1表示全本
     */

    private String isFee;
    private String isFull;
    private String bookType;

    private int freeCountdownTime;
    /**
     * isDiscount : 1表示限时折扣
     */

    private String isDiscount;
    /**
     * Boxed so that an absent value stays distinct from 0. getDiscount maps null to 1.0, and the
     * parcel writes a presence byte ahead of it.
     */
    private Double discount;
    private int discountCountdownTime;
    /**
     * Has no accessor in this class; it is written and read back as a single byte in the parcel.
     */
    private boolean isRec;
    private String feeStyle;//收费类型: 2-整本
    /**
     * Kept as a string; no arithmetic in this class uses it.
     */
    private String price;//price 单价
    /**
     * isFullDiscount : 1表示全本打折
     */

    private String isFullDiscount;
    /**
     * A primitive double, so it is 0 when never set. isFullDiscount treats 0 as no full-book
     * discount even when the flag is "1".
     */
    private double fullDiscount;
    private int fullDiscountCountdownTime;

    /**
     * Can be null if set that way; after unparcelling it is always a fresh non-null ArrayList.
     */
    private List<TagItem> tagList;

    /**
     * Falls back to "1" when the field is null. isManga reads the raw field instead, and both
     * treat a missing value as not "2".
     */
    public String getResourceType() {
        return resourceType == null ? "1" : resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getCartoonType() {
        return cartoonType;
    }

    public void setCartoonType(String cartoonType) {
        this.cartoonType = cartoonType;
    }

    public String getIsAutoSub() {
        return isAutoSub;
    }

    public void setIsAutoSub(String isAutoSub) {
        this.isAutoSub = isAutoSub;
    }

    /**
     * Returns 1.0 unless isDiscount is "1" and discount is set. For example, isDiscount "1" with
     * discount 0.8 gives 0.8, while isDiscount "0" gives 1.0 even if discount holds 0.8. Unlike
     * getFullDiscount, a stored 0 is returned as it is.
     */
    public Double getDiscount() {
        if (!isLimitDiscount()) {
            return 1.0;
        }
        if (discount == null) {
            return 1.0;
        }
        return discount;
    }

    /**
     * Scales the raw fullDiscount by ten without checking isFullDiscount. A value of 0.8 gives
     * 8.0, which equals its int cast and returns "8". A value of 0.75 gives 7.5, which goes to
     * NumberUtils.format with one decimal and returns "7.5". An unset value of 0 returns "0".
     */
    public String getFullDiscountString() {
        // 保留一位小数点
        double discounts = fullDiscount * 10;
        if ((int) discounts == discounts) {
            // 判断后一位如果等于0,返回整数部分
            return String.valueOf((int) discounts);
        } else {
            // 保留一位小数点
            return NumberUtils.format(discounts, 1);
        }
    }

    public int getAuthorId() {
        return authorId;
    }

    /**
     * Uses the same endState test as isEnd: the first label only for "1", and the second for null
     * or any other value.
     */
    public String getStatus(){
       return TextUtils.equals("1",endState)?"完本":"连载";
    }

    public void setTagList(List<TagItem> tagList) {
        this.tagList = tagList;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }


    public List<TagItem> getTagList() {
        return tagList;
    }


    public String getEndState() {
        return endState;
    }

    public void setEndState(String endState) {
        this.endState = endState;
    }

    /**
     * Each ASCII space becomes whatever StringUtils.toFullWidthIndent returns for a single space.
     * Null and empty notes are returned unchanged, which also keeps replace from being called on
     * null.
     */
    public String getNotes() {
        if (!TextUtils.isEmpty(notes)){
            return notes.replace(" ", StringUtils.toFullWidthIndent(" "));
        }
        return notes;
    }

    public String getFeeStyle() {
        return feeStyle;
    }

    public void setFeeStyle(String feeStyle) {
        this.feeStyle = feeStyle;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getAuthorName() {
        return authorName;
    }

    public int getFirstClassify() {
        return firstClassify;
    }

    public void setFirstClassify(int firstClassify) {
        this.firstClassify = firstClassify;
    }

    public String getFirstClassifyName() {
        return firstClassifyName;
    }

    public void setFirstClassifyName(String firstClassifyName) {
        this.firstClassifyName = firstClassifyName;
    }

    public String getSecondClassifyName() {
        return secondClassifyName;
    }

    public void setSecondClassifyName(String secondClassifyName) {
        this.secondClassifyName = secondClassifyName;
    }

    public int getWordCount() {
        return wordCount;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public boolean isEnd() {
        return TextUtils.equals("1", endState);
    }

    public boolean isLocal() {
        return !TextUtils.equals(this.copyright, "4");
    }

    /**
     * isFree matches "0" and isLimitFree matches "2", so at most one of them holds; null or any
     * other isFee makes both false.
     */
    public boolean isFree() {
        return TextUtils.equals(isFee, "0");
    }

    public boolean isLimitFree() {
        return TextUtils.equals(isFee, "2");
    }

    public boolean isShelf() {
        return TextUtils.equals("1", isRack);
    }

    /**
     * Returns the stored fraction only when isFullDiscount holds, and otherwise 1, a neutral
     * factor. For example, flag "1" with 0.9 gives 0.9, but flag "1" with 0 gives 1.
     */
    public double getFullDiscount() {
        if (isFullDiscount()) {
            return fullDiscount;
        }
        return 1;
    }

    public int getFullDiscountCountdownTime() {
        return fullDiscountCountdownTime;
    }

    public boolean isFull() {
        return TextUtils.equals(isFull, "1");
    }

    public boolean isFullDiscount() {
        return TextUtils.equals(isFullDiscount, "1") && fullDiscount != 0;
    }

    public String getIsFullDiscount() {
        return isFullDiscount;
    }

    public void setIsFullDiscount(String isFullDiscount) {
        this.isFullDiscount = isFullDiscount;
    }

    public void setFullDiscount(double fullDiscount) {
        this.fullDiscount = fullDiscount;
    }

    public void setFullDiscountCountdownTime(int fullDiscountCountdownTime) {
        this.fullDiscountCountdownTime = fullDiscountCountdownTime;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public int getFirstChapterId() {
        return firstChapterId;
    }

    public void setFirstChapterId(int firstChapterId) {
        this.firstChapterId = firstChapterId;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBlurryImgUrl() {
        return blurryImgUrl;
    }

    public void setBlurryImgUrl(String blurryImgUrl) {
        this.blurryImgUrl = blurryImgUrl;
    }


    public String getLatestUpdateTime() {
        return latestUpdateTime;
    }

    public void setLatestUpdateTime(String latestUpdateTime) {
        this.latestUpdateTime = latestUpdateTime;
    }


    public int getLatestChapterId() {
        return latestChapterId;
    }

    public void setLatestChapterId(int latestChapterId) {
        this.latestChapterId = latestChapterId;
    }

    public String getLatestChapterName() {
        return latestChapterName;
    }

    public void setLatestChapterName(String latestChapterName) {
        this.latestChapterName = latestChapterName;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getCopyrightName() {
        return copyrightName;
    }

    public void setCopyrightName(String copyrightName) {
        this.copyrightName = copyrightName;
    }

    public String getCopyrightNotes() {
        return copyrightNotes;
    }

    public void setCopyrightNotes(String copyrightNotes) {
        this.copyrightNotes = copyrightNotes;
    }


    public int getTicketMonthCount() {
        return ticketMonthCount;
    }

    public void setTicketMonthCount(int ticketMonthCount) {
        this.ticketMonthCount = ticketMonthCount;
    }

    public int getTotalMonthCount() {
        return totalMonthCount;
    }

    public void setTotalMonthCount(int totalMonthCount) {
        this.totalMonthCount = totalMonthCount;
    }

    public int getTicketDayCount() {
        return ticketDayCount;
    }

    public void setTicketDayCount(int ticketDayCount) {
        this.ticketDayCount = ticketDayCount;
    }

    public int getBladeCount() {
        return bladeCount;
    }

    public void setBladeCount(int bladeCount) {
        this.bladeCount = bladeCount;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public int getPvCount() {
        return pvCount;
    }

    public void setPvCount(int pvCount) {
        this.pvCount = pvCount;
    }

    public double getPvTop() {
        return pvTop;
    }

    public void setPvTop(double pvTop) {
        this.pvTop = pvTop;
    }

    public String getTopStr() {
        return topStr;
    }

    public void setTopStr(String topStr) {
        this.topStr = topStr;
    }

    public String getIsRack() {
        return isRack;
    }

    public void setIsRack(String isRack) {
        this.isRack = isRack;
    }

    public String getAuthorNotes() {
        return authorNotes;
    }

    public void setAuthorNotes(String authorNotes) {
        this.authorNotes = authorNotes;
    }

    public String getAuthorPhoto() {
        return authorPhoto;
    }

    public void setAuthorPhoto(String authorPhoto) {
        this.authorPhoto = authorPhoto;
    }

    public int getFreeCountdownTime() {
        return freeCountdownTime;
    }

    public String getBookType() {
        return bookType;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }


    /**
     * Gates getDiscount only; getDiscountInt and getDiscountCountdownTime do not consult it.
     */
    public boolean isLimitDiscount() {
        return TextUtils.equals(isDiscount, "1");
    }


    public int getDiscountCountdownTime() {
        return discountCountdownTime;
    }

    /**
     * Reads discount directly, ignoring isLimitDiscount, and truncates toward zero, so 0.75 gives
     * 7 and 0.9 gives 9. A null discount throws during unboxing; that exception is caught and 0 is
     * returned.
     */
    public int getDiscountInt() {
        try {
            return (int) (discount * 10);
        } catch (Exception e) {
            return 0;
        }

    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public boolean isCopyRight() {
        return TextUtils.equals(copyright, "1");
    }

    /**
     * isMember "1" is not enough: isVipMember must also not be "1". A user flagged in both
     * therefore reads as false here.
     */
    public boolean isMember() {//是否为普通会员
        return TextUtils.equals(isMember, "1") && !TextUtils.equals(isVipMember, "1");
    }

    public boolean isManga() {
        return TextUtils.equals("2", resourceType);
    }//是否为漫画

    public boolean isMangaJap() {
        return TextUtils.equals("2", cartoonType);
    }//是否为日漫

    /**
     * Only feeStyle "2" counts; null or any other value gives false.
     */
    public boolean isBatch() {
        return TextUtils.equals("2", feeStyle);
    }//是否为整本收费

    public boolean isAuto() {
        return TextUtils.equals(isAutoSub, "1");
    }

    /**
     * The order of writes must match the Parcel constructor exactly, because fields are read back
     * by position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bookId);
        dest.writeInt(this.firstChapterId);
        dest.writeString(this.bookName);
        dest.writeInt(this.authorId);
        dest.writeString(this.authorName);
        dest.writeInt(this.firstClassify);
        dest.writeString(this.firstClassifyName);
        dest.writeString(this.secondClassifyName);
        dest.writeInt(this.wordCount);
        dest.writeString(this.imgUrl);
        dest.writeString(this.blurryImgUrl);
        dest.writeString(this.notes);
        dest.writeString(this.endState);
        dest.writeString(this.latestUpdateTime);
        dest.writeInt(this.latestChapterId);
        dest.writeString(this.latestChapterName);
        dest.writeString(this.copyright);
        dest.writeString(this.copyrightName);
        dest.writeString(this.copyrightNotes);
        dest.writeInt(this.chapterCount);
        dest.writeInt(this.ticketMonthCount);
        dest.writeInt(this.totalMonthCount);
        dest.writeInt(this.ticketDayCount);
        dest.writeInt(this.bladeCount);
        dest.writeInt(this.rewardAmount);
        dest.writeInt(this.pvCount);
        dest.writeDouble(this.pvTop);
        dest.writeString(this.topStr);
        dest.writeString(this.isRack);
        dest.writeString(this.isAutoSub);
        dest.writeString(this.authorNotes);
        dest.writeString(this.authorPhoto);
        dest.writeString(this.isVip);
        dest.writeString(this.isMember);
        dest.writeString(this.isVipMember);
        dest.writeString(this.resourceType);
        dest.writeString(this.cartoonType);
        dest.writeString(this.isFee);
        dest.writeString(this.isFull);
        dest.writeString(this.bookType);
        dest.writeInt(this.freeCountdownTime);
        dest.writeString(this.isDiscount);
        // Because discount may be null, a flag byte of 0 or 1 comes first, and the double follows
        // only after a 1. The constructor reads the same flag to decide whether a double comes
        // next.
        if (this.discount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.discount);
        }
        dest.writeInt(this.discountCountdownTime);
        // The boolean goes out as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (this.isRec ? 1 : 0));
        dest.writeString(this.feeStyle);
        dest.writeString(this.price);
        dest.writeString(this.isFullDiscount);
        dest.writeDouble(this.fullDiscount);
        dest.writeInt(this.fullDiscountCountdownTime);
        // writeList writes each TagItem as a generic Parcel value, so the element type must be one
        // Parcel can write, such as a Parcelable.
        dest.writeList(this.tagList);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Reads the fields in exactly the sequence writeToParcel writes them. Adding, removing or
     * reordering a field on only one side shifts every later read onto the wrong bytes.
     */
    protected NovelDetail(Parcel in) {
        this.bookId = in.readInt();
        this.firstChapterId = in.readInt();
        this.bookName = in.readString();
        this.authorId = in.readInt();
        this.authorName = in.readString();
        this.firstClassify = in.readInt();
        this.firstClassifyName = in.readString();
        this.secondClassifyName = in.readString();
        this.wordCount = in.readInt();
        this.imgUrl = in.readString();
        this.blurryImgUrl = in.readString();
        this.notes = in.readString();
        this.endState = in.readString();
        this.latestUpdateTime = in.readString();
        this.latestChapterId = in.readInt();
        this.latestChapterName = in.readString();
        this.copyright = in.readString();
        this.copyrightName = in.readString();
        this.copyrightNotes = in.readString();
        this.chapterCount = in.readInt();
        this.ticketMonthCount = in.readInt();
        this.totalMonthCount = in.readInt();
        this.ticketDayCount = in.readInt();
        this.bladeCount = in.readInt();
        this.rewardAmount = in.readInt();
        this.pvCount = in.readInt();
        this.pvTop = in.readDouble();
        this.topStr = in.readString();
        this.isRack = in.readString();
        this.isAutoSub = in.readString();
        this.authorNotes = in.readString();
        this.authorPhoto = in.readString();
        this.isVip = in.readString();
        this.isMember = in.readString();
        this.isVipMember = in.readString();
        this.resourceType = in.readString();
        this.cartoonType = in.readString();
        this.isFee = in.readString();
        this.isFull = in.readString();
        this.bookType = in.readString();
        this.freeCountdownTime = in.readInt();
        this.isDiscount = in.readString();
        // A 0 flag restores null rather than 0.0, so getDiscount's null fallback still applies
        // after a round trip.
        if (in.readByte() == 0) {
            this.discount = null;
        } else {
            this.discount = in.readDouble();
        }
        this.discountCountdownTime = in.readInt();
        // Any nonzero byte reads as true.
        this.isRec = in.readByte() != 0;
        this.feeStyle = in.readString();
        this.price = in.readString();
        this.isFullDiscount = in.readString();
        this.fullDiscount = in.readDouble();
        this.fullDiscountCountdownTime = in.readInt();
        // A new list is created before readList fills it, so tagList is non-null even when the
        // written list was empty. TagItem's class loader is passed so that its elements can be
        // resolved.
        this.tagList = new ArrayList<TagItem>();
        in.readList(this.tagList, TagItem.class.getClassLoader());
    }

    /**
     * Required by Parcelable: createFromParcel delegates to the protected constructor, and
     * newArray returns a typed array of nulls of the requested size.
     */
    public static final Creator<NovelDetail> CREATOR = new Creator<NovelDetail>() {
        @Override
        public NovelDetail createFromParcel(Parcel source) {
            return new NovelDetail(source);
        }

        @Override
        public NovelDetail[] newArray(int size) {
            return new NovelDetail[size];
        }
    };
}
