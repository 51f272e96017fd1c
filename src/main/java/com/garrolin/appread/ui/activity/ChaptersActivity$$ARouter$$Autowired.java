/*
 * Copies launch extras from the Intent into ChaptersActivity's routed fields; each field keeps its
 * current value when its key is missing.
 */
package com.garrolin.appread.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChaptersActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChaptersActivity substitute = (ChaptersActivity)target;
    // The string fields check getExtras() for null before reading. The int and boolean getters
    // below already return the field's current value when there are no extras.
    substitute.bookId = substitute.getIntent().getExtras() == null ? substitute.bookId : substitute.getIntent().getExtras().getString("bookId", substitute.bookId);
    substitute.bookName = substitute.getIntent().getExtras() == null ? substitute.bookName : substitute.getIntent().getExtras().getString("bookName", substitute.bookName);
    // The "current" key fills currentChapterId, which ChaptersActivity passes to its adapter and
    // uses to choose the row to scroll to.
    substitute.currentChapterId = substitute.getIntent().getIntExtra("current", substitute.currentChapterId);
    substitute.onShelf = substitute.getIntent().getBooleanExtra("onShelf", substitute.onShelf);
    substitute.isLocal = substitute.getIntent().getBooleanExtra("isLocal", substitute.isLocal);
    substitute.isLimit = substitute.getIntent().getBooleanExtra("isLimit", substitute.isLimit);
    substitute.isMember = substitute.getIntent().getBooleanExtra("isMember", substitute.isMember);
    substitute.subscribeAll = substitute.getIntent().getBooleanExtra("subscribeAll", substitute.subscribeAll);
  }
}
