/*
 * Copies three string extras (WriteTag, commentId and bookIds) from the launching Intent into the
 * matching fields of a CommentBookActivity; each field becomes null when its extra is absent.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentBookActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject receives any other kind of object.
    CommentBookActivity substitute = (CommentBookActivity)target;
    substitute.WriteTag = substitute.getIntent().getStringExtra("WriteTag");
    substitute.commentId = substitute.getIntent().getStringExtra("commentId");
    substitute.bookIds = substitute.getIntent().getStringExtra("bookIds");
  }
}
