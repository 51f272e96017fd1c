/*
 * Bottom dialog where the user types a custom quantity for a gift and confirms it with one button,
 * whose label depends on type. initView sizes the content to 80% of the screen, labels the button
 * and focuses the input, and initListener opens the soft keyboard shortly afterwards. On send, the
 * parsed number goes to the listener together with type and gift. The keyboard is hidden whenever
 * the dialog closes.
 */
package com.garrolin.appread.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.garrolin.appread.R;
import com.garrolin.appread.component.NumEditText;
import com.garrolin.appread.server.entity.ItemGift;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libservice.server.entity.user.UserAccount;

import app.state.ThemeManager;

public class GiftNumDialog extends BaseBottomDialog {

  @BindView(R.id.etNum)
  NumEditText etNum;
  @BindView(R.id.tv_send)
  TextView tvSend;
  @BindView(R.id.ll_content)
  LinearLayout llContent;

  private ItemGift gift;
  private UserAccount account;
  /**
   * 0 labels the send button as a tip, 1 as an update request, and any other value as a vote. The
   * value is passed back to the listener unchanged.
   */
  private int type;
  private OnGiftCustomListener customListener;

  public GiftNumDialog(@NonNull Context context, int type, ItemGift gift, UserAccount account,
      OnGiftCustomListener listener) {
    super(context);
    this.type = type;
    this.account = account;
    this.gift = gift;
    customListener = listener;
  }

  @Override
  public void initView() {
    ViewGroup.LayoutParams layoutParams = llContent.getLayoutParams();
    // Content width is 80% of the screen width, truncated to int; on a 1080-pixel screen that is
    // 864.
    layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8f);
    llContent.setLayoutParams(layoutParams);

    if (type == 0) {
      tvSend.setText("打赏");
    } else if (type == 1) {
      tvSend.setText("催更");
    } else {
      tvSend.setText("投票");
    }
    etNum.requestFocus();
  }

  @Override
  public int getLayoutId() {
    return ThemeManager.getInstance().isNightMode() ? R.layout.read_dialog_gift_num_night : R.layout.read_dialog_gift_num;
  }

  @Override
  public void initListener() {
    // Opens the keyboard 100 ms later through the input view's post queue instead of at once.
    etNum.postDelayed(this::showKeyboard, 100);
  }

  @Override
  public void initData() {

  }

  @OnClick({R.id.tv_send})
  public void onClick(View view) {
    if (view.getId() == R.id.tv_send) {
      try {
        // Empty or non-numeric text makes parseInt throw, and the empty catch swallows it, so
        // nothing is sent and the dialog stays open. For "12" the listener gets num 12.
        int num = Integer.parseInt(etNum.getEditableText().toString());
        if (customListener != null) {
          customListener.onCustom(type, gift, num);
          // Dismiss runs only inside the listener check, so with a null listener the dialog stays
          // open after send.
          dismiss();
        }
      } catch (Exception e) {
      }
    }
  }

  @Override
  protected void onDismiss() {
    super.onDismiss();
    // Hides the keyboard opened in initListener whenever the dialog closes, whether through send
    // or another way.
    KeyboardUtils.hideSoftInput(etNum);
  }

  private void showKeyboard() {
    KeyboardUtils.showSoftInput(etNum);
  }

  public interface OnGiftCustomListener {

    void onCustom(int type, ItemGift gift, int num);
  }
}
