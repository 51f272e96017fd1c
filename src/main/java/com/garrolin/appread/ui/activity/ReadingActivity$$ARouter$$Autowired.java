/*
 * Copies the launch intent's extras into a ReadingActivity's fields: book id, name and price
 * strings, a serialized chapter, a parcelable novel detail, a comment index and three flags.
 */
package com.garrolin.appread.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appread.server.entity.NovelDetail;
import com.garrolin.libservice.server.entity.read.Chapter;

public class ReadingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ReadingActivity, or this cast throws.
    ReadingActivity substitute = (ReadingActivity)target;
    // String extras are read only when the intent has an extras bundle; a missing bundle or key
    // leaves the field's current value as the default, as the primitive getters below also do.
    substitute.bookId = substitute.getIntent().getExtras() == null ? substitute.bookId : substitute.getIntent().getExtras().getString("bookId", substitute.bookId);
    // Unlike the other fields, chapter and detail are always overwritten, so each becomes null
    // when its extra is absent.
    substitute.chapter = (Chapter) substitute.getIntent().getSerializableExtra("chapter");
    substitute.commentIndex = substitute.getIntent().getIntExtra("commentIndex", substitute.commentIndex);
    substitute.isLocal = substitute.getIntent().getBooleanExtra("isLocal", substitute.isLocal);
    substitute.bookName = substitute.getIntent().getExtras() == null ? substitute.bookName : substitute.getIntent().getExtras().getString("bookName", substitute.bookName);
    substitute.onShelf = substitute.getIntent().getBooleanExtra("onShelf", substitute.onShelf);
    substitute.fromWelcome = substitute.getIntent().getBooleanExtra("fromWelcome", substitute.fromWelcome);
    substitute.price = substitute.getIntent().getExtras() == null ? substitute.price : substitute.getIntent().getExtras().getString("price", substitute.price);
    substitute.detail = (NovelDetail) substitute.getIntent().getParcelableExtra("detail");
  }
}
