/*
 * Copies the "countType" int and the "novel_id" string from a NovelFansFragment's arguments into
 * its fields, each keeping the field's current value when the key is absent. ARouter runs this
 * ISyringe when the fragment asks for its @Autowired fields to be filled.
 */
package com.garrolin.appread.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NovelFansFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NovelFansFragment substitute = (NovelFansFragment)target;
    substitute.countType = substitute.getArguments().getInt("countType", substitute.countType);
    substitute.novelId = substitute.getArguments().getString("novel_id", substitute.novelId);
  }
}
