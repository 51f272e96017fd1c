/*
 * Fills LoginPhoneActivity's @Autowired field from the Intent that started it. It reads the
 * "intent_ReadDetailTag" string extra; when that extra is missing the field becomes null.
 */
package com.garrolin.rb.jd_user.usercenter.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is fetched on each inject call, before the field is filled.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginPhoneActivity substitute = (LoginPhoneActivity)target;
    substitute.intent_ReadDetailTag = substitute.getIntent().getStringExtra("intent_ReadDetailTag");
  }
}
