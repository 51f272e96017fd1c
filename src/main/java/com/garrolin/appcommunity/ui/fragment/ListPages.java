/*
 * Keeps the paging rules shared by the community lists in one place. Callers pass their adapter,
 * state view, current page and the rows that came back, then store the page number returned. Both
 * show and fail return page, lowered by one where a later page brought nothing, so the caller's
 * next load-more retries that page.
 */
package com.garrolin.appcommunity.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.libservice.component.common.StateView;

import java.util.List;

/**
 * A page of a community list, handled alike by its lists: the first page replaces the list (the
 * state view shows empty for none), a later one adds to it, a short page ends loading more.
 */
public final class ListPages {
    private ListPages() {
    }

    /** Shows one page; answers the page number to keep (one back where a later page came back empty). */
    public static <T> int show(BaseQuickAdapter<T, ?> adapter, StateView state, int page, List<T> data, int pageSize) {
        // Hidden first, so a result arriving after an error or empty screen shows its rows.
        state.hide();
        if (page == 1) {
            adapter.setList(data);
            if (data.isEmpty()) state.showEmpty();
        } else if (data.isEmpty()) {
            // For example, an empty page 4 returns 3, so the next load-more asks for 4 again.
            page--;
        } else {
            adapter.addData(data);
        }
        // Checked for every page, the first included. A first page of 8 rows with pageSize 15 ends
        // load-more at once, and so does an empty page.
        if (data.size() < pageSize) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        return page;
    }

    /** A failed first page shows on the state view; a later one steps the page back and fails the load-more. */
    public static int fail(BaseQuickAdapter<?, ?> adapter, StateView state, int page, Throwable e) {
        if (page == 1) {
            state.showError(e);
        } else {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
        return page;
    }
}
