// Stand-in for OpenInstall (install attribution): the channel and data an install or wake-up carries.
package com.fm.openinstall.model;

public class AppData {
    public String channel = "";
    public String data = "";

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }
}
