/*
 * Fills the autowired string fields of a MangaDetailActivity from its launching intent, reading
 * novelId, pageFrom and titleFrom from the novel_id, page_from and title_from extras. A field
 * keeps its current value when the intent has no extras or lacks that key, because the field
 * itself is passed as the default.
 */
package com.garrolin.appread.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MangaDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MangaDetailActivity substitute = (MangaDetailActivity)target;
    substitute.novelId = substitute.getIntent().getExtras() == null ? substitute.novelId : substitute.getIntent().getExtras().getString("novel_id", substitute.novelId);
    substitute.pageFrom = substitute.getIntent().getExtras() == null ? substitute.pageFrom : substitute.getIntent().getExtras().getString("page_from", substitute.pageFrom);
    substitute.titleFrom = substitute.getIntent().getExtras() == null ? substitute.titleFrom : substitute.getIntent().getExtras().getString("title_from", substitute.titleFrom);
  }
}
