package com.garrolin.appcommunity.ui.activity;

import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.ui.dialog.CommonDialog;

// Confirm callback of the share dialog (reports the share two seconds later) and of the book list
// delete confirmation
class DeleteConfirmListener implements BaseBottomDialog.OnCommonListener, CommonDialog.OnCommonListener {
    final com.garrolin.appcommunity.ui.activity.CircleActivity activity;
    final int position;
    final CollectionOptionListener listener;

    /**
     * The position is fixed when the dialog is built and is not checked again after the delay.
     */
    DeleteConfirmListener(final com.garrolin.appcommunity.ui.activity.CircleActivity activity, final int position) {
        this.activity = activity;
        this.position = position;
        this.listener = null;
    }

    DeleteConfirmListener(CollectionOptionListener listener) {
        this.activity = null;
        this.position = -1;
        this.listener = listener;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        if (listener != null) {
            // Deletes by the current collectionId; success calls onDelete, which posts 119 and
            // closes the screen.
            listener.activity.getPresenter().deleteCollection5(listener.activity.collectionId);
            return;
        }
        // The share is reported two seconds after confirm. If the list changes in the meantime,
        // the position may point at another item or be out of range.
        activity.rvList.postDelayed(new Runnable() {
            @Override
            public void run() {
                deleteBlog(position);
            }
        }, 2000);
    }

    /**
     * Despite its name, this only reports a share of the post at the position.
     */
    private void deleteBlog(int position) {
        Blog blog = activity.blogAdapter.getItem(position);
        activity.getPresenter().shareBlog(blog.getPostId(), position);
    }
}
