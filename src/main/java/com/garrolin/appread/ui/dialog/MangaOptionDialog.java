/*
 * Bottom options panel for a manga reader. It shows the book's poster, title and author, and
 * offers auto-subscribe toggles, share and report. Each click reports a view id to the listener
 * and closes the panel; the listener acts on the choice, and the toggle states here are only what
 * the caller passed in. The layout is picked from the reader's landscape and night settings.
 */
package com.garrolin.appread.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.appread.R;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.NovelDetail;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.util.image.ImageLoaderFactory;

public class MangaOptionDialog extends BaseBottomDialog {

  @BindView(R.id.iv_poster)
  ImageView ivPoster;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_author)
  TextView tvAuthor;
  @BindView(R.id.iv_detail)
  ImageView ivDetail;
  @BindView(R.id.tv_auto_new)
  TextView tvAutoNew;
  @BindView(R.id.tv_auto_next)
  TextView tvAutoNext;
  @BindView(R.id.tv_share)
  TextView tvShare;
  @BindView(R.id.tv_report)
  TextView tvReport;
  private OnOptionsClickListener listener;
  private NovelDetail detail;
  /**
   * Auto-subscribe-next state from the caller; it is read only in initView and never changed here.
   */
  private boolean autoNext;
  private boolean autoNew;

  public MangaOptionDialog(@NonNull Context context, NovelDetail detail, boolean autoNew,
      boolean autoNext, OnOptionsClickListener listener) {
    super(context);
    this.detail = detail;
    this.autoNew = autoNew;
    this.autoNext = autoNext;
    this.listener = listener;
  }

  @Override
  public void initView() {
    // The selected state is the inverse of the flag. With autoNew on, the button is unselected and
    // labelled to turn it off; with autoNew off, it is selected and labelled to turn it on.
    if (autoNew) {
      tvAutoNew.setSelected(false);
    } else {
      tvAutoNew.setSelected(true);
    }
    if (autoNext) {
      tvAutoNext.setSelected(false);
    } else {
      tvAutoNext.setSelected(true);
    }
    // The newline in each label splits it over two lines.
    tvAutoNew.setText(autoNew ? "关闭自动\n订阅最新话" : "开启自动\n订阅最新话");
    tvAutoNext.setText(autoNext ? "关闭自动\n订阅下一话" : "开启自动\n订阅下一话");
    // With a null detail, the title, author and poster keep whatever the layout shows.
    if (detail != null) {
      tvTitle.setText(detail.getBookName());
      tvAuthor.setText(detail.getAuthorName());
      ImageLoaderFactory.with(getContext())
          .load(detail.getImgUrl(), 4)
          .into(ivPoster);
    }
  }

  @Override
  public int getLayoutId() {
    // There are four layouts: landscape and portrait, each in a night or yellow variant. For
    // example, landscape with night mode gives read_dialog_option_manga_night_land.
    if (ReadSettings.getInstance().isMangaLand()) {
      return ReadSettings.getInstance().isModeNight() ? R.layout.read_dialog_option_manga_night_land
          : R.layout.read_dialog_option_manga_yellow_land;
    } else {
      return ReadSettings.getInstance().isModeNight() ? R.layout.read_dialog_option_manga_night
          : R.layout.read_dialog_option_manga_yellow;
    }
  }

  @Override
  public void initListener() {

  }

  @Override
  public void initData() {

  }

  @OnClick({R.id.iv_poster, R.id.tv_title, R.id.iv_detail, R.id.tv_auto_next, R.id.tv_auto_new,
      R.id.tv_share, R.id.tv_report})
  public void onClick(View view) {
    // Poster, title and detail all report R.id.iv_poster, so the listener sees one id for all
    // three.
    if (view.getId() == R.id.iv_poster) {
      if (listener != null) {
        listener.onClick(R.id.iv_poster);
      }
      // Every branch dismisses even when the listener is null, so a handled click always closes
      // the panel.
      dismiss();
    } else if (view.getId() == R.id.tv_title) {
      if (listener != null) {
        listener.onClick(R.id.iv_poster);
      }
      dismiss();
    } else if (view.getId() == R.id.iv_detail) {
      if (listener != null) {
        listener.onClick(R.id.iv_poster);
      }
      dismiss();
    } else if (view.getId() == R.id.tv_auto_next) {
      if (listener != null) {
        listener.onClick(R.id.tv_auto_next);
      }
      dismiss();
    } else if (view.getId() == R.id.tv_auto_new) {
      if (listener != null) {
        listener.onClick(R.id.tv_auto_new);
      }
      dismiss();
    } else if (view.getId() == R.id.tv_share) {
      if (listener != null) {
        listener.onClick(R.id.tv_share);
      }
      dismiss();
    } else if (view.getId() == R.id.tv_report) {
      if (listener != null) {
        listener.onClick(R.id.tv_report);
      }
      dismiss();
    }
  }

  public interface OnOptionsClickListener {

    void onClick(int id);
  }
}
