/*
 * Copies string extras from the launching intent into RankActivity's route fields. Each field
 * keeps its current value when the intent has no extras bundle or lacks the key. The extra key
 * "book_type" fills bookType, which RankActivity.initViews reads to pick the starting tab, so
 * inject has to run before initViews.
 */
package com.garrolin.apphome.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RankActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RankActivity substitute = (RankActivity)target;
    substitute.rankCode = substitute.getIntent().getExtras() == null ? substitute.rankCode : substitute.getIntent().getExtras().getString("rankCode", substitute.rankCode);
    substitute.countType = substitute.getIntent().getExtras() == null ? substitute.countType : substitute.getIntent().getExtras().getString("countType", substitute.countType);
    substitute.classifyId = substitute.getIntent().getExtras() == null ? substitute.classifyId : substitute.getIntent().getExtras().getString("classifyId", substitute.classifyId);
    substitute.bookType = substitute.getIntent().getExtras() == null ? substitute.bookType : substitute.getIntent().getExtras().getString("book_type", substitute.bookType);
  }
}
