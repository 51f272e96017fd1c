package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the string extras from the launching intent into the activity's fields; any extra that is
 * missing becomes null.
 */
public class ChapterListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The serialization service is looked up here but never used, since every field is a plain
        // string.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ChapterListActivity substitute = (ChapterListActivity)target;
        substitute.bookId = substitute.getIntent().getStringExtra("bookId");
        substitute.copyright = substitute.getIntent().getStringExtra("copyright");
        substitute.isRack = substitute.getIntent().getStringExtra("isRack");
        substitute.coverImg = substitute.getIntent().getStringExtra("coverImg");
    }
}
