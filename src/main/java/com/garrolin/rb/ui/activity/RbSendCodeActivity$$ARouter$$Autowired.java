/*
 * Fills RbSendCodeActivity's intent_ReadDetailTag and mobile fields from the string extras of the
 * same names in the activity's launching intent, after fetching ARouter's SerializationService
 * into a field.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RbSendCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a RbSendCodeActivity, or this cast throws ClassCastException.
    RbSendCodeActivity substitute = (RbSendCodeActivity)target;
    substitute.intent_ReadDetailTag = substitute.getIntent().getStringExtra("intent_ReadDetailTag");
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
  }
}
