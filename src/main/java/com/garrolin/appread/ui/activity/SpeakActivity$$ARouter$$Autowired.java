/*
 * Fills a SpeakActivity's fields from its launching Intent: inject casts the target and copies the
 * novel_id and novel_name strings and the serializable chapter extra, after looking up ARouter's
 * serialization service.
 */
package com.garrolin.appread.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libservice.server.entity.read.Chapter;

public class SpeakActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SpeakActivity substitute = (SpeakActivity)target;
    substitute.novelId = substitute.getIntent().getStringExtra("novel_id");
    substitute.novelName = substitute.getIntent().getStringExtra("novel_name");
    // A missing chapter extra leaves the field null, which initData checks before loading units.
    substitute.chapter = (Chapter) substitute.getIntent().getSerializableExtra("chapter");
  }
}
