/*
 * Wraps one lookup key string; getTabRequest and getLiveRequest each build a new request preset
 * with its own fixed key, while the constructor takes any key.
 */
package com.garrolin.libservice.server.request;

public class GlobalRequest {
    private String key;

    public GlobalRequest(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public static GlobalRequest getTabRequest(){

        return new GlobalRequest("app_menu_type");
    }

    public static GlobalRequest getLiveRequest(){
        return new GlobalRequest("live_audio_url_key");
    }

    public void setKey(String key) {
        this.key = key;
    }
}
