/*
 * Copies five string extras from the launching Intent into the same-named fields of
 * ClassificationTwoActivity, as the injector that ARouter pairs with that activity's @Autowired
 * fields.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClassificationTwoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ClassificationTwoActivity, or this cast throws ClassCastException.
    ClassificationTwoActivity substitute = (ClassificationTwoActivity)target;
    // getStringExtra returns null for an absent extra, so any of these fields can stay null, and
    // the activity's filter setup checks for that.
    substitute.firstClassify = substitute.getIntent().getStringExtra("firstClassify");
    substitute.firstWordNum = substitute.getIntent().getStringExtra("firstWordNum");
    substitute.firstUpdateState = substitute.getIntent().getStringExtra("firstUpdateState");
    substitute.firstChargeState = substitute.getIntent().getStringExtra("firstChargeState");
    substitute.firstOtherState = substitute.getIntent().getStringExtra("firstOtherState");
  }
}
