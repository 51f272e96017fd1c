/*
 * Holds three string values, switchType, resourceId and isOpen, set in that order by the
 * constructor; isOpen is kept as text rather than a boolean, so whatever string the caller gives,
 * null included, is stored unchanged.
 */
package com.garrolin.appread.server.request;

public class NovelAutoRequest {
    private String switchType;
    private String resourceId;
    private String isOpen;

    public NovelAutoRequest(String switchType, String resourceId, String isOpen) {
        this.switchType = switchType;
        this.resourceId = resourceId;
        this.isOpen = isOpen;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getSwitchType() {
        return switchType;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setSwitchType(String switchType) {
        this.switchType = switchType;
    }
}
