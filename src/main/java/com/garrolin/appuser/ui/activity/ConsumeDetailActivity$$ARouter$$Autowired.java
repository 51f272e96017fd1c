/*
 * Copies the "orderId" and "orderName" extras of the launching intent into ConsumeDetailActivity's
 * fields, keeping each field's current value when its extra is absent.
 */
package com.garrolin.appuser.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConsumeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConsumeDetailActivity substitute = (ConsumeDetailActivity)target;
    // getIntExtra falls back to the field's existing value, 0 unless it was set earlier.
    substitute.orderId = substitute.getIntent().getIntExtra("orderId", substitute.orderId);
    // getExtras() can be null when the intent carries no extras, so that case keeps orderName
    // unchanged.
    substitute.orderName = substitute.getIntent().getExtras() == null ? substitute.orderName : substitute.getIntent().getExtras().getString("orderName", substitute.orderName);
  }
}
