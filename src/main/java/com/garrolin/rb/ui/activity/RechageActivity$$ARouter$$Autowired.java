/*
 * Copies the bookId and viewType string extras from a RechageActivity's launching intent into its
 * matching fields when ARouter injects it.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RechageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a RechageActivity, or this cast throws ClassCastException.
    RechageActivity substitute = (RechageActivity)target;
    substitute.bookId = substitute.getIntent().getStringExtra("bookId");
    substitute.viewType = substitute.getIntent().getStringExtra("viewType");
  }
}
