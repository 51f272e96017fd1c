/*
 * Fills a ReadEndActivity's route fields from the extras of the intent that launched it. A field
 * keeps its current value when its extra is missing, so the field's initial value acts as the
 * default.
 */
package com.garrolin.appread.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReadEndActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReadEndActivity substitute = (ReadEndActivity)target;
    // The string fields test getExtras() for null first, because getString is called on the Bundle
    // itself; getBooleanExtra already falls back to the default when no extras exist.
    substitute.bookId = substitute.getIntent().getExtras() == null ? substitute.bookId : substitute.getIntent().getExtras().getString("bookId", substitute.bookId);
    substitute.bookName = substitute.getIntent().getExtras() == null ? substitute.bookName : substitute.getIntent().getExtras().getString("bookName", substitute.bookName);
    substitute.lastChapter = substitute.getIntent().getExtras() == null ? substitute.lastChapter : substitute.getIntent().getExtras().getString("lastChapter", substitute.lastChapter);
    substitute.isEnd = substitute.getIntent().getBooleanExtra("isEnd", substitute.isEnd);
    substitute.isManga = substitute.getIntent().getBooleanExtra("isManga", substitute.isManga);
  }
}
