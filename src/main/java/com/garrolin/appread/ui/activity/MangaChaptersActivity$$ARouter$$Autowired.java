/*
 * Copies the launching Intent's extras into MangaChaptersActivity's autowired fields, keeping each
 * field's existing value when its extra is missing.
 */
package com.garrolin.appread.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MangaChaptersActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MangaChaptersActivity substitute = (MangaChaptersActivity)target;
    // bookId and bookName are read from the extras bundle only when it exists; otherwise they keep
    // their current values.
    substitute.bookId = substitute.getIntent().getExtras() == null ? substitute.bookId : substitute.getIntent().getExtras().getString("bookId", substitute.bookId);
    substitute.bookName = substitute.getIntent().getExtras() == null ? substitute.bookName : substitute.getIntent().getExtras().getString("bookName", substitute.bookName);
    substitute.isScroll = substitute.getIntent().getBooleanExtra("isScroll", substitute.isScroll);
    // current is the chapter id that applyChapterOrder scrolls to, and when the extra is absent it
    // stays at 0 on a freshly created activity.
    substitute.current = substitute.getIntent().getIntExtra("current", substitute.current);
    substitute.onShelf = substitute.getIntent().getBooleanExtra("onShelf", substitute.onShelf);
    substitute.isJap = substitute.getIntent().getBooleanExtra("isJap", substitute.isJap);
  }
}
