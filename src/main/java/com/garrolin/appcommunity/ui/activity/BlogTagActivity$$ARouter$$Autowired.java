/*
 * Fills BlogTagActivity's tagList from the launching intent. inject looks up the router's
 * SerializationService, casts the target and parses the "tags" string extra into a List<TagItem>,
 * using the TypeWrapper's generic type.
 */
package com.garrolin.appcommunity.ui.activity;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libservice.server.entity.read.TagItem;

import java.util.List;

public class BlogTagActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BlogTagActivity substitute = (BlogTagActivity)target;
    // If no serialization service is registered, tagList is never assigned and stays null, so
    // initListeners skips setTags.
    if (null != serializationService) {
      substitute.tagList = (List<TagItem>) serializationService.parseObject(substitute.getIntent().getStringExtra("tags"), new TypeWrapper<List<TagItem>>(){}.getType());
    }
  }
}
