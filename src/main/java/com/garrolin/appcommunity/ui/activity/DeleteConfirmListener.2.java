package com.garrolin.appcommunity.ui.activity;

import com.garrolin.libservice.ui.dialog.CommonDialog;

class DeleteConfirmListener implements CommonDialog.OnCommonListener {
  final CollectionOptionListener listener;

  @Override
  public void onCancel() {
  }

  DeleteConfirmListener(CollectionOptionListener listener) {
    this.listener = listener;
  }

  @Override
  public void onConfirm() {
    // Deletes by the current collectionId; success calls onDelete, which posts 119 and closes the
    // screen.
    listener.activity.getPresenter().deleteCollection5(listener.activity.collectionId);
  }
}
