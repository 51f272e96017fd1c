/*
 * Copies the "bookIds" string extra from the launching intent into the bookIds field of the
 * BookCommentActivity passed to inject. The target is cast first, so a target of any other type
 * throws ClassCastException.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BookCommentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BookCommentActivity substitute = (BookCommentActivity)target;
    substitute.bookIds = substitute.getIntent().getStringExtra("bookIds");
  }
}
