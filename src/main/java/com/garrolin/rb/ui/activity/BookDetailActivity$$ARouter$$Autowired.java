/*
 * Fills a BookDetailActivity's source_page and bookIds fields from the string extras of the intent
 * that started it, as ARouter's ISyringe injector for that activity; a missing extra leaves its
 * field null.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BookDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BookDetailActivity substitute = (BookDetailActivity)target;
    substitute.source_page = substitute.getIntent().getStringExtra("source_page");
    substitute.bookIds = substitute.getIntent().getStringExtra("bookIds");
  }
}
