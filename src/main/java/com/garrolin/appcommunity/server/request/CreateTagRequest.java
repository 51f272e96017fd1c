/*
 * Carries a tag name and its color as two strings. The constructor takes color first, then
 * tagName, so swapping the arguments compiles but stores each in the wrong field.
 */
package com.garrolin.appcommunity.server.request;

public class CreateTagRequest
{
    private String color;
    private String tagName;

    public CreateTagRequest(String color, String tagName) {
        this.color = color;
        this.tagName = tagName;
    }

    public String getColor() {
        return color;
    }

    public String getTagName() {
        return tagName;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
