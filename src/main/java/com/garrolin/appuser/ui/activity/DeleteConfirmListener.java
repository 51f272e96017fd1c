/*
 * Confirmation callback for deleting one reading-history row: on confirm it passes the record's
 * id, its book id and the row position to the history screen's presenter, and cancel does nothing.
 */
package com.garrolin.appuser.ui.activity;

import com.garrolin.appuser.server.entity.ReadHistory;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;

class DeleteConfirmListener implements BaseBottomDialog.OnCommonListener {
    final HistoryActivity activity;
    final ReadHistory history;
    final int position;

    DeleteConfirmListener(final HistoryActivity activity, final ReadHistory history, final int position) {
        this.activity = activity;
        this.history = history;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        this.activity.getPresenter().deleteHistory(this.history.getRecordId(), this.history.getBookId(), this.position);
    }

    @Override
    public void onCancel() {
    }
}
