/*
 * Copies the "group_id", "count" and "group_name" extras from the launching Intent into a
 * GroupActivity's fields, keeping each field's current value when its extra is absent.
 */
package com.garrolin.appuser.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupActivity substitute = (GroupActivity)target;
    substitute.groupId = substitute.getIntent().getIntExtra("group_id", substitute.groupId);
    substitute.bookCount = substitute.getIntent().getIntExtra("count", substitute.bookCount);
    // The name goes through getExtras with a null-Bundle guard, because Bundle.getString accepts a
    // default value and getStringExtra does not.
    substitute.groupName = substitute.getIntent().getExtras() == null ? substitute.groupName : substitute.getIntent().getExtras().getString("group_name", substitute.groupName);
  }
}
