package com.garrolin.appcommunity.ui.activity;

import com.garrolin.appcommunity.ui.dialog.CommentOptionDialog;
import com.garrolin.appcommunity.ui.presenter.BlogDetailPresenter;
import com.garrolin.libservice.server.entity.community.Comment;

import java.util.ArrayList;

import dialog.DialogHelper;

/**
 * Turns comment option menu actions into presenter calls for the activity it is given.
 */
class CommentOptionListener implements CommentOptionDialog.OnOptionClickListener {

    final BlogDetailActivity activity;

    @Override
    public void onDelete(int position, int levelId, int levelCode, Comment comment) {
        activity.getPresenter().deleteComment2(levelId, levelCode, position, comment);
    }

    @Override
    public void onReport(int position, int id, int levelCode) {
        DialogHelper.showDialog(activity, new com.garrolin.libservice.ui.dialog.ReportDialog(activity, new com.garrolin.libservice.ui.dialog.ReportDialog.OnReportListener() {

            public void onConfirm(int type) {
                reportComment(id, levelCode, type);
            }
        }));
    }


    // 置顶
    @Override
    public void onTop(int position, int levelId, int id, boolean isTop, Comment comment, ArrayList<Comment> commentList) {
        // When isTop is true the comment is pinned, and the cast lets setTop2 be called on the
        // presenter. When it is false the pin is removed.
        if (isTop) {
            ((BlogDetailPresenter) activity.getPresenter()).setTop2(levelId, position, comment, commentList);
        } else {
            // 取消置顶
            activity.getPresenter().removeTop2(levelId, position);
        }
    }

    CommentOptionListener(BlogDetailActivity blogdetailactivity){
        activity = blogdetailactivity;
    }

    private void reportComment(int commentId, int levelId, int type) {
        // Report target type 4 is used for comments; the level code is passed through as the third
        // argument.
        activity.getPresenter().reportBlog(commentId, 4, levelId, type);
    }
}
