/*
 * Copies the routing arguments rankCode, countType, classifyId and bookType from a
 * RankNovelFragment's arguments Bundle into its matching fields. When a key is absent, the field
 * keeps the value it already had.
 */
package com.garrolin.apphome.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RankNovelFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RankNovelFragment substitute = (RankNovelFragment)target;
    // getArguments() is dereferenced without a check, so the fragment must have been given an
    // arguments Bundle before inject runs.
    substitute.rankCode = substitute.getArguments().getString("rankCode", substitute.rankCode);
    substitute.countType = substitute.getArguments().getString("countType", substitute.countType);
    substitute.classifyId = substitute.getArguments().getString("classifyId", substitute.classifyId);
    substitute.bookType = substitute.getArguments().getString("bookType", substitute.bookType);
  }
}
