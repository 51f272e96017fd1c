/*
 * Carries a bag id and a line of chat text, both fixed at construction since the class has no
 * setters.
 */
package com.garrolin.appmsg.server.request;

/**
 * A chat line sent to a bag.
 */
public class BagTalkRequest {
    private String bagId;
    private String chatContent;

    public BagTalkRequest(String bagId, String chatContent) {
        this.bagId = bagId;
        this.chatContent = chatContent;
    }

    public String getBagId() {
        return bagId;
    }

    public String getChatContent() {
        return chatContent;
    }
}
