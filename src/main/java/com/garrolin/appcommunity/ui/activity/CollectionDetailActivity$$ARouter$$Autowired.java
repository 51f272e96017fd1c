/*
 * Copies the launch Intent's extras into the @Autowired fields of a CollectionDetailActivity when
 * ARouter injects it. Each extra falls back to the field's current value when absent. The
 * levelCode string is read from the extras Bundle, and the field is kept when that Bundle is null.
 * The fields are package-visible so that this class can assign them.
 */
package com.garrolin.appcommunity.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CollectionDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CollectionDetailActivity substitute = (CollectionDetailActivity)target;
    substitute.collectionId = substitute.getIntent().getIntExtra("collection_id", substitute.collectionId);
    substitute.levelId = substitute.getIntent().getIntExtra("level_id", substitute.levelId);
    substitute.levelCode = substitute.getIntent().getExtras() == null ? substitute.levelCode : substitute.getIntent().getExtras().getString("levelCode", substitute.levelCode);
    substitute.scroll = substitute.getIntent().getBooleanExtra("scroll", substitute.scroll);
    substitute.fromNotice = substitute.getIntent().getBooleanExtra("fromNotice", substitute.fromNotice);
  }
}
