/*
 * Copies the launching Intent's extras into HomeActivity's routed fields when ARouter injection
 * runs. The two Parcelable extras, "pop" and "jump", are read directly, so a missing key leaves
 * null. The four String extras fall back to the field's current value when the bundle or the key
 * is absent.
 */
package com.garrolin.apphome.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libservice.server.entity.common.PopAd;
import com.garrolin.libservice.server.entity.common.PopJump;

public class HomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeActivity substitute = (HomeActivity)target;
    substitute.popAd = (PopAd) substitute.getIntent().getParcelableExtra("pop");
    substitute.popJump = (PopJump) substitute.getIntent().getParcelableExtra("jump");
    // The getExtras() null check avoids calling getString on a missing bundle. With no bundle,
    // each String field keeps whatever value it already held.
    substitute.pageFrom = substitute.getIntent().getExtras() == null ? substitute.pageFrom : substitute.getIntent().getExtras().getString("page_from", substitute.pageFrom);
    substitute.titleFrom = substitute.getIntent().getExtras() == null ? substitute.titleFrom : substitute.getIntent().getExtras().getString("title_from", substitute.titleFrom);
    substitute.bookId = substitute.getIntent().getExtras() == null ? substitute.bookId : substitute.getIntent().getExtras().getString("bookId", substitute.bookId);
    substitute.chapterId = substitute.getIntent().getExtras() == null ? substitute.chapterId : substitute.getIntent().getExtras().getString("chapterId", substitute.chapterId);
  }
}
