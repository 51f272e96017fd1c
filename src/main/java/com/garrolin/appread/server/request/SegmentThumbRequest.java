/*
 * Pairs a thumbType string with a resourceId string, in that constructor order; both are stored as
 * given and can be replaced by setters, and NovelAutoRequest likewise takes its type before the
 * resource id.
 */
package com.garrolin.appread.server.request;

public class SegmentThumbRequest {
    private String thumbType;
    private String resourceId;

    public SegmentThumbRequest(String thumbType, String resourceId) {
        this.thumbType = thumbType;
        this.resourceId = resourceId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getThumbType() {
        return thumbType;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setThumbType(String thumbType) {
        this.thumbType = thumbType;
    }
}
