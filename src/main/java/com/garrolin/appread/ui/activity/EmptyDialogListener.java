/*
 * Supplies a bottom-dialog listener whose cancel and confirm callbacks both do nothing, for
 * dialogs that need no response to either button.
 */
package com.garrolin.appread.ui.activity;

import com.garrolin.libbase.base.dialog.BaseBottomDialog;

class EmptyDialogListener implements BaseBottomDialog.OnCommonListener {
  final ReadingActivity activity;

  EmptyDialogListener(ReadingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel() {}

  @Override
  public void onConfirm() {}
}
