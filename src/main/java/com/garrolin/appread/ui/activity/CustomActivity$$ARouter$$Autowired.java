/*
 * Generated ARouter injector that copies the launching Intent's extras into CustomActivity's
 * autowired fields under the keys "novel_id", "start_id", "is_manga" and "limit_discount". Each
 * field keeps its current value when its extra is absent.
 */
package com.garrolin.appread.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomActivity substitute = (CustomActivity)target;
    // The String read is guarded against a null extras bundle, while the primitive getters fall
    // back to the field's value on their own.
    substitute.novelId = substitute.getIntent().getExtras() == null ? substitute.novelId : substitute.getIntent().getExtras().getString("novel_id", substitute.novelId);
    substitute.startId = substitute.getIntent().getIntExtra("start_id", substitute.startId);
    substitute.isManga = substitute.getIntent().getBooleanExtra("is_manga", substitute.isManga);
    substitute.limitDiscount = substitute.getIntent().getDoubleExtra("limit_discount", substitute.limitDiscount);
  }
}
