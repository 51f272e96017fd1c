/*
 * Pairs a caption string with a length; the constructor sets both together and the setters can
 * change them later. The length is kept as a string and is never parsed into a number here.
 */
package com.garrolin.libservice.server.entity.wife;

public class Caption {
    private String caption;
    private String length;

    public Caption(String caption, String length) {
        this.caption = caption;
        this.length = length;
    }

    public String getCaption() {
        return caption;
    }

    public String getLength() {
        return length;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setLength(String length) {
        this.length = length;
    }
}
