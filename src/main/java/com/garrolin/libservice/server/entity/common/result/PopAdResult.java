/*
 * Wraps the list of PopAd entries from one response; the list is null until set, and the getter
 * returns the same list without copying.
 */
package com.garrolin.libservice.server.entity.common.result;

import com.garrolin.libservice.server.entity.common.PopAd;

import java.util.List;

public class PopAdResult {

    private List<PopAd> popList;

    public List<PopAd> getPopList() {
        return popList;
    }

    public void setPopList(List<PopAd> popList) {
        this.popList = popList;
    }
}
