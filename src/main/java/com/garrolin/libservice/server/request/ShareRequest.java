/*
 * Carries a post id and reply type for a share action; the one-argument constructor sets reply
 * type to 1, the two-argument one takes it from the caller.
 */
package com.garrolin.libservice.server.request;

public class ShareRequest {
    private int postId;
    private int replyType;

    public ShareRequest(int postId) {
        this.postId = postId;
        this.replyType = 1;
    }

    public ShareRequest(int postId, int replyType) {
        this.postId = postId;
        this.replyType = replyType;
    }

    public int getPostId() {
        return postId;
    }

    public int getReplyType() {
        return replyType;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }
}
