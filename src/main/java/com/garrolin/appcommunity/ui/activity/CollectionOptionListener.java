/*
 * Handles the collection option menu's report, delete and share entries for a
 * CollectionDetailActivity. Report opens a dialog whose chosen reason is sent with the current
 * collectionId; delete asks for confirmation through DeleteConfirmListener; share opens the share
 * dialog with a ShareListener only once the collection has loaded. It reads the activity's
 * package-visible fields directly.
 */
package com.garrolin.appcommunity.ui.activity;

import com.garrolin.appcommunity.ui.dialog.CollectionOptionDialog;
import com.garrolin.appcommunity.ui.dialog.ShareCollectionDialog;
import com.garrolin.libservice.ui.dialog.ReportDialog;

import dialog.DialogHelper;

class CollectionOptionListener implements CollectionOptionDialog.OnOptionClickListener {
  final CollectionDetailActivity activity;

  @Override
  public void onReport() {
    DialogHelper.showPopup(activity, new ReportDialog(activity, this::reportCollection));
  }

  @Override
  public void onDelete() {
    DialogHelper.showConfirm(activity, "确认删除书单？删除后无法恢复", "", "点错了", "删除", new DeleteConfirmListener(this));
  }

  CollectionOptionListener(CollectionDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onShare() {
    if (activity.collectionList != null) {
      DialogHelper.showPopup(activity, new ShareCollectionDialog(activity, activity.collectionList, activity, new ShareListener(this)));
    }

  }

  private void reportCollection(int reason) {
    activity.getPresenter().reportCollection3(activity.collectionId, 3, 1, reason);
  }
}
