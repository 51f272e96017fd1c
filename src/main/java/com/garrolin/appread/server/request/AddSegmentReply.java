/*
 * Holds six string values for a reply on a paragraph: book id, chapter id, paragraph index, parent
 * id, comment text and paragraph text. The constructor fills every field and setters can replace
 * any of them later. Nothing is validated or converted, so ids travel as text and a null argument
 * stays null.
 */
package com.garrolin.appread.server.request;

public class AddSegmentReply {
    private String bookId;
    private String chapterId;
    private String paragraphIndex;
    private String parentId;
    private String commentContent;
    private String paragraphContent;

    /**
     * Argument order matters because all six are strings: parentId comes fourth and commentContent
     * fifth, before paragraphContent, so swapping any two still compiles.
     */
    public AddSegmentReply(String bookId, String chapterId, String paragraphIndex, String parentId, String commentContent, String paragraphContent) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.paragraphIndex = paragraphIndex;
        this.parentId = parentId;
        this.commentContent = commentContent;
        this.paragraphContent = paragraphContent;
    }

    public String getBookId() {
        return bookId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getParagraphContent() {
        return paragraphContent;
    }

    public String getParagraphIndex() {
        return paragraphIndex;
    }

    public String getParentId() {
        return parentId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setParagraphContent(String paragraphContent) {
        this.paragraphContent = paragraphContent;
    }

    public void setParagraphIndex(String paragraphIndex) {
        this.paragraphIndex = paragraphIndex;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
