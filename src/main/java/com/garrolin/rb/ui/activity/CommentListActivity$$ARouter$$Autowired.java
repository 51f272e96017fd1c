/*
 * Reads the bookId, bookName, bookAuthor and bookImg string extras from the launching Intent into
 * the same-named fields of a CommentListActivity, leaving a field null when its extra is missing.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Throws ClassCastException if target is not a CommentListActivity.
    CommentListActivity substitute = (CommentListActivity)target;
    substitute.bookId = substitute.getIntent().getStringExtra("bookId");
    substitute.bookName = substitute.getIntent().getStringExtra("bookName");
    substitute.bookAuthor = substitute.getIntent().getStringExtra("bookAuthor");
    substitute.bookImg = substitute.getIntent().getStringExtra("bookImg");
  }
}
