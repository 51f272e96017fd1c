/*
 * Copies the "tagId" string from TagBlogFragment's arguments into tagId when ARouter injects it.
 * Where the key is absent the field keeps its current value, which is null unless set before.
 */
package com.garrolin.appcommunity.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TagBlogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TagBlogFragment substitute = (TagBlogFragment)target;
    substitute.tagId = substitute.getArguments().getString("tagId", substitute.tagId);
  }
}
