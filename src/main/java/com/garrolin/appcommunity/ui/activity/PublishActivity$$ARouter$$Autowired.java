/*
 * Copies the launch intent's "fromTag" serializable extra into the PublishActivity's fromTag as a
 * TagItem. When the extra is absent the field becomes null, which the activity treats as no
 * starting tag.
 */
package com.garrolin.appcommunity.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libservice.server.entity.read.TagItem;

public class PublishActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishActivity substitute = (PublishActivity)target;
    substitute.fromTag = (TagItem) substitute.getIntent().getSerializableExtra("fromTag");
  }
}
