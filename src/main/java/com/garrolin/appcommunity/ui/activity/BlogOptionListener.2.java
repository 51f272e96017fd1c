package com.garrolin.appcommunity.ui.activity;

import com.garrolin.appcommunity.ui.dialog.BlogListOptionDialog;
import com.garrolin.libservice.ui.dialog.ReportDialog;

import dialog.DialogHelper;

// Delete and report callbacks of the option dialog of a blog in the list
class BlogOptionListener implements BlogListOptionDialog.OnOptionClickListener {
    final com.garrolin.appcommunity.ui.activity.CircleActivity activity;
    final int position;

    /**
     * Holds the row position so the delete result can remove that row from the list.
     */
    BlogOptionListener(final com.garrolin.appcommunity.ui.activity.CircleActivity activity, final int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onDelete(int id) {
        activity.getPresenter().deleteBlog(id, position);
    }

    @Override
    public void onReport(int id) {
        ReportDialog dialog = new ReportDialog(activity, reason -> reportBlog(id, reason));
        DialogHelper.showDialog(activity, dialog);
    }

    private void reportBlog(int id, int reason) {
        // The report is sent with fixed type values 3 and 1 plus the reason chosen in the dialog.
        activity.getPresenter().reportBlog(id, 3, 1, reason);
    }
}
