/*
 * Connects a ChapterListActivity to its layout. The constructor finds the title text, the sort
 * text and the chapter RecyclerView under a root view and stores them in the activity's fields,
 * then sends clicks on the sort text and the back image to the matching activity methods. unbind
 * can run once: it clears those fields and both click listeners.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class ChapterListActivity_ViewBinding implements Unbinder {
    private ChapterListActivity target;

    /**
     * Hold the sort view and the back view so unbind can detach their click listeners later.
     */
    private View view7f0800b2;
    private View view7f0800b1;

    @UiThread
    public ChapterListActivity_ViewBinding(ChapterListActivity target){
        // Searches the window's decor view, so the activity's content view must be set before this
        // runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChapterListActivity_ViewBinding(final ChapterListActivity target, View source){
        this.target = target;

        View view;
        target.aChapterList_Txt_Tittle = Utils.findRequiredViewAsType(source, R.id.aChapterList_Txt_Tittle, "field 'aChapterList_Txt_Tittle'", TextView.class);
        // One lookup serves both the field and the click handler, and the description names both
        // uses so a missing view reports what needed it.
        view = Utils.findRequiredView(source, R.id.aChapterList_Txt_Sort, "field 'aChapterList_Txt_Sort' and method 'aChapterList_Txt_Sort'");
        target.aChapterList_Txt_Sort = Utils.castView(view, R.id.aChapterList_Txt_Sort, "field 'aChapterList_Txt_Sort'", TextView.class);
        this.view7f0800b2 = view;
        // The debouncing listener ignores a further click until the main thread has re-enabled it
        // after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0){
                target.aChapterList_Txt_Sort();
            }
        });
        target.afChapterList_recycleView = Utils.findRequiredViewAsType(source, R.id.afChapterList_recycleView, "field 'afChapterList_recycleView'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.aChapterList_Img_Back, "method 'aChapterList_Img_Back'");
        this.view7f0800b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0){
                target.aChapterList_Img_Back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind(){
        ChapterListActivity target = this.target;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the rest makes a repeated unbind hit the check above.
        this.target = null;

        target.aChapterList_Txt_Tittle = null;
        target.aChapterList_Txt_Sort = null;
        target.afChapterList_recycleView = null;

        // Removing the listeners releases the anonymous listeners, which capture the activity.
        this.view7f0800b2.setOnClickListener(null);
        this.view7f0800b2 = null;
        this.view7f0800b1.setOnClickListener(null);
        this.view7f0800b1 = null;
    }
}
