/*
 * Copies two launch extras into a CircleActivity: novel_id into novelId and is_post into isPost,
 * each keeping the field's current value when its extra is absent.
 */
package com.garrolin.appcommunity.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CircleActivity substitute = (CircleActivity) target;
        // novelId is read only when the extras bundle exists; getString then uses the current
        // field as the default.
        substitute.novelId = substitute.getIntent().getExtras() == null ? substitute.novelId : substitute.getIntent().getExtras().getString("novel_id", substitute.novelId);
        substitute.isPost = substitute.getIntent().getBooleanExtra("is_post", substitute.isPost);
    }
}
