/*
 * Copies five string extras from the launching intent into fields of a BookCommentDetailActivity.
 * Each extra key is the same as its field name, and an extra that is absent leaves its field null.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BookCommentDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a BookCommentDetailActivity, or this cast throws ClassCastException
    // before any field is set.
    BookCommentDetailActivity substitute = (BookCommentDetailActivity)target;
    substitute.nextOid = substitute.getIntent().getStringExtra("nextOid");
    substitute.bookIds = substitute.getIntent().getStringExtra("bookIds");
    substitute.commentId = substitute.getIntent().getStringExtra("commentId");
    substitute.thumbNum = substitute.getIntent().getStringExtra("thumbNum");
    substitute.isThumb = substitute.getIntent().getStringExtra("isThumb");
  }
}
