/*
 * Pairs a reply Comment with an int reply count. Until set, replyData is null and replyNum is 0,
 * so an absent reply reads as null.
 */
package com.garrolin.appcommunity.server.result;

import com.garrolin.libservice.server.entity.community.Comment;

public class CommentResult {
    private Comment replyData;
    private int replyNum;

    public Comment getReplyData() {
        return replyData;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyData(Comment replyData) {
        this.replyData = replyData;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }
}
