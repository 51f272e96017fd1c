/*
 * Identifies a reply target by int id together with a level code and reply type.
 */
package com.garrolin.libservice.server.request;

public class ReplyRequest {
    private int levelCode;
    private int targetId;
    private int replyType;

    /**
     * Argument order is targetId first, then levelCode, which differs from the field order above;
     * reply type is fixed at 1.
     */
    public ReplyRequest(int targetId, int levelCode) {
        this.targetId = targetId;
        this.levelCode = levelCode;
        this.replyType = 1;
    }

    /**
     * Same argument order, with the reply type taken from the caller.
     */
    public ReplyRequest(int targetId, int levelCode, int replyType) {
        this.targetId = targetId;
        this.levelCode = levelCode;
        this.replyType = replyType;
    }

    public int getLevelCode() {
        return levelCode;
    }

    public int getReplyType() {
        return replyType;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setLevelCode(int levelCode) {
        this.levelCode = levelCode;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }
}
