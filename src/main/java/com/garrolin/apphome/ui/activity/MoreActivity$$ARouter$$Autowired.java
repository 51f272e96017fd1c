/*
 * Copies intent extras into MoreActivity's regionId, title and page fields when inject is called
 * on the activity; each field keeps its current value when its extra is absent or the intent has
 * no extras.
 */
package com.garrolin.apphome.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes inject receives a MoreActivity; any other object throws ClassCastException.
    MoreActivity substitute = (MoreActivity)target;
    // getIntExtra falls back to the field's current value, so regionId stays unchanged (0 by
    // default) if no extra was sent.
    substitute.regionId = substitute.getIntent().getIntExtra("regionId", substitute.regionId);

    // Alias: com.alibaba.android.arouter.facade.annotation.Autowired(name = "title")
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);

    // Alias: com.alibaba.android.arouter.facade.annotation.Autowired(name = "page")
    substitute.page = substitute.getIntent().getExtras() == null ? substitute.page : substitute.getIntent().getExtras().getString("page", substitute.page);
  }
}
