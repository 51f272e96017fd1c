/*
 * Groups the outcome of a reply action: the target postId, the reply itself as a Comment in
 * replyData, and a replyNum count. Each field is plain storage with no checks, and replyData is
 * null until set.
 */
package com.garrolin.libservice.server.entity.community;

public class CommentResult {
    private int postId;
    private Comment replyData;
    private int replyNum;

    public int getPostId() {
        return postId;
    }

    public Comment getReplyData() {
        return replyData;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public void setReplyData(Comment replyData) {
        this.replyData = replyData;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }
}
