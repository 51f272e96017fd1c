/*
 * Copies launch arguments from the intent into a TypeActivity: the int extra "index" and the
 * string extra "bookType", each falling back to the field's current value when absent. The
 * bookType read is skipped when the intent has no extras bundle.
 */
package com.garrolin.apphome.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TypeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TypeActivity substitute = (TypeActivity)target;
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
    substitute.bookType = substitute.getIntent().getExtras() == null ? substitute.bookType : substitute.getIntent().getExtras().getString("bookType", substitute.bookType);
  }
}
