/*
 * Copies the "bookIds" and "bgColor" extras from the launching intent into the ReadBookEndActivity
 * passed to inject, which must be that activity type or the cast fails.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReadBookEndActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReadBookEndActivity substitute = (ReadBookEndActivity)target;
    substitute.bookIds = substitute.getIntent().getStringExtra("bookIds");
    // A missing bgColor extra leaves the field's current value, which starts at 0 for a new
    // activity.
    substitute.bgColor = substitute.getIntent().getIntExtra("bgColor", substitute.bgColor);
  }
}
