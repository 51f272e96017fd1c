/*
 * ARouter passes the opened CommunityFollowActivity to inject, which copies the route arguments
 * into the activity's fields.
 */
package com.garrolin.appcommunity.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommunityFollowActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommunityFollowActivity substitute = (CommunityFollowActivity)target;
    // Without a user_id extra, userId keeps its current value, which is 0 on a fresh activity.
    substitute.userId = substitute.getIntent().getIntExtra("user_id", substitute.userId);
  }
}
