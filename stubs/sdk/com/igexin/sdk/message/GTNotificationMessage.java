// Stand-in for Getui push: a notification the SDK shows; its intent URI says where a click leads.
package com.igexin.sdk.message;

public class GTNotificationMessage {
    private String intentUri;

    public GTNotificationMessage(String intentUri) {
        this.intentUri = intentUri;
    }

    public String getIntentUri() {
        return intentUri;
    }
}
