/*
 * Binds TagActivity's views under a source view into its fields and routes clicks on aTag_Img_Back
 * to the activity's aTag_Img_Back method, which closes the screen. Every lookup is required and
 * throws if an id is missing or has the wrong type. unbind nulls the fields and removes the
 * listener, and throws on a second call.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garrolin.rb.R;
import com.garrolin.rb.jd_core.ui.controlview.MyScrollView;

public class TagActivity_ViewBinding implements Unbinder {
  private TagActivity target;

  /**
   * Holds the back view so its listener can be removed in unbind; the activity keeps no field for
   * this view.
   */
  private View view7f0801eb;

  public TagActivity_ViewBinding(TagActivity target) {
    // Searching from the decor view reaches every view in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public TagActivity_ViewBinding(final TagActivity target, View source) {
    this.target = target;

    View view;
    target.noHaveDate_Layout = Utils.findRequiredViewAsType(source, R.id.noHaveDate_Layout, "field 'noHaveDate_Layout'", RelativeLayout.class);
    target.aTag_Txt_Txt1 = Utils.findRequiredViewAsType(source, R.id.aTag_Txt_Txt1, "field 'aTag_Txt_Txt1'", TextView.class);
    target.aTag_Refresh = Utils.findRequiredViewAsType(source, R.id.aTag_Refresh, "field 'aTag_Refresh'", SmartRefreshLayout.class);
    target.aTag_ScrllView = Utils.findRequiredViewAsType(source, R.id.aTag_ScrllView, "field 'aTag_ScrllView'", MyScrollView.class);
    target.aTag_Recycle_Book = Utils.findRequiredViewAsType(source, R.id.aTag_Recycle_Book, "field 'aTag_Recycle_Book'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.aTag_Img_Back, "method 'aTag_Img_Back'");
    view7f0801eb = view;
    // The debouncing listener ignores repeated clicks until the main thread re-enables it, so a
    // double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aTag_Img_Back();
      }
    });
  }

  @Override
  public void unbind() {
    TagActivity target = this.target;
    // A null target means the bindings were already released by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noHaveDate_Layout = null;
    target.aTag_Txt_Txt1 = null;
    target.aTag_Refresh = null;
    target.aTag_ScrllView = null;
    target.aTag_Recycle_Book = null;

    // Clearing the listener releases the anonymous listener's reference to the activity.
    view7f0801eb.setOnClickListener(null);
    view7f0801eb = null;
  }
}
