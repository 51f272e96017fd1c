/*
 * Copies four string extras from the intent that started ChargeActivity into its fields of the
 * same name. A field keeps its current value when the intent has no extras bundle or lacks that
 * key. The SerializationService is looked up on each call to inject.
 */
package com.garrolin.appuser.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChargeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChargeActivity substitute = (ChargeActivity)target;
    // getString with a default returns the field's existing value for a missing key. The
    // null-bundle check covers the case where no extras were passed at all.
    substitute.from = substitute.getIntent().getExtras() == null ? substitute.from : substitute.getIntent().getExtras().getString("from", substitute.from);
    substitute.bookId = substitute.getIntent().getExtras() == null ? substitute.bookId : substitute.getIntent().getExtras().getString("bookId", substitute.bookId);
    substitute.chapterId = substitute.getIntent().getExtras() == null ? substitute.chapterId : substitute.getIntent().getExtras().getString("chapterId", substitute.chapterId);
    substitute.viewType = substitute.getIntent().getExtras() == null ? substitute.viewType : substitute.getIntent().getExtras().getString("viewType", substitute.viewType);
  }
}
