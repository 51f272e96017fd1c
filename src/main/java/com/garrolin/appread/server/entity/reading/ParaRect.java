/*
 * Groups a list of Rect areas with a comment index and a needConcat flag.
 */
package com.garrolin.appread.server.entity.reading;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class ParaRect {

    private boolean needConcat;
    private int commentIndex;
    /**
     * Starts as an empty ArrayList, so getList returns a non-null list unless setList is given
     * null. getList returns this same list, so changes made by callers alter this object.
     */
    private List<Rect> list = new ArrayList<>();

    public int getCommentIndex() {
        return commentIndex;
    }

    public void setCommentIndex(int commentIndex) {
        this.commentIndex = commentIndex;
    }

    public List<Rect> getList() {
        return list;
    }

    public void setList(List<Rect> list) {
        this.list = list;
    }

    public boolean isNeedConcat() {
        return needConcat;
    }

    public void setNeedConcat(boolean needConcat) {
        this.needConcat = needConcat;
    }
}
