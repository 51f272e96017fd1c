/*
 * Confirming switches segment display to hidden: the mode is stored in the shared read settings,
 * an existing page loader is asked to refresh its segment mode, and the segment label is updated;
 * cancel does nothing.
 */
package com.garrolin.appread.ui.activity;

import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.reading.SegmentMode;
import com.garrolin.libservice.ui.dialog.CommonDialog;

class SegmentHideListener implements CommonDialog.OnCommonListener {
  final ReadingActivity activity;

  SegmentHideListener(ReadingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel() {}

  @Override
  public void onConfirm() {
    ReadSettings.getInstance().setSegmentMode(SegmentMode.HIDE);
    if (this.activity.pageLoader != null)
      this.activity.pageLoader.refreshSegmentMode();
    this.activity.tvSegment.setText("隐藏");
  }
}
