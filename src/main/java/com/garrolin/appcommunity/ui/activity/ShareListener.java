/*
 * Sends the share request for the loaded collection 2000 ms after the share dialog opened from the
 * option menu is confirmed, posted on tvShare. Cancel does nothing.
 */
package com.garrolin.appcommunity.ui.activity;

import com.garrolin.libbase.base.dialog.BaseBottomDialog;

class ShareListener implements BaseBottomDialog.OnCommonListener {
  final CollectionOptionListener listener;
  ShareListener(CollectionOptionListener listener) {
    this.listener = listener;
  }

  @Override
  public void onCancel() {
  }

  @Override
  public void onConfirm() {
    listener.activity.tvShare.postDelayed(this::shareCollection, 2000L);
  }

  private void shareCollection() {
    listener.activity.getPresenter().share3(listener.activity.collectionList.getListId());
  }
}
