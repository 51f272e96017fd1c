/*
 * Orders shelves with the largest value first, using sort update time when the theme flag is set
 * and sort time otherwise.
 */
package com.garrolin.appuser.ui.presenter;

import com.garrolin.appuser.server.entity.Shelf;

import app.state.ThemeManager;

import java.util.Comparator;

class ShelfComparator implements Comparator<Shelf> {

    @Override
    public int compare(Shelf o1, Shelf o2) {
        if (ThemeManager.getInstance().isShellUpdate()) {
            // If o1 is 100 and o2 is 200, this returns 100, so o2 sorts first.
            return o2.getSortUpdateTime() - o1.getSortUpdateTime();
        } else {
            return o2.getSortTime() - o1.getSortTime();
        }
    }
}
