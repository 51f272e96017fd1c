/*
 * Offers four selectable text tabs that filter by book type. The tabs are held as a list whose
 * index order comes from the binding. A tap reports a book type string to the sort listener and
 * moves the selection to that tab. initViews preselects a tab from the bookType string given to
 * the constructor. The layout resource depends on whether the theme is in night mode.
 */
package com.garrolin.appcommunity.component.header;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindViews;
import butterknife.OnClick;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.libbase.base.view.BaseView;

import app.state.ThemeManager;

import java.util.List;

public class TagNovelHeader extends BaseView {
  /**
   * The order of these ids fixes list indices 0 to 3, which setCurrent, initViews and onClick all
   * rely on.
   */
  @BindViews({
      R2.id.tv_all,
      R2.id.tv_boy,
      R2.id.tv_girl,
      R2.id.tv_manga
  })
  List<TextView> mViews;
  private OnTagNovelSortListener sortListener;
  private String bookType;

  public TagNovelHeader(@NonNull Context context, String bookType) {
    this(context, null, 0);
    // bookType is assigned only after the chained constructor, and so after the super constructor,
    // has returned.
    this.bookType = bookType;
  }

  public TagNovelHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Clears every tab and then selects one, so exactly one stays selected. position must be between
   * 0 and mViews.size() - 1, or get throws.
   */
  private void setCurrent(int position) {
    for (int i = 0; i < mViews.size(); i++) {
      mViews.get(i).setSelected(false);
    }
    mViews.get(position).setSelected(true);
  }

  @Override
  protected void initViews() {
    // Select the tab matching the book type
    if (TextUtils.equals(bookType, "1")) {
      setCurrent(1);
    } else if (TextUtils.equals(bookType, "2")) {
      setCurrent(3);
    } else if (TextUtils.equals(bookType, "4")) {
      setCurrent(2);
    } else {
      setCurrent(0);
    }
  }

  @Override
  protected int getLayoutId() {
    // Picks the night or day layout according to ThemeManager's mode when the resource id is asked
    // for.
    return ThemeManager.getInstance().isModeNight() ? R.layout.community_header_tag_novel_night : R.layout.community_header_tag_novel;
  }

  @OnClick({
      R2.id.tv_all,
      R2.id.tv_boy,
      R2.id.tv_girl,
      R2.id.tv_manga,
  })
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.tv_all) {
      // tv_all reports null instead of a type string. The listener is notified before the
      // selection changes.
      if (sortListener != null) sortListener.onSort(null);
      setCurrent(0);
    } else if (id == R.id.tv_boy) {
      if (sortListener != null) sortListener.onSort("1");
      setCurrent(1);
    } else if (id == R.id.tv_girl) {
      if (sortListener != null) sortListener.onSort("4");
      setCurrent(2);
    } else if (id == R.id.tv_manga) {
      if (sortListener != null) sortListener.onSort("2");
      setCurrent(3);
    }
  }

  public void setOnTagNovelSortListener(OnTagNovelSortListener listener) {
    sortListener = listener;
  }

  public interface OnTagNovelSortListener {
    void onSort(String bookType);
  }
}
