/*
 * Copies the "firstClassify" and "firstClassifyName" string extras from the activity's launch
 * intent into TagActivity's fields. The target must be a TagActivity or the cast throws. An extra
 * that is absent leaves its field null.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TagActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TagActivity substitute = (TagActivity)target;
    substitute.firstClassify = substitute.getIntent().getStringExtra("firstClassify");
    substitute.firstClassifyName = substitute.getIntent().getStringExtra("firstClassifyName");
  }
}
