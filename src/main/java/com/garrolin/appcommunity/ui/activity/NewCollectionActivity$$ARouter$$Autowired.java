/*
 * Copies the launch intent's "collection_id" int extra into the NewCollectionActivity's
 * collectionId. When the extra is absent the field keeps its current value, normally 0, which
 * makes the screen create a new list.
 */
package com.garrolin.appcommunity.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewCollectionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewCollectionActivity substitute = (NewCollectionActivity)target;
    substitute.collectionId = substitute.getIntent().getIntExtra("collection_id", substitute.collectionId);
  }
}
