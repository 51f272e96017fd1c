/*
 * Copies the launching Intent's "bookIds" string extra into FansListActivity.bookIds when ARouter
 * injection runs; the target must be a FansListActivity, or the cast throws ClassCastException.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FansListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FansListActivity substitute = (FansListActivity)target;
    substitute.bookIds = substitute.getIntent().getStringExtra("bookIds");
  }
}
