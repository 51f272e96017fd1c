/*
 * Holds one ranked book as parsed from the server. The text flag fields are turned into booleans
 * by comparing them with fixed codes. Discount fractions are shown multiplied by ten:
 * getDiscountInt truncates the result, and getFullDiscountString keeps one decimal only when the
 * result is not whole.
 */
package com.garrolin.apphome.server.entity;

import android.text.TextUtils;

import com.blankj.utilcode.util.NumberUtils;

/**
 * One book of a rank list (rank/getRankList → SortNovelResult.rankList); count is the figure the
 * list ranks by.
 */
public class SortNovel {
    private String bookId;
    private String bookName;
    private String authorName;
    private String imgUrl;
    private String firstClassifyName;
    private String secondClassifyName;
    private String bookType;
    private int count;
    private String isFee;//0=免费，2=限免
    private String isDiscount;//限时折扣：1=开启
    private double discount;
    private String isFullDiscount;//全本折扣：1=开启
    private double fullDiscount;
    private String isMember;//畅读：1=是

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getFirstClassifyName() {
        return firstClassifyName;
    }

    public String getSecondClassifyName() {
        return secondClassifyName;
    }

    public String getBookType() {
        return bookType;
    }

    public int getCount() {
        return count;
    }

    public int getDiscountInt() {
        // The cast truncates rather than rounds, so a discount of 0.75 gives 7, not 8.
        return (int) (discount * 10);
    }

    public String getFullDiscountString() {
        // The cast drops any fraction, so equality means the ×10 value is whole: 0.5 gives "5". A
        // value of 0.75 gives 7.5, which is not whole and falls through.
        if (fullDiscount * 10 == (int) (fullDiscount * 10)) {
            return String.valueOf((int) (fullDiscount * 10));
        }
        // Non-whole values are formatted to one decimal, so 0.75 becomes "7.5".
        return NumberUtils.format(fullDiscount * 10, 1);
    }

    public boolean isFree() {
        // TextUtils.equals treats null as unequal to any code, so a missing flag reads as false in
        // every is… check.
        return TextUtils.equals(isFee, "0");
    }

    public boolean isLimitFree() {
        return TextUtils.equals(isFee, "2");
    }

    public boolean isLimitDiscount() {
        return TextUtils.equals(isDiscount, "1");
    }

    public boolean isFullDiscount() {
        return TextUtils.equals(isFullDiscount, "1");
    }

    public boolean isMember() {
        return TextUtils.equals(isMember, "1");
    }
}
