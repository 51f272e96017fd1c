/*
 * Shows a bottom sheet for buying one manga chapter. It displays the chapter name, a price label
 * that says whether the balance covers the discounted price, the current time, and the user's VIP
 * level name. The subscribe, batch and auto-toggle actions report through OnBatchClickListener.
 * Subscribe passes the auto toggle's current selection, and the batch action is throttled. The
 * user link opens a member web page without closing the dialog.
 */
package com.garrolin.appread.ui.dialog;

import app.text.StringUtils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.garrolin.appread.R;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libservice.helper.manager.ClickThrottle;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.user.UserAccount;

public class SingleMangaDialog extends BaseBottomDialog {
  @BindView(R.id.tv_info)
  TextView tvInfo;
  @BindView(R.id.tv_auto)
  TextView tvAuto;
  @BindView(R.id.tv_subscribe)
  TextView tvSubscribe;
  @BindView(R.id.tv_batch)
  TextView tvBatch;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.tv_user)
  TextView tvUser;
  @BindView(R.id.tv_chapter)
  TextView tvChapter;
  private OnBatchClickListener listener;
  private Chapter chapter;
  private UserAccount account;
  /**
   * Starts from the caller's value and flips on each auto tap; the tvAuto selected state mirrors
   * it.
   */
  private boolean autoMode;
  /**
   * Only affects the day layout choice: yellow while reading, white otherwise.
   */
  private boolean reading;

  /**
   * onSingle receives the chapter and whether auto-next is selected, and onBatch receives only the
   * chapter.
   */
  public interface OnBatchClickListener {
    void onSingle(Chapter chapter, boolean autoNext);

    void onBatch(Chapter chapter);
  }

  public SingleMangaDialog(@NonNull Context context, Chapter chapter, UserAccount account, boolean autoMode, boolean reading, OnBatchClickListener listener) {
    super(context);
    this.chapter = chapter;
    this.account = account;
    this.autoMode = autoMode;
    this.reading = reading;
    this.listener = listener;
  }

  @Override
  public void initData() {

  }

  @Override
  public void initView() {
    tvChapter.setText(chapter.getChapterName());
    if (account != null) {
      // The price is the chapter price passed through discountPrice with the account discount
      // parsed as a double. A balance below that value switches the label to the
      // insufficient-balance text. A null or non-numeric discount makes parseDouble throw here.
      if (account.getTotal() < StringUtils.discountPrice(chapter.getPrice(), Double.parseDouble(account.getDiscount()))) {
        //余额不足
        tvSubscribe.setText("余额不足：" + StringUtils.discountPrice(chapter.getPrice(), Double.parseDouble(account.getDiscount())) + "书币");
      } else {
        tvSubscribe.setText("订阅本话：" + StringUtils.discountPrice(chapter.getPrice(), Double.parseDouble(account.getDiscount())) + "书币");
      }
    } else {
      // Without an account, the price uses a discount factor of 1.0 and the subscribe wording is
      // always shown.
      tvSubscribe.setText("订阅本话：" + StringUtils.discountPrice(chapter.getPrice(), Double.parseDouble("1.0d")) + "书币");
    }
    tvAuto.setSelected(autoMode);
    // The time is captured once when the view is built, so it does not update while the dialog
    // stays open.
    tvTime.setText(TimeUtils.millis2String(System.currentTimeMillis(), "HH:mm"));
    if (account != null) {
      tvUser.setText(account.getVipLevelName());
    }
  }

  @Override
  public void initListener() {

  }

  @Override
  public int getLayoutId() {
    if (!reading) {
      // Night mode gives the same layout whether or not reading is set.
      return ReadSettings.getInstance().isModeNight() ? R.layout.read_dialog_single_manga_night : R.layout.read_dialog_single_manga_white;
    } else {
      return ReadSettings.getInstance().isModeNight() ? R.layout.read_dialog_single_manga_night : R.layout.read_dialog_single_manga_yellow;
    }
  }

  @OnClick({R.id.tv_auto, R.id.tv_subscribe, R.id.tv_batch, R.id.tv_user})
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.tv_subscribe) {
      if (listener != null) {
        // Reads the toggle's selected state rather than autoMode; both are updated together on
        // each auto tap.
        listener.onSingle(chapter, tvAuto.isSelected());
      }
      dismiss();
    } else if (id == R.id.tv_batch) {
      // A throttled click returns before the listener and dismiss, so the dialog stays open.
      if (!ClickThrottle.getInstance().isClickAllowed()) return;
      if (listener != null) {
        listener.onBatch(chapter);
      }
      dismiss();
    } else if (id == R.id.tv_user) {
      // The route gets a relative member URL, and the dialog is not dismissed.
      ARouter.getInstance().build("/service/web").withString("url", "/member?theme=1")
          .navigation();
    } else if (id == R.id.tv_auto) {
      autoMode = !autoMode;
      tvAuto.setSelected(autoMode);
    }
  }
}
