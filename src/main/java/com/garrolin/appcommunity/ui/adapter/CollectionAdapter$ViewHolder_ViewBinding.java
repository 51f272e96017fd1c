/*
 * Looks up the twenty-one views of a collection row and stores them on
 * CollectionAdapter.ViewHolder, then clears them again on unbind. ButterKnife.bind in the holder
 * constructor creates this object, so every lookup runs once per holder, not once per bind.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libservice.component.user.HeaderView;

public class CollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectionAdapter.ViewHolder target;

  /**
   * Runs on the UI thread, as the annotation states, because it reads views out of the inflated
   * row.
   */
  @UiThread
  public CollectionAdapter$ViewHolder_ViewBinding(CollectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view there has another type. The
    // quoted field name goes into that error message, so a layout change fails here when the
    // holder is created rather than later during binding.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivOption = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'ivOption'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.llFrame = Utils.findRequiredViewAsType(source, R.id.ll_frame, "field 'llFrame'", LinearLayout.class);
    target.ivFrame = Utils.findRequiredViewAsType(source, R.id.iv_frame, "field 'ivFrame'", ImageView.class);
    // The four cover slots and four title slots are fetched as matching pairs. CollectionAdapter
    // shows slot n only when the item has at least n books, and it hides the whole strip held here
    // when there are none.
    target.llBooks = Utils.findRequiredViewAsType(source, R.id.ll_books, "field 'llBooks'", LinearLayout.class);
    target.ivList1 = Utils.findRequiredViewAsType(source, R.id.iv_list_1, "field 'ivList1'", MyImageView.class);
    target.ivList2 = Utils.findRequiredViewAsType(source, R.id.iv_list_2, "field 'ivList2'", MyImageView.class);
    target.ivList3 = Utils.findRequiredViewAsType(source, R.id.iv_list_3, "field 'ivList3'", MyImageView.class);
    target.ivList4 = Utils.findRequiredViewAsType(source, R.id.iv_list_4, "field 'ivList4'", MyImageView.class);
    target.tvList1 = Utils.findRequiredViewAsType(source, R.id.tv_list_1, "field 'tvList1'", TextView.class);
    target.tvList2 = Utils.findRequiredViewAsType(source, R.id.tv_list_2, "field 'tvList2'", TextView.class);
    target.tvList3 = Utils.findRequiredViewAsType(source, R.id.tv_list_3, "field 'tvList3'", TextView.class);
    target.tvList4 = Utils.findRequiredViewAsType(source, R.id.tv_list_4, "field 'tvList4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeat call throw instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view reference is dropped, so the holder no longer points into the row's view tree
    // after unbinding.
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.ivOption = null;
    target.tvContent = null;
    target.tvTitle = null;
    target.tvShare = null;
    target.tvComment = null;
    target.tvStar = null;
    target.tvTop = null;
    target.llFrame = null;
    target.ivFrame = null;
    target.llBooks = null;
    target.ivList1 = null;
    target.ivList2 = null;
    target.ivList3 = null;
    target.ivList4 = null;
    target.tvList1 = null;
    target.tvList2 = null;
    target.tvList3 = null;
    target.tvList4 = null;
  }
}
