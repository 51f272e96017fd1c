/*
 * Copies launch extras from the target BlogDetailActivity's intent into its autowired fields each
 * time inject is called. postId, scroll and fromNotice are read as primitives from the intent, and
 * commentId and levelCode as strings from its extras bundle. Every read passes the field's current
 * value as the default, so an extra that is absent leaves the field as it was.
 */
package com.garrolin.appcommunity.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BlogDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BlogDetailActivity substitute = (BlogDetailActivity)target;
    substitute.postId = substitute.getIntent().getIntExtra("postId", substitute.postId);
    substitute.scrollOnOpen = substitute.getIntent().getBooleanExtra("scroll", substitute.scrollOnOpen);
    substitute.fromNotice = substitute.getIntent().getBooleanExtra("fromNotice", substitute.fromNotice);
    // getExtras() returns null when the intent carries no extras at all, so this check keeps both
    // string fields at their defaults instead of calling getString on null.
    substitute.commentId = substitute.getIntent().getExtras() == null ? substitute.commentId : substitute.getIntent().getExtras().getString("commentId", substitute.commentId);
    substitute.levelCode = substitute.getIntent().getExtras() == null ? substitute.levelCode : substitute.getIntent().getExtras().getString("levelCode", substitute.levelCode);
  }
}
