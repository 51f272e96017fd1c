/*
 * Groups a chapter's lines, each tagged with a page index, under a novel id, chapter id and index,
 * and joins their text. Progress is a word-count percentage. findProgressByPage derives it from a
 * page number, and findProgress derives it from page boundaries compared with a reference value.
 * The skip flag is set alongside progress in both methods. getProgress never reports more than 85,
 * and findProgress leaves progress untouched once it reaches 85.
 */
package com.garrolin.appread.server.entity;

import app.text.StringUtils;

import com.garrolin.appread.server.entity.reading.Line;

import java.util.ArrayList;
import java.util.List;

public class ListenUnit {
    private String novelId;
    private String chapterId;
    private int index;
    private int progress;
    private boolean skip;
    private List<Line> lines;

    /**
     * Both the total and the running count use StringUtils.countWords, so the percentages measure
     * words, not characters or lines.
     */
    public void findProgress(int temp) {
        // Once progress is 85 or more, nothing is recomputed, which matches the 85 cap in
        // getProgress.
        if (progress >= 85){
            return;
        }
        if (lines != null && lines.size() > 0) {
            int sum = 0;
            for (int i = 0; i < lines.size(); i++) {
                sum += StringUtils.countWords(lines.get(i).getText());
            }
            // Returning here is also what keeps the division below from being a division by zero.
            if (sum == 0) {
                return;
            }
            // index tracks the page currently being counted; a page boundary is the first line
            // whose page differs from it.
            int index = lines.get(0).getPageIndex();
            int current = 0;
            for (int i = 0; i < lines.size(); i++) {
                Line line = lines.get(i);
                int page = line.getPageIndex();
                if (page != index) {
                    // Words before this line divided by total words, e.g. 30 of 120 gives 25; sum
                    // is nonzero here, because a block without words returns before this loop.
                    int rec = current * 100 / sum;
                    // Stop advancing once the page progress differs from temp by more than 5
                    if (Math.abs(rec - temp) > 5 || temp == 0) {
                        // When this branch is taken, current does not grow and index does not
                        // move. Every later line then repeats the same rec, and progress ends at
                        // the value from the first boundary that met the test. For example, with
                        // temp 0 and 30 of 120 words on the first page, progress becomes 25.
                        progress = rec;
                        skip = true;
                        continue;
                    }
                    index = page;
                }
                current += StringUtils.countWords(line.getText());
            }
        }
    }

    /**
     * skip is always reset first. If the block is empty, null, or starts on the given page,
     * progress is left as it was and skip stays false.
     */
    public void findProgressByPage(int page) {
        skip = false;
        if (lines != null && lines.size() > 0 && lines.get(0).getPageIndex() != page) {
            // If the page is the block's last page, progress is 100 without counting any words.
            if (lines.get(lines.size() - 1).getPageIndex() == page) {
                progress = 100;
            } else {
                int count = 0, current = 0;
                for (int i = 0; i < lines.size(); i++) {
                    Line line = lines.get(i);
                    count += StringUtils.countWords(line.getText());
                    // Counts the words on lines whose page is at or before the given page. For
                    // example, 50 such words out of 200 in total gives 25.
                    if (line.getPageIndex() <= page) {
                        current += StringUtils.countWords(line.getText());
                    }
                }
                // A block with no words counts as finished (100), and skip stays false.
                if (count == 0) {
                    progress = 100;
                    skip = false;
                } else {
                    progress = current * 100 / count;
                    skip = true;
                }
            }
        }
    }

    public String getContent() {
        StringBuilder builder = new StringBuilder();
        if (lines != null && lines.size() > 0) {
            for (int i = 0; i < lines.size(); i++) {
                builder.append(lines.get(i).getText());
            }
            return builder.toString();
        }
        // Returns a single space, not an empty string, when there are no lines.
        return " ";
    }

    /**
     * Only safe when lines is not null. The no-argument constructor leaves lines unset, so an
     * empty list, not a null one, is what yields 0 here.
     */
    public int getFirstPageIndex() {
        if (!lines.isEmpty()) return lines.get(0).getPageIndex();
        return 0;
    }

    public int getLastPageIndex() {
        if (!lines.isEmpty()) return lines.get(lines.size() - 1).getPageIndex();
        return 0;
    }

    public ListenUnit() {
    }

    /**
     * Only this constructor creates the line list, which addLine needs.
     */
    public ListenUnit(String novelId, String chapterId, int index) {
        this.novelId = novelId;
        this.chapterId = chapterId;
        this.index = index;
        this.lines = new ArrayList<>();
    }

    public void addLine(Line line) {
        lines.add(line);
    }

    public String getChapterId() {
        return chapterId;
    }

    public int getIndex() {
        return index;
    }

    public List<Line> getLines() {
        return lines;
    }

    public String getNovelId() {
        return novelId;
    }

    /**
     * Caps the reported value at 85 even when findProgressByPage has stored 100.
     */
    public int getProgress() {
        return Math.min(progress,85);
    }

    public boolean isSkip() {
        return skip;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setNovelId(String novelId) {
        this.novelId = novelId;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSkip(boolean skip) {
        this.skip = skip;
    }
}
