/*
 * Binds SearchSearchFragment's annotated view fields and its delete-history click to views found
 * in the inflated layout. The constructor looks up each required view by id and casts it to the
 * field's type. It also wires the delete icon to aSearch_Img_SearchHistoryDelete through a
 * debouncing listener. unbind undoes this exactly once by nulling the fields and detaching the
 * listener.
 */
package com.garrolin.rb.ui.fragment.child;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class SearchSearchFragment_ViewBinding implements Unbinder {
    private SearchSearchFragment target;

    /**
     * Kept so that unbind can remove the click listener it installed.
     */
    private View aSearchImgSearchHistoryDeleteView;

    public SearchSearchFragment_ViewBinding(final SearchSearchFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with the quoted description if source lacks the id or the
        // view has the wrong type.
        target.aSearch_Scroll_Search = Utils.findRequiredViewAsType(source, R.id.aSearch_Scroll_Search, "field 'aSearch_Scroll_Search'", ScrollView.class);
        target.aSearch_Layout_SearchHistory = Utils.findRequiredViewAsType(source, R.id.aSearch_Layout_SearchHistory, "field 'aSearch_Layout_SearchHistory'", RelativeLayout.class);
        target.aSearch_Recycle_SearchHistory = Utils.findRequiredViewAsType(source, R.id.aSearch_Recycle_SearchHistory, "field 'aSearch_Recycle_SearchHistory'", RecyclerView.class);
        target.aSearchrecomd_Recycle_RecmondTab = Utils.findRequiredViewAsType(source, R.id.aSearchrecomd_Recycle_RecmondTab, "field 'aSearchrecomd_Recycle_RecmondTab'", RecyclerView.class);
        target.aSearchrecomd_Recycle_Recomond = Utils.findRequiredViewAsType(source, R.id.aSearchrecomd_Recycle_Recomond, "field 'aSearchrecomd_Recycle_Recomond'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.aSearch_Img_SearchHistoryDelete, "method 'aSearch_Img_SearchHistoryDelete'");
        aSearchImgSearchHistoryDeleteView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a double tap opens the clear
        // dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aSearch_Img_SearchHistoryDelete();
            }
        });
    }

    @Override
    public void unbind() {
        SearchSearchFragment target = this.target;
        // Calling unbind a second time throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aSearch_Scroll_Search = null;
        target.aSearch_Layout_SearchHistory = null;
        target.aSearch_Recycle_SearchHistory = null;
        target.aSearchrecomd_Recycle_RecmondTab = null;
        target.aSearchrecomd_Recycle_Recomond = null;

        // The anonymous listener captures target, so detaching it stops the view from holding a
        // reference to the fragment.
        aSearchImgSearchHistoryDeleteView.setOnClickListener(null);
        aSearchImgSearchHistoryDeleteView = null;
    }
}
