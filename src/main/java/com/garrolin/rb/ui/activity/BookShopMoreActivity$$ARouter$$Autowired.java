/*
 * Copies the "tittleName" and "RegionId" string extras from the launching intent into the matching
 * fields of a BookShopMoreActivity, leaving a field null when its extra is missing.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BookShopMoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BookShopMoreActivity substitute = (BookShopMoreActivity)target;
    substitute.tittleName = substitute.getIntent().getStringExtra("tittleName");
    substitute.RegionId = substitute.getIntent().getStringExtra("RegionId");
  }
}
