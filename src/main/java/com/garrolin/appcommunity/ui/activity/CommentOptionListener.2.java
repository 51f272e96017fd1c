package com.garrolin.appcommunity.ui.activity;

import com.garrolin.appcommunity.ui.dialog.CommentOptionDialog;
import com.garrolin.libservice.server.entity.community.Comment;
import com.garrolin.libservice.ui.dialog.ReportDialog;

import java.util.ArrayList;

import dialog.DialogHelper;

class CommentOptionListener implements CommentOptionDialog.OnOptionClickListener {
  final CollectionDetailActivity activity;

  @Override
  public void onDelete(int position, int commentId, int levelId, Comment comment) {
    // On success, onDeleteSucc removes the rows; level 2 removes the comment and all of its
    // replies.
    activity.getPresenter().deleteComment3(commentId, levelId, position, comment);
  }

  CommentOptionListener(CollectionDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReport(int index, int replyId, int level) {
    // The reply id and level are captured so the report applies to the comment whose menu was
    // opened.
    DialogHelper.showPopup(activity, new ReportDialog(activity, (reason) -> reportComment(replyId, level, reason)));
  }

  @Override
  public void onTop(int index, int replyId, int level, boolean setTop, Comment comment, ArrayList<Comment> comments) {
    if (setTop) {
      // Pinning passes the comment and its replies so onTopSucc can move them together to the top.
      activity.getPresenter().setTop3(replyId, index, comment, comments);
    } else {
      activity.getPresenter().removeTop3(replyId, index);
    }

  }

  private void reportComment(int targetId, int levelId, int reportType) {
    // Comment reports use the fixed argument 4, while collection reports use 3.
    activity.getPresenter().report3(targetId, 4, levelId, reportType);
  }
}
