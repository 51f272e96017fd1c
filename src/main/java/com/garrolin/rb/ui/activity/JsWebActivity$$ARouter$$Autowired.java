/*
 * Copies the webTag, isShowTab and htmlurl string extras from the launching intent into the
 * matching fields of a JsWebActivity when ARouter runs its injection for that activity.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

@SuppressWarnings("ALL")
public class JsWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other target, and a missing extra leaves its
    // field null.
    JsWebActivity substitute = (JsWebActivity)target;
    substitute.webTag = substitute.getIntent().getStringExtra("webTag");
    substitute.isShowTab = substitute.getIntent().getStringExtra("isShowTab");
    substitute.htmlurl = substitute.getIntent().getStringExtra("htmlurl");
  }
}
