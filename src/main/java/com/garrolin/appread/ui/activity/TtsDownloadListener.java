/*
 * Handles the dialog offering a speech base-package download: cancel clears a window flag and
 * unbinds the listen service, while confirm starts the download with a nested listener that shows
 * progress in a download dialog, toasts on error and, when done, passes the stored voice list and
 * index to the activity's downloadVoice.
 */
package com.garrolin.appread.ui.activity;

import android.text.TextUtils;

import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.libservice.helper.manager.DownloadManager;
import com.garrolin.libservice.ui.dialog.CommonDialog;
import com.garrolin.libservice.ui.dialog.DownloadDialog;

import java.util.List;

import dialog.DialogHelper;

import toast.ToastHelper;

class TtsDownloadListener implements CommonDialog.OnCommonListener {
  final ReadingActivity activity;

  final List listenTts;

  final int index;

  TtsDownloadListener(ReadingActivity activity, List listenTts, int index) {
    this.activity = activity;
    this.listenTts = listenTts;
    this.index = index;
  }

  @Override
  public void onCancel() {
    // Window flag 128 is cleared only when the read settings' keep-on option is off.
    if (!ReadSettings.getInstance().isKeepOn())
      this.activity.getWindow().clearFlags(128);
    // hasLoaded is reset before unbinding so the connection is released once; unbinding a
    // connection that is not bound throws on Android.
    if (this.activity.listenServiceConnection != null && this.activity.hasLoaded) {
      this.activity.hasLoaded = false;
      this.activity.unbindService(this.activity.listenServiceConnection);
    }
  }

  @Override
  public void onConfirm() {
    DownloadManager.getInstance().downloadTtsModel("https://img.novel.example/tts/aispeech_tts_zh-cn.zip", new DownloadProgressListener(this));
  }

  class DownloadProgressListener implements DownloadManager.OnDownLoadListener {
    final TtsDownloadListener ttsListener;

    DownloadProgressListener(TtsDownloadListener ttsListener) {
      this.ttsListener = ttsListener;
    }

    @Override
    public void onError(Throwable throwable) {
      // Posted to the UI thread because the toast and the dialog must be touched there.
      this.ttsListener.activity.runOnUiThread(this::showErrorAndDismiss);
    }

    @Override
    public void onFinish() {
      this.ttsListener.activity.downloadVoice(this.ttsListener.listenTts, this.ttsListener.index);
    }

    @Override
    public void onProgress(int progress) {
      // Values of 99 or more show as 100, so 42 gives 42% and 99 gives 100%.
      String message = "下载基础包：" + ((progress >= 99) ? 100 : progress) + "%";
      // The last message is kept in the activity's chapterTitle field, so a repeated percentage
      // posts no UI work.
      if (!TextUtils.equals(message, this.ttsListener.activity.chapterTitle)) {
        this.ttsListener.activity.chapterTitle = message;
        this.ttsListener.activity.runOnUiThread(() -> showProgress(message));
      }
    }

    private void showErrorAndDismiss() {
      ToastHelper.show("下载异常，请重试");
      if (this.ttsListener.activity.downloadDialog != null && this.ttsListener.activity.downloadDialog.isShow())
        this.ttsListener.activity.downloadDialog.dismiss();
    }

    private void showProgress(String message) {
      // Updates the text of a dialog already shown; otherwise a new DownloadDialog is created and
      // shown through DialogHelper.
      if (this.ttsListener.activity.downloadDialog != null && this.ttsListener.activity.downloadDialog.isShow()) {
        this.ttsListener.activity.downloadDialog.setText(message);
      } else {
        this.ttsListener.activity.downloadDialog = new DownloadDialog(this.ttsListener.activity);
        DialogHelper.showPopup(this.ttsListener.activity, false, false, true, this.ttsListener.activity.downloadDialog);
      }
    }
  }
}
