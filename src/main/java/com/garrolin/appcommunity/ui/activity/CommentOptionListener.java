/*
 * Each callback checks which constructor was used, by testing activity for null, and forwards
 * delete, report or pin to that owner's presenter: the detail page's methods, or the methods
 * ending in 3 for the collection page. Report opens a ReportDialog first, through showPopup for
 * the collection page and showDialog for the detail page, and sends the chosen reason with the
 * fixed code 4.
 */
package com.garrolin.appcommunity.ui.activity;

import com.garrolin.appcommunity.ui.dialog.CommentOptionDialog;
import com.garrolin.appcommunity.ui.presenter.BlogDetailPresenter;
import com.garrolin.libservice.server.entity.community.Comment;
import com.garrolin.libservice.ui.dialog.ReportDialog;

import java.util.ArrayList;

import dialog.DialogHelper;

/**
 * Turns comment option menu actions into presenter calls for the activity it is given: a post's
 * comments (BlogDetailActivity) or a book list's comments (CollectionDetailActivity).
 */
class CommentOptionListener implements CommentOptionDialog.OnOptionClickListener {

    final BlogDetailActivity activity;
    final CollectionDetailActivity collectionActivity;

    @Override
    public void onDelete(int position, int levelId, int levelCode, Comment comment) {
        // The presenter takes the arguments in a different order: levelId and levelCode come
        // before position.
        if (activity != null) {
            activity.getPresenter().deleteComment(levelId, levelCode, position, comment);
        } else {
            collectionActivity.getPresenter().deleteComment3(levelId, levelCode, position, comment);
        }
    }

    @Override
    public void onReport(int position, int id, int levelCode) {
        if (activity == null) {
            DialogHelper.showPopup(collectionActivity, new ReportDialog(collectionActivity, (reason) -> reportComment(id, levelCode, reason)));
            return;
        }
        DialogHelper.showDialog(activity, new com.garrolin.libservice.ui.dialog.ReportDialog(activity, new com.garrolin.libservice.ui.dialog.ReportDialog.OnReportListener() {

            public void onConfirm(int type) {
                reportComment(id, levelCode, type);
            }
        }));
    }


    // 置顶
    @Override
    public void onTop(int position, int levelId, int id, boolean isTop, Comment comment, ArrayList<Comment> commentList) {
        // On the collection page, isTop true pins through setTop3 with the list of rows to move
        // and false unpins through removeTop3; the method then returns.
        if (activity == null) {
            if (isTop) {
                collectionActivity.getPresenter().setTop3(levelId, position, comment, commentList);
            } else {
                collectionActivity.getPresenter().removeTop3(levelId, position);
            }
            return;
        }
        // When isTop is true the comment is pinned, and the cast lets setTop be called on the
        // presenter. When it is false the pin is removed.
        if (isTop) {
            ((BlogDetailPresenter) activity.getPresenter()).setTop(levelId, position, comment, commentList);
        } else {
            // 取消置顶
            activity.getPresenter().removeTop(levelId, position);
        }
    }

    CommentOptionListener(BlogDetailActivity blogdetailactivity){
        activity = blogdetailactivity;
        collectionActivity = null;
    }

    CommentOptionListener(CollectionDetailActivity activity) {
        this.activity = null;
        this.collectionActivity = activity;
    }

    /**
     * The second parameter is named levelId but onReport passes its levelCode into it; that value
     * is sent as the third argument, after the fixed code 4.
     */
    private void reportComment(int commentId, int levelId, int type) {
        if (activity != null) {
            activity.getPresenter().reportBlog(commentId, 4, levelId, type);
        } else {
            collectionActivity.getPresenter().report3(commentId, 4, levelId, type);
        }
    }
}
