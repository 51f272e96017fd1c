/*
 * Lists purchase items in a list that supports loading more: each row inflates the auto-purchase
 * layout and shows the item's resource name and a rounded cover image.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.server.entity.Purchase;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoaderFactory;

import org.jetbrains.annotations.NotNull;

public class AutoPurchaseAdapter extends BaseAdapter<Purchase, AutoPurchaseAdapter.ViewHolder>
  implements LoadMoreModule {
  public AutoPurchaseAdapter(@NonNull Context context) {
    super(context, R.layout.read_auto_purchase);
  }

  @Override
  protected void convertItem(AutoPurchaseAdapter.ViewHolder holder, Purchase purchase) {
    holder.tvNovel.setText(purchase.getResourceName());
    // Loads the item's image URL through the shared image loader with a rounding value of 5, using
    // the adapter's context, into the poster view.
    ImageLoaderFactory.with(this.getContext()).loadRounded(purchase.getImgUrl(),5).into(holder.ivPoster);
  }

  public static class ViewHolder extends BaseViewHolder {
    @BindView(R2.id.tv_novel)
    TextView tvNovel;
    @BindView(R2.id.iv_poster)
    ImageView ivPoster;
    @BindView(R2.id.tv_close)
    TextView tvClose;

    public ViewHolder(@NotNull View view) {
      super(view);
      // Binding fills the three annotated fields from the inflated row; a row lacking any of them
      // fails when the holder is created.
      ButterKnife.bind(this, view);
    }
  }
}
