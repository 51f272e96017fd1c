/*
 * Connects a NovelCircleAdapter.TopLineHolder to the views of one banner item. The constructor
 * resolves the avatar, name, content and poster views from the item layout into the holder's
 * fields. unbind releases them again. The holder's constructor calls ButterKnife.bind, which
 * reaches this class for each new holder.
 */
package com.garrolin.appread.ui.adapter.banner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.libservice.component.user.HeaderView;

public class NovelCircleAdapter$TopLineHolder_ViewBinding implements Unbinder {
  private NovelCircleAdapter.TopLineHolder target;

  @UiThread
  public NovelCircleAdapter$TopLineHolder_ViewBinding(NovelCircleAdapter.TopLineHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NovelCircleAdapter.TopLineHolder target = this.target;
    // Calling unbind twice throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.ivPoster = null;
  }
}
