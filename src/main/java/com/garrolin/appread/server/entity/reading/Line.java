/*
 * Holds one line of reading text together with formatText, a copy with every "\r\n" and then every
 * remaining "\n" removed, plus a page index, number, paragraph content and comment index that
 * callers set. The constructor and setText both rebuild formatText from text, so the two stay in
 * step only if text is changed through setText.
 */
package com.garrolin.appread.server.entity.reading;

import android.text.TextUtils;

public class Line {
    private String text;
    private String formatText;
    private String paraContent;
    private int pageIndex;
    private int num;
    private int commentIndex;//评论下标

    /**
     * A null or empty text skips the stripping and leaves formatText equal to text. For
     * "ab\r\ncd\n", formatText becomes "abcd", while a lone "\r" is kept.
     */
    public Line(String text, int commentIndex) {
        this.text = text;
        this.commentIndex = commentIndex;
        this.formatText = text;
        if (!TextUtils.isEmpty(text)) {
            if (formatText.contains("\r\n")) {
                formatText = text.replace("\r\n", "");
            }
            if (formatText.contains("\n")) {
                formatText = formatText.replace("\n", "");
            }
        }
    }

    /**
     * Repeats the constructor's stripping but leaves commentIndex and the other fields unchanged.
     */
    public void setText(String text){
        this.text = text;
        this.formatText = text;
        if (!TextUtils.isEmpty(text)) {
            if (formatText.contains("\r\n")) {
                formatText = text.replace("\r\n", "");
            }
            if (formatText.contains("\n")) {
                formatText = formatText.replace("\n", "");
            }
        }
    }

    public int getCommentIndex() {
        return commentIndex;
    }

    public String getFormatText() {
        return formatText;
    }

    public int getNum() {
        return num;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getParaContent() {
        return paraContent;
    }

    public String getText() {
        return text;
    }

    public void setCommentIndex(int commentIndex) {
        this.commentIndex = commentIndex;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setParaContent(String paraContent) {
        this.paraContent = paraContent;
    }
}
