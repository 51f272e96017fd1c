/*
 * Copies the "bookType" route argument into the bookType field of the TypeFragment passed to
 * inject; when the argument is absent, the field keeps whatever value it already had.
 */
package com.garrolin.apphome.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TypeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TypeFragment substitute = (TypeFragment)target;
    substitute.bookType = substitute.getArguments().getString("bookType", substitute.bookType);
  }
}
