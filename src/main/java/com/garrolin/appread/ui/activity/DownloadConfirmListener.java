/*
 * Relays the two buttons of a common dialog to a download-confirmation callback: cancel calls the
 * callback's onCancel, confirm calls its onConfirm, and nothing else happens in between.
 */
package com.garrolin.appread.ui.activity;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.garrolin.libservice.ui.dialog.CommonDialog;

class DownloadConfirmListener implements CommonDialog.OnCommonListener {
  final ReadingActivity activity;

  final DownloadConfirmCallBack callback;

  DownloadConfirmListener(ReadingActivity activity, DownloadConfirmCallBack callback) {
    this.activity = activity;
    this.callback = callback;
  }

  @Override
  public void onCancel() {
    this.callback.onCancel();
  }

  @Override
  public void onConfirm() {
    this.callback.onConfirm();
  }
}
