/*
 * Copies the boolean extra "isOpenReadMusic" from the target SeetingActivity's launching Intent
 * into its field of the same name, keeping the field's current value when the extra is absent.
 */
package com.garrolin.rb.jd_user.usercenter.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SeetingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SeetingActivity substitute = (SeetingActivity)target;
    substitute.isOpenReadMusic = substitute.getIntent().getBooleanExtra("isOpenReadMusic", substitute.isOpenReadMusic);
  }
}
