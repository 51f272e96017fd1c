/*
 * Wraps one video task type string, fixed at construction and changeable later through its setter.
 */
package com.garrolin.libservice.server.request;

public class AddRewardRequest {
    private String videoTaskType;

    public AddRewardRequest(String videoTaskType) {
        this.videoTaskType = videoTaskType;
    }

    public String getVideoTaskType() {
        return videoTaskType;
    }

    public void setVideoTaskType(String videoTaskType) {
        this.videoTaskType = videoTaskType;
    }
}
