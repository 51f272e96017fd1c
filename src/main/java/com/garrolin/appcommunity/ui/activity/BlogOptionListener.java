/*
 * The two constructors pick the owner: the detail-page one leaves circleActivity null and position
 * -1, the circle one leaves activity null and keeps the list position. Every callback tests
 * activity for null and sends the request to whichever owner is set.
 */
package com.garrolin.appcommunity.ui.activity;

import com.garrolin.appcommunity.ui.dialog.BlogListOptionDialog;
import com.garrolin.appcommunity.ui.dialog.BlogOptionDialog;
import com.garrolin.libservice.ui.dialog.ReportDialog;

import dialog.DialogHelper;

/**
 * Turns post option menu actions, delete and report, into presenter calls: on the detail page
 * (BlogOptionDialog) or for a blog in the circle's list (BlogListOptionDialog).
 */
class BlogOptionListener implements BlogOptionDialog.OnOptionClickListener, BlogListOptionDialog.OnOptionClickListener {

    final BlogDetailActivity activity;
    final com.garrolin.appcommunity.ui.activity.CircleActivity circleActivity;
    final int position;

    /**
     * The argument goes straight to deleteBlog; on the circle path the stored list position is
     * passed as a second argument.
     */
    @Override
    public void onDelete(int position) {
        if (activity != null) {
            activity.getPresenter().deleteBlog(position);
        } else {
            circleActivity.getPresenter().deleteBlog(position, this.position);
        }
    }

    @Override
    public void onReport(int position) {
        // Report first shows a ReportDialog on the owner; only its confirmed type reaches
        // reportBlog.
        DialogHelper.showDialog(activity != null ? activity : circleActivity, new ReportDialog(activity != null ? activity : circleActivity, new ReportDialog.OnReportListener() {
            public void onConfirm(int type) {
                reportBlog(position, type);
            }

        }));
    }

    BlogOptionListener(BlogDetailActivity blogdetailactivity) {
        activity = blogdetailactivity;
        circleActivity = null;
        position = -1;
    }

    BlogOptionListener(final com.garrolin.appcommunity.ui.activity.CircleActivity activity, final int position) {
        this.activity = null;
        this.circleActivity = activity;
        this.position = position;
    }

    private void reportBlog(int blogId, int type) {
        if (activity != null) {
            // The post id and chosen type are sent with the fixed codes 3 and 1 to whichever
            // presenter owns this listener.
            activity.getPresenter().reportBlog(blogId, 3, 1, type);
        } else {
            circleActivity.getPresenter().reportBlog(blogId, 3, 1, type);
        }
    }

}
