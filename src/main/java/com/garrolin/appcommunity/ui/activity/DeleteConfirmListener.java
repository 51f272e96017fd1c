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
     * The position is the tapped row when the dialog is built; its post is shared after the delay.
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
        // The share is reported two seconds after confirm for the post that was tapped; its
        // position is looked up again at that time.
        Blog blog = activity.blogAdapter.getItem(position);
        activity.rvList.postDelayed(new Runnable() {
            @Override
            public void run() {
                deleteBlog(blog);
            }
        }, 2000);
    }

    /**
     * Despite its name, this only reports a share of the post.
     */
    private void deleteBlog(Blog blog) {
        activity.getPresenter().shareBlog(blog.getPostId(), activity.blogAdapter.getData().indexOf(blog));
    }
}
