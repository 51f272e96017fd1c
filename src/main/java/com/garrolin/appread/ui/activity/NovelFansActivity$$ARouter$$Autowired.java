/*
 * Copies the novel_id and novel_name extras from the launching intent into a NovelFansActivity's
 * fields. Each field keeps its current value when the intent has no extras bundle or lacks that
 * key.
 */
package com.garrolin.appread.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NovelFansActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a NovelFansActivity; any other object fails this cast with a
    // ClassCastException.
    NovelFansActivity substitute = (NovelFansActivity)target;
    substitute.novelId = substitute.getIntent().getExtras() == null ? substitute.novelId : substitute.getIntent().getExtras().getString("novel_id", substitute.novelId);
    substitute.novelName = substitute.getIntent().getExtras() == null ? substitute.novelName : substitute.getIntent().getExtras().getString("novel_name", substitute.novelName);
  }
}
