/*
 * Copies routing extras from the launching intent into RepoActivity's filter fields before its
 * views are built. The string fields keep their current values when the extras bundle is absent or
 * lacks a key, and the extra key "type_name" fills typeName while "book_type" fills bookType.
 */
package com.garrolin.apphome.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RepoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RepoActivity substitute = (RepoActivity)target;
    substitute.type = substitute.getIntent().getExtras() == null ? substitute.type : substitute.getIntent().getExtras().getString("type", substitute.type);
    substitute.typeName = substitute.getIntent().getExtras() == null ? substitute.typeName : substitute.getIntent().getExtras().getString("type_name", substitute.typeName);
    substitute.word = substitute.getIntent().getExtras() == null ? substitute.word : substitute.getIntent().getExtras().getString("word", substitute.word);
    substitute.state = substitute.getIntent().getExtras() == null ? substitute.state : substitute.getIntent().getExtras().getString("state", substitute.state);
    substitute.free = substitute.getIntent().getExtras() == null ? substitute.free : substitute.getIntent().getExtras().getString("free", substitute.free);
    substitute.rank = substitute.getIntent().getExtras() == null ? substitute.rank : substitute.getIntent().getExtras().getString("rank", substitute.rank);
    // getBooleanExtra returns the field's current value when the extra is missing, so this line
    // needs no null check on the extras bundle.
    substitute.isMember = substitute.getIntent().getBooleanExtra("isMember", substitute.isMember);
    // When absent, bookType keeps its field initializer "1".
    substitute.bookType = substitute.getIntent().getExtras() == null ? substitute.bookType : substitute.getIntent().getExtras().getString("book_type", substitute.bookType);
  }
}
