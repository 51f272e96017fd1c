/*
 * Copies route arguments into the SearchRecFragment passed to inject: the int "region" and the
 * string "region_name". When an argument is absent, the field keeps its current value, so region
 * stays 0 and regionName stays null.
 */
package com.garrolin.apphome.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchRecFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchRecFragment substitute = (SearchRecFragment)target;
    substitute.region = substitute.getArguments().getInt("region", substitute.region);
    substitute.regionName = substitute.getArguments().getString("region_name", substitute.regionName);
  }
}
