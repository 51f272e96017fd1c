/*
 * Carries three lists from one response: Blog entries, ChannelJump recommendations and ChannelSort
 * options, each with a plain getter and setter. No field is initialised, so a list that was never
 * set stays null and callers must check before iterating. Each getter returns the stored list
 * itself.
 */
package com.garrolin.appcommunity.server.result;

import com.garrolin.appcommunity.server.entity.ChannelJump;
import com.garrolin.appcommunity.server.entity.ChannelSort;
import com.garrolin.libservice.server.entity.community.Blog;

import java.util.ArrayList;

public class BlogResult {
    private ArrayList<Blog> list;
    private ArrayList<ChannelJump> recomList;
    private ArrayList<ChannelSort> sortList;

    public ArrayList<Blog> getList() {
        return list;
    }

    public ArrayList<ChannelJump> getRecomList() {
        return recomList;
    }

    public ArrayList<ChannelSort> getSortList() {
        return sortList;
    }

    public void setList(ArrayList<Blog> list) {
        this.list = list;
    }

    public void setRecomList(ArrayList<ChannelJump> recomList) {
        this.recomList = recomList;
    }

    public void setSortList(ArrayList<ChannelSort> sortList) {
        this.sortList = sortList;
    }
}
