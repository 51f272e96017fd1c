/*
 * Wraps a list of RepoParam entries named classifyList; the setter keeps the passed reference and
 * the getter returns it, null until set.
 */
package com.garrolin.apphome.server.entity.result;

import com.garrolin.apphome.server.entity.RepoParam;

import java.util.ArrayList;

public class RepoParamResult {
    private ArrayList<RepoParam> classifyList;

    public ArrayList<RepoParam> getClassifyList() {
        return classifyList;
    }

    public void setClassifyList(ArrayList<RepoParam> classifyList) {
        this.classifyList = classifyList;
    }
}
