/*
 * Connects a BlogHeader to its layout. The constructor looks up each annotated view by id in
 * source, casts it to the field's type, stores it on the target and wires the poster to
 * target.onClick. unbind reverses this by clearing every view field and the click listener, and
 * may run only once.
 */
package com.garrolin.appcommunity.component.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaeger.ninegridimageview.NineGridImageView;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.BlogImageView;
import com.garrolin.appcommunity.component.FollowStrokeButton;
import com.garrolin.appcommunity.component.MyTagView;
import com.garrolin.libservice.component.community.SortView;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.component.user.UserTagView;

public class BlogHeader_ViewBinding implements Unbinder {
  private BlogHeader target;

  /**
   * Poster view kept so unbind can remove its click listener.
   */
  private View view1;

  @UiThread
  public BlogHeader_ViewBinding(BlogHeader target) {
    // Searches the header's own view tree.
    this(target, target);
  }

  @UiThread
  public BlogHeader_ViewBinding(final BlogHeader target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout that lacks one of these ids fails here at bind time.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.viewFollow = Utils.findRequiredViewAsType(source, R.id.view_follow, "field 'viewFollow'", FollowStrokeButton.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.nglImages = Utils.findRequiredViewAsType(source, R.id.ngl_images, "field 'nglImages'", NineGridImageView.class);
    target.viewTag = Utils.findRequiredViewAsType(source, R.id.viewTag, "field 'viewTag'", MyTagView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.viewSort = Utils.findRequiredViewAsType(source, R.id.viewSort, "field 'viewSort'", SortView.class);
    // The poster is found and cast in two steps because the same view also gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_poster, "field 'ivPoster' and method 'onClick'");
    target.ivPoster = Utils.castView(view, R.id.iv_poster, "field 'ivPoster'", BlogImageView.class);
    view1 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap opens a single preview.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewUserTag = Utils.findRequiredViewAsType(source, R.id.viewUserTag, "field 'viewUserTag'", UserTagView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.ivFrame = Utils.findRequiredViewAsType(source, R.id.iv_frame, "field 'ivFrame'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogHeader target = this.target;
    // A second unbind throws instead of quietly running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.viewFollow = null;
    target.tvContent = null;
    target.nglImages = null;
    target.viewTag = null;
    target.tvCount = null;
    target.viewSort = null;
    target.ivPoster = null;
    target.viewUserTag = null;
    target.tvTop = null;
    target.ivFrame = null;
    target.llItem = null;

    // Removing the listener stops the poster from calling into the header after unbinding.
    view1.setOnClickListener(null);
    view1 = null;
  }
}
