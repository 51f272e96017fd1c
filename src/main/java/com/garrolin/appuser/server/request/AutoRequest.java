/*
 * Bundles three string fields, switchType, resourceId and isOpen, all set at construction and
 * changeable later through setters.
 */
package com.garrolin.appuser.server.request;

public class AutoRequest {
    private String switchType;
    private String resourceId;
    /**
     * isOpen is a string rather than a boolean, so its value is passed along exactly as given and
     * never checked here.
     */
    private String isOpen;

    public AutoRequest(String switchType, String resourceId, String isOpen) {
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
