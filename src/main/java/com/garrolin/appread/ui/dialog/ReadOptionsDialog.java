/*
 * Keeps the book detail, the two auto-subscription flags and a listener from the constructor.
 * initView() renders labels from them and from the global ReadSettings, and onClick() passes the
 * tapped id to the listener and then closes. Nothing in this class updates the flags after
 * construction, so the labels reflect the state at the time the dialog was built.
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
import com.garrolin.appread.server.entity.reading.SegmentMode;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.util.image.ImageLoaderFactory;

/**
 * Options sheet of the novel reader: book header, comments, segment comments, auto subscription,
 * share, refresh, download and report. Each option hands its view id to the reader and closes.
 */
public class ReadOptionsDialog extends BaseBottomDialog {

  @BindView(R.id.iv_poster)
  ImageView ivPoster;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_author)
  TextView tvAuthor;
  @BindView(R.id.tv_comment)
  TextView tvComment;
  @BindView(R.id.tv_segment)
  TextView tvSegment;
  @BindView(R.id.tv_auto_new)
  TextView tvAutoNew;
  @BindView(R.id.tv_auto_next)
  TextView tvAutoNext;
  @BindView(R.id.tv_share)
  TextView tvShare;
  @BindView(R.id.tv_refresh)
  TextView tvRefresh;
  @BindView(R.id.tv_download)
  TextView tvDownload;
  @BindView(R.id.tv_report)
  TextView tvReport;
  private OnOptionsClickListener listener;
  private NovelDetail detail;
  /**
   * Captured once in the constructor; nothing in this class writes them again.
   */
  private boolean autoNew;
  private boolean autoNext;

  public ReadOptionsDialog(@NonNull Context context, NovelDetail detail, boolean autoNew,
      boolean autoNext, OnOptionsClickListener listener) {
    super(context);
    this.detail = detail;
    this.autoNew = autoNew;
    this.autoNext = autoNext;
    this.listener = listener;
  }

  @Override
  public void initView() {
    // Needs the @BindView fields already bound, or this first call throws NullPointerException.
    // Both the selected state and the label follow the flag, and each label offers the opposite
    // action, so true shows the turn-off wording.
    tvAutoNew.setSelected(autoNew);
    tvAutoNext.setSelected(autoNext);
    tvAutoNew.setText(autoNew ? "关闭自动订阅最新章" : "开启自动订阅最新章");
    tvAutoNext.setText(autoNext ? "关闭自动订阅下一章" : "开启自动订阅下一章");
    // The segment label offers to turn off for any mode other than HIDE; no selected state is set
    // for it.
    tvSegment.setText(ReadSettings.getInstance().getSegmentMode() != SegmentMode.HIDE ? "关闭次元说" : "开启次元说");
    // A null detail leaves the title, author and poster as the layout defines them.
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
    // Each page style names its own options layout.
    return ReadSettings.getInstance().getBgStyle().getReadOptionDialog();
  }

  @Override
  public void initListener() {

  }

  @Override
  public void initData() {

  }

  @OnClick({R.id.iv_poster, R.id.tv_title, R.id.tv_comment, R.id.tv_segment, R.id.tv_auto_new, R.id.tv_auto_next, R.id.tv_share, R.id.tv_refresh, R.id.tv_download, R.id.tv_report})
  public void onClick(View view) {
    // Title taps open the book like the poster does.
    int id = view.getId() == R.id.tv_title ? R.id.iv_poster : view.getId();
    // With a null listener the tap only closes the sheet.
    if (listener != null) {
      listener.onClick(id);
    }
    // Dismiss follows the callback, so the listener runs while the sheet is still showing. It runs
    // for every option, including the two toggles, which this class does not flip itself.
    dismiss();
  }

  /**
   * Receives one of the clicked ids, with R.id.tv_title already mapped to R.id.iv_poster, so nine
   * distinct values can arrive.
   */
  public interface OnOptionsClickListener {

    void onClick(int id);
  }
}
