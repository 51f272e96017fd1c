package com.garrolin.appcommunity.ui.activity;

import com.garrolin.appcommunity.ui.dialog.BlogOptionDialog;
import com.garrolin.libservice.ui.dialog.ReportDialog;

import dialog.DialogHelper;

/**
 * Turns post option menu actions, delete and report, into presenter calls.
 */
class BlogOptionListener implements BlogOptionDialog.OnOptionClickListener {

    final BlogDetailActivity activity;

    @Override
    public void onDelete(int position) {
        activity.getPresenter().deleteBlog(position);
    }

    @Override
    public void onReport(int position) {
        DialogHelper.showDialog(activity, new ReportDialog(activity, new ReportDialog.OnReportListener() {
            public void onConfirm(int type) {
                reportBlog(position, type);
            }

        }));
    }

    BlogOptionListener(BlogDetailActivity blogdetailactivity) {
        activity = blogdetailactivity;
    }

    private void reportBlog(int blogId, int type) {
        // Report target type 3 with level 1 is used for posts; position carries the post id passed
        // in by the dialog.
        activity.getPresenter().reportBlog(blogId, 3, 1, type);
    }

}
