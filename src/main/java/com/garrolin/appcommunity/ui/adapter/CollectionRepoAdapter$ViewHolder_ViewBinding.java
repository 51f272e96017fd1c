/*
 * Looks up each view of a book-collection row by resource id and assigns it into the matching
 * field of a CollectionRepoAdapter.ViewHolder, then nulls those same fields on unbind. The
 * constructor fills all sixteen fields in one pass. unbind works only once per binding: it clears
 * target first, so a second call finds null and throws IllegalStateException.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libbase.widget.MyImageView;

public class CollectionRepoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; reset to null by unbind, which is how a repeated unbind is detected.
   */
  private CollectionRepoAdapter.ViewHolder target;

  @UiThread
  public CollectionRepoAdapter$ViewHolder_ViewBinding(CollectionRepoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the field string in its message, when an id is missing
    // from source or the view has another type, so a layout lacking any of these sixteen views
    // cannot be bound at all.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llFrame = Utils.findRequiredViewAsType(source, R.id.ll_frame, "field 'llFrame'", LinearLayout.class);
    target.llBooks = Utils.findRequiredViewAsType(source, R.id.ll_books, "field 'llBooks'", LinearLayout.class);
    target.ivList1 = Utils.findRequiredViewAsType(source, R.id.iv_list_1, "field 'ivList1'", MyImageView.class);
    target.ivList2 = Utils.findRequiredViewAsType(source, R.id.iv_list_2, "field 'ivList2'", MyImageView.class);
    target.ivList3 = Utils.findRequiredViewAsType(source, R.id.iv_list_3, "field 'ivList3'", MyImageView.class);
    target.ivList4 = Utils.findRequiredViewAsType(source, R.id.iv_list_4, "field 'ivList4'", MyImageView.class);
    target.tvList1 = Utils.findRequiredViewAsType(source, R.id.tv_list_1, "field 'tvList1'", TextView.class);
    target.tvAuthor1 = Utils.findRequiredViewAsType(source, R.id.tv_author_1, "field 'tvAuthor1'", TextView.class);
    target.tvAuthor2 = Utils.findRequiredViewAsType(source, R.id.tv_author_2, "field 'tvAuthor2'", TextView.class);
    target.tvAuthor3 = Utils.findRequiredViewAsType(source, R.id.tv_author_3, "field 'tvAuthor3'", TextView.class);
    target.tvAuthor4 = Utils.findRequiredViewAsType(source, R.id.tv_author_4, "field 'tvAuthor4'", TextView.class);
    target.tvList2 = Utils.findRequiredViewAsType(source, R.id.tv_list_2, "field 'tvList2'", TextView.class);
    target.tvList3 = Utils.findRequiredViewAsType(source, R.id.tv_list_3, "field 'tvList3'", TextView.class);
    target.tvList4 = Utils.findRequiredViewAsType(source, R.id.tv_list_4, "field 'tvList4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the fields can still be nulled after this.target has been cleared.
    CollectionRepoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference drops the holder's hold on the row's views even while the
    // holder object itself stays referenced.
    target.tvContent = null;
    target.tvTitle = null;
    target.llFrame = null;
    target.llBooks = null;
    target.ivList1 = null;
    target.ivList2 = null;
    target.ivList3 = null;
    target.ivList4 = null;
    target.tvList1 = null;
    target.tvAuthor1 = null;
    target.tvAuthor2 = null;
    target.tvAuthor3 = null;
    target.tvAuthor4 = null;
    target.tvList2 = null;
    target.tvList3 = null;
    target.tvList4 = null;
  }
}
