/*
 * Implements the bottom-dialog listener for MangaActivity; it stores the activity, but its cancel
 * and confirm callbacks do nothing.
 */
package com.garrolin.appread.ui.activity;

import com.garrolin.libbase.base.dialog.BaseBottomDialog;

class MangaActivityDialogListener implements BaseBottomDialog.OnCommonListener {
  final MangaActivity activity;

  MangaActivityDialogListener(final MangaActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel() {
  }

  @Override
  public void onConfirm() {
  }
}
