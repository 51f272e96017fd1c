/*
 * Holds one laid-out page of a chapter: its lines, title and volume lines, illustrations, segment
 * counts and author words. It also keeps flags such as lock, last and top, the page position, and
 * the character offset where the page starts in the chapter. Most members are plain field access.
 * getAuthorWords sorts the author words in place by index on every call. getFormatWord walks that
 * sorted list and builds one string, starting a new line whenever the paragraph index changes,
 * wrapping book names in 《》 and prefixing user names with @.
 */
package com.garrolin.appread.server.entity.reading;

import android.text.SpannableString;

import com.garrolin.libservice.server.entity.read.AuthorWord;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.NovelDraw;

import java.util.Collections;
import java.util.List;

public class TxtPage {
    // 分页位置
    int position;
    /**
     * Fields without an access modifier are package-private, so other classes in this package can
     * read and write them without the accessors.
     */
    Chapter chapter;
    boolean hasTop;
    boolean isAuthor;
    boolean isLast;
    boolean isLock;
    String chapter_name;
    String volumeTitle;
    int chapter_id;
    int chapterSort;
    int titleLines;
    // 每页存储的字符在章节中的开始位置
    int offset;
    // 当前页中每一行
    List<Line> lines;
    List<NovelDraw> draws;
    List<NovelDraw> preDraws;
    List<AuthorWord> authorWords;
    List<SegmentNum> segments;
    List<Line> volumeLine;
    String volumeDesc;
    private boolean isEmpty;
    Line title;
    // 分页类型
    int type;

    public List<AuthorWord> getAuthorWords() {
        if (authorWords != null && !authorWords.isEmpty()) {
            // Sorts ascending by getIndex in place, so the list handed to setAuthorWords is itself
            // reordered. The subtracting comparator is correct only while the difference of two
            // indexes fits in an int.
            Collections.sort(authorWords, (paragraphBeean, t1) -> paragraphBeean.getIndex() - t1.getIndex());
        }
        return authorWords;
    }

    public SpannableString getFormatWord() {
        StringBuilder result = new StringBuilder();
        List<AuthorWord> authorWords = getAuthorWords();
        if (authorWords != null && !authorWords.isEmpty()) {
            // Seeds the tracker with the first word's paragraph index, so no newline is added
            // before the first word.
            int position = authorWords.get(0).getParagraphIndex();
            for (int i = 0; i < authorWords.size(); i++) {
                AuthorWord paragraphBeean = authorWords.get(i);
                // A newline is added each time the paragraph index changes. For example, words
                // "a", "b", "c" in paragraphs 2, 2, 3 give "ab\nc".
                if (position != paragraphBeean.getParagraphIndex()) {
                    result.append("\n");
                    position = paragraphBeean.getParagraphIndex();
                }
                // isBook is checked before isUser, so a word flagged as both gets only the 《》
                // form.
                if (paragraphBeean.isBook()) {
                    result.append("《");
                    result.append(paragraphBeean.getContent());
                    result.append("》");
                } else if (paragraphBeean.isUser()) {
                    result.append("@");
                    result.append(paragraphBeean.getContent());
                } else
                    result.append(paragraphBeean.getContent());

            }
            return new SpannableString(result.toString());
        }
        // A null or empty author-word list yields an empty SpannableString rather than null.
        return new SpannableString("");
    }

    public Line getTitle() {
        return title;
    }

    public void setTitle(Line title) {
        this.title = title;
    }

    public Chapter getChapter() {
        return chapter;
    }

    public void setChapter(Chapter chapter) {
        this.chapter = chapter;
    }

    public List<Line> getVolumeLine() {
        return volumeLine;
    }

    public void setVolumeLine(List<Line> volumeLine) {
        this.volumeLine = volumeLine;
    }

    public String getVolumeDesc() {
        return volumeDesc;
    }

    public void setVolumeDesc(String volumeDesc) {
        this.volumeDesc = volumeDesc;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public int getTitleLines() {
        return titleLines;
    }

    public void setTitleLines(int titleLines) {
        this.titleLines = titleLines;
    }

    public List<SegmentNum> getSegments() {
        return segments;
    }

    public void setSegments(List<SegmentNum> segments) {
        this.segments = segments;
    }

    public List<NovelDraw> getPreDraws() {
        return preDraws;
    }

    public void setPreDraws(List<NovelDraw> preDraws) {
        this.preDraws = preDraws;
    }

    public List<Line> getLines() {
        return lines;
    }

    public void setLines(List<Line> lines) {
        this.lines = lines;
    }

    public void setDraws(List<NovelDraw> draws) {
        this.draws = draws;
    }

    public List<NovelDraw> getDraws() {
        return draws;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getChapterSort() {
        return chapterSort;
    }

    public String getVolumeTitle() {
        return volumeTitle;
    }

    public void setVolumeTitle(String volumeTitle) {
        this.volumeTitle = volumeTitle;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public void setChapterSort(int chapterSort) {
        this.chapterSort = chapterSort;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isAuthor() {
        return isAuthor;
    }

    public void setAuthor(boolean author) {
        isAuthor = author;
    }

    public int getPosition() {
        return position;
    }

    public void setAuthorWords(List<AuthorWord> authorWords) {
        this.authorWords = authorWords;
    }

    public boolean hasTop() {
        return hasTop;
    }

    public void setHasTop(boolean hasTop) {
        this.hasTop = hasTop;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }
}
