/*
 * Finds the five views of one bonus-ranking row by resource id and stores them in the fields of a
 * BonusUserAdapter.ViewHolder. unbind sets them back to null. Only one unbind is allowed per
 * binding, because it also clears the stored holder.
 */
package com.garrolin.appmsg.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appmsg.R;
import com.garrolin.libservice.component.user.HeaderView;

public class BonusUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BonusUserAdapter.ViewHolder holder;

  @UiThread
  public BonusUserAdapter$ViewHolder_ViewBinding(BonusUserAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    // The avatar slot must be a HeaderView. If the layout has a plain ImageView with this id, the
    // typed lookup fails.
    holder.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    holder.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);
    holder.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BonusUserAdapter.ViewHolder holder = this.holder;
    // A null holder shows that unbind already ran, so a repeated call throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder reference is cleared first, which marks this binding as spent.
    this.holder = null;

    holder.ivTop = null;
    holder.ivHead = null;
    holder.tvBonus = null;
    holder.tvCount = null;
    holder.tvName = null;
  }
}
