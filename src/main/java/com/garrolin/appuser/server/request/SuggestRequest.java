/*
 * Holds feedback text and a mail address as two strings, both passed to the constructor and
 * replaceable through setters.
 */
package com.garrolin.appuser.server.request;

public class SuggestRequest {
    private String feedbackContent;
    private String userMail;

    /**
     * Neither argument is checked, so null or empty text and an unformatted address are kept as
     * given.
     */
    public SuggestRequest(String feedbackContent, String userMail) {
        this.feedbackContent = feedbackContent;
        this.userMail = userMail;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public String getUserMail() {
        return userMail;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public void setUserMail(String userMail) {
        this.userMail = userMail;
    }
}
