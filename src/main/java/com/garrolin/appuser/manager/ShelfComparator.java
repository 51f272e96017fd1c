/*
 * Orders shelves newest first by a time value, and a theme setting picks between the update-based
 * sort time and the plain sort time.
 */
package com.garrolin.appuser.manager;

import com.garrolin.appuser.server.entity.Shelf;

import app.state.ThemeManager;

import java.util.Comparator;

class ShelfComparator implements Comparator<Shelf> {
    final ShelfManager shelfManager;

    @Override
    public int compare(Shelf shelf, Shelf t1) {
        if (ThemeManager.getInstance().isShellUpdate()) {
            // Reversed subtraction gives descending order, so with times 5 and 9 the result is 9 -
            // 5 = 4 and the later entry sorts first.
            return t1.getSortUpdateTime() - shelf.getSortUpdateTime();
        }
        return t1.getSortTime() - shelf.getSortTime();
    }

    ShelfComparator(final ShelfManager shelfManager) {
        this.shelfManager = shelfManager;
    }
}
