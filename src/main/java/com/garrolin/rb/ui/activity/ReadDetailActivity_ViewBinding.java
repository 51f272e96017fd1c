/*
 * Binds the reading-detail activity's views: the constructor resolves eleven required views under
 * a root and assigns them to the activity's fields, and unbind nulls the same fields in the same
 * order. No click handlers are attached, so unbinding only clears references, and it is allowed
 * once per instance.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.read.widget.DetailOperationView;
import com.garrolin.rb.read.widget.page.PageView;

public class ReadDetailActivity_ViewBinding implements Unbinder {
    private ReadDetailActivity target;

    public ReadDetailActivity_ViewBinding(ReadDetailActivity target) {
        // Searches the whole window through its decor view. The activity's content view therefore
        // has to be in place before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public ReadDetailActivity_ViewBinding(ReadDetailActivity target, View source) {
        this.target = target;

        // Found as a plain View with no class check, so any view type at this id is accepted. The
        // other lookups throw IllegalStateException when the view is missing or is of another
        // class.
        target.viewCiTop = Utils.findRequiredView(source, R.id.viewCiTop, "field 'viewCiTop'");
        target.aReadDetail_Layout_tvDiDownLoad = Utils.findRequiredViewAsType(source, R.id.aReadDetail_Layout_tvDiDownLoad, "field 'aReadDetail_Layout_tvDiDownLoad'", RelativeLayout.class);
        // Requires an ImageView at this id. Swapping the layout element for another view class
        // makes binding throw here.
        target.tvDiUpdateContent = Utils.findRequiredViewAsType(source, R.id.tvDiUpdateContent, "field 'tvDiUpdateContent'", ImageView.class);
        target.aReadDetail_Layout_Fill = Utils.findRequiredViewAsType(source, R.id.aReadDetail_Layout_Fill, "field 'aReadDetail_Layout_Fill'", RelativeLayout.class);
        target.aReadDetail_Layout_Recommend = Utils.findRequiredViewAsType(source, R.id.aReadDetail_Layout_Recommend, "field 'aReadDetail_Layout_Recommend'", RelativeLayout.class);
        target.aReadDetail_Layout_More = Utils.findRequiredViewAsType(source, R.id.aReadDetail_Layout_More, "field 'aReadDetail_Layout_More'", RelativeLayout.class);
        target.pvDiContent = Utils.findRequiredViewAsType(source, R.id.pvDiContent, "field 'pvDiContent'", PageView.class);
        target.rlDiTop = Utils.findRequiredViewAsType(source, R.id.rlDiTop, "field 'rlDiTop'", RelativeLayout.class);
        target.tvDiLeft = Utils.findRequiredViewAsType(source, R.id.tvDiLeft, "field 'tvDiLeft'", RelativeLayout.class);
        target.aReadDetail_Layout_AddBook = Utils.findRequiredViewAsType(source, R.id.aReadDetail_Layout_AddBook, "field 'aReadDetail_Layout_AddBook'", RelativeLayout.class);
        target.dovDiOperation = Utils.findRequiredViewAsType(source, R.id.dovDiOperation, "field 'dovDiOperation'", DetailOperationView.class);
    }

    @Override
    public void unbind() {
        ReadDetailActivity target = this.target;
        // The target reference doubles as the "still bound" flag; a second call throws instead of
        // nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewCiTop = null;
        target.aReadDetail_Layout_tvDiDownLoad = null;
        target.tvDiUpdateContent = null;
        target.aReadDetail_Layout_Fill = null;
        target.aReadDetail_Layout_Recommend = null;
        target.aReadDetail_Layout_More = null;
        target.pvDiContent = null;
        target.rlDiTop = null;
        target.tvDiLeft = null;
        target.aReadDetail_Layout_AddBook = null;
        target.dovDiOperation = null;
    }
}
