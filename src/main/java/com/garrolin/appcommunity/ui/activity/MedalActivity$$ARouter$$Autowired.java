/*
 * Copies the launch intent's "user_id" and "count" int extras into the MedalActivity passed to
 * inject. A missing extra leaves its field unchanged, because the field's current value is passed
 * as the default.
 */
package com.garrolin.appcommunity.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MedalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MedalActivity substitute = (MedalActivity)target;
    substitute.userId = substitute.getIntent().getIntExtra("user_id", substitute.userId);
    substitute.count = substitute.getIntent().getIntExtra("count", substitute.count);
  }
}
