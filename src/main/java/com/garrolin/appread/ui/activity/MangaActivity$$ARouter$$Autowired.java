/*
 * Fills MangaActivity's fields from the launching Intent's extras, using the same keys the chapter
 * list sets when it opens the reader. Each string and boolean lookup falls back to the field's
 * current value when its extra is absent.
 */
package com.garrolin.appread.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appread.server.entity.NovelDetail;
import com.garrolin.libservice.server.entity.read.Chapter;

public class MangaActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MangaActivity substitute = (MangaActivity)target;
    // Strings are read through getExtras() with a null check, because an Intent with no extras has
    // no bundle to read.
    substitute.bookId = substitute.getIntent().getExtras() == null ? substitute.bookId : substitute.getIntent().getExtras().getString("bookId", substitute.bookId);
    // No default is used here, so a missing chapter or detail extra sets the field to null.
    substitute.chapter = (Chapter)substitute.getIntent().getSerializableExtra("chapter");
    substitute.isLocal = substitute.getIntent().getBooleanExtra("isLocal", substitute.isLocal);
    substitute.bookName = substitute.getIntent().getExtras() == null ? substitute.bookName : substitute.getIntent().getExtras().getString("bookName", substitute.bookName);
    substitute.onShelf = substitute.getIntent().getBooleanExtra("onShelf", substitute.onShelf);
    substitute.isJap = substitute.getIntent().getBooleanExtra("isJap", substitute.isJap);
    substitute.fromWelcome = substitute.getIntent().getBooleanExtra("fromWelcome", substitute.fromWelcome);
    substitute.novelDetail = (NovelDetail)substitute.getIntent().getParcelableExtra("detail");
  }
}
