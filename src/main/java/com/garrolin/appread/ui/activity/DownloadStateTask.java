/*
 * Checks off the main thread whether any chapter of the open book lacks a local cache, then on the
 * main thread enables or dims the download button and refreshes a visible chapter dialog.
 */
package com.garrolin.appread.ui.activity;

import com.blankj.utilcode.util.ThreadUtils;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.util.file.FileCacheUtil;

class DownloadStateTask extends ThreadUtils.SimpleTask<Boolean> {
  final ReadingActivity activity;

  DownloadStateTask(ReadingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Boolean result) {
    this.activity.ivDownload.setAlpha(result ? 1.0F : 0.4F);
    this.activity.ivDownload.setEnabled(result.booleanValue());
    if (this.activity.chapterDialog != null && this.activity.chapterDialog.isShow())
      this.activity.chapterDialog.notifyAdapter();
  }

  @Override
  public Boolean doInBackground() throws Throwable {
    // Stops at the first uncached chapter; an empty chapter list yields false, so the button ends
    // up dimmed to 0.4 and disabled.
    for (int i = 0; i < activity.chapterList.size(); i++) {
      if (!FileCacheUtil.isChapterCached((Chapter) activity.chapterList.get(i), this.activity.bookId))
        return true;
    }
    return false;
  }
}
