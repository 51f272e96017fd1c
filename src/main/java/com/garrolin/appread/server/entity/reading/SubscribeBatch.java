/*
 * Describes one batch of chapters offered for purchase, identified by an index. From its chapter
 * list it derives the joined chapter ids, whether the batch can be offered, how many chapters are
 * locked, and their price. Prices are summed over locked chapters only through
 * StringUtils.discountPrice, from the current price unless isFull is set, in which case original
 * prices are used. The enable field written by setEnable is not read by getEnable, which computes
 * its answer from index and chapter count.
 */
package com.garrolin.appread.server.entity.reading;

import app.text.StringUtils;

import com.garrolin.libservice.server.entity.read.Chapter;

import java.util.ArrayList;
import java.util.List;

import app.util.ListJoiner;

public class SubscribeBatch {
    private List<Chapter> chapters;
    private int index;
    private String name;
    private double discount;
    private boolean enable;

    public SubscribeBatch(List<Chapter> chapters, int index) {
        this.chapters = chapters;
        this.index = index;
    }

    /**
     * Also sets discount and isFull; the two-argument constructor leaves discount at 0.0 and
     * isFull false.
     */
    public SubscribeBatch(List<Chapter> chapters, int index, double discount, boolean isFull) {
        this.chapters = chapters;
        this.index = index;
        this.discount = discount;
        this.isFull = isFull;
    }

    /**
     * Collects each chapter id as text, in list order, and joins them with ListJoiner. A null or
     * empty list joins an empty list.
     */
    public String getChapterIds() {
        List<String> ids = new ArrayList<>();
        if (chapters != null && chapters.size() > 0) {
            for (int i = 0; i < chapters.size(); i++) {
                ids.add(String.valueOf(chapters.get(i).getChapterId()));
            }
        }
        return ListJoiner.joinStrings(ids);
    }

    /**
     * Thresholds by index: 0 needs at least 20 chapters, 1 at least 100, 2 at least 200, and 3 or
     * 4 at least one. Any other index, or a null list, gives false. For example, index 1 with 99
     * chapters gives false.
     */
    public boolean getEnable() {
        if (chapters == null)
            return false;
        if (index == 0)
            return chapters.size() >= 20;
        else if (index == 1)
            return chapters.size() >= 100;
        else if (index == 2)
            return chapters.size() >= 200;
        else if (index == 3 || index == 4)
            return chapters.size() > 0;
        else return false;
    }

    /**
     * Two-tier variant: index 0 needs at least 20 chapters, index 1 at least one, and every other
     * index gives false.
     */
    public boolean getMangaEnable() {
        if (chapters == null)
            return false;
        if (index == 0)
            return chapters.size() >= 20;
        else if (index == 1)
            return chapters.size() > 0;
        else return false;
    }

    public List<Chapter> getChapters() {
        return chapters;
    }

    public void setChapters(List<Chapter> chapters) {
        this.chapters = chapters;
    }

    public int getLockCount() {
        int total = 0;
        if (chapters != null && chapters.size() > 0) {
            for (int i = 0; i < chapters.size(); i++) {
                if (chapters.get(i).isLock()) {
                    ++total;
                }
            }
        }
        return total;
    }

    /**
     * With isFull set, returns getOriTotal instead. Otherwise the discount is used only when
     * strictly between 0 and 1, and any other value prices at a factor of 1.0. For example, a
     * discount of 0 and a discount of 1.5 both price at full rate, while 0.8 is passed through.
     */
    public int getTotal() {
        if (isFull)
            return getOriTotal();
        int total = 0;
        if (chapters != null && chapters.size() > 0) {
            for (int i = 0; i < chapters.size(); i++) {
                Chapter chapter = chapters.get(i);
                if (chapter.isLock()) {
                    total += discount > 0 && discount < 1 ? StringUtils.discountPrice(chapter.getPrice(), discount) : StringUtils.discountPrice(chapter.getPrice(), 1.0);
                }
            }
        }
        return total;
    }

    /**
     * Passes discount as stored, without the 0-to-1 range check that getTotal applies.
     */
    public int getOriTotal() {
        int total = 0;
        if (chapters != null && chapters.size() > 0) {
            for (int i = 0; i < chapters.size(); i++) {
                Chapter chapter = chapters.get(i);
                if (chapter.isLock()) {
                    total += StringUtils.discountPrice(chapter.getOrigPrice(), discount);
                }
            }
        }
        return total;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * Starts false; among the shown members, only the four-argument constructor sets it.
     */
    private boolean isFull = false;

    /**
     * Returns the first locked chapter in list order, or null when none is locked or the list is
     * null or empty.
     */
    public Chapter getFirstLock() {
        if (chapters != null && chapters.size() > 0) {
            for (int i = 0; i < chapters.size(); i++) {
                Chapter chapter = chapters.get(i);
                if (chapter.isLock())
                    return chapter;
            }
        }
        return null;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
