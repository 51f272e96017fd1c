/*
 * Routes clicks from the scroll subscribe view to the reading activity: batch opens the subscribe
 * dialog, reward requests an ad, and single buys one chapter, the last two through the presenter.
 */
package com.garrolin.appread.ui.activity;

import com.garrolin.appread.component.ScrollSubscribeView;
import com.garrolin.libservice.server.entity.read.Chapter;

class ScrollSubscribeListener implements ScrollSubscribeView.OnBatchClickListener {
  final ReadingActivity activity;

  ScrollSubscribeListener(ReadingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onBatch(Chapter currentChapter) {
    activity.showSubscribeDialog(currentChapter);
  }

  @Override
  public void onReward() {
    activity.getPresenter().loadSubAd("10", true);
  }

  @Override
  public void onSingle(Chapter currentChapter, boolean isAuto) {
    // Concatenation turns the chapter id into a string; a null chapter throws here.
    activity.getPresenter().buySingle("2", "1", activity.bookId, currentChapter.getChapterId() + "", 1, currentChapter, isAuto);
  }
}
