/*
 * Copies the rankCode, countType and classifyId string extras from the launching intent into a
 * ClassificationNewActivity's fields; an absent extra leaves its field null.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClassificationNewActivity$$ARouter$$Autowired implements ISyringe{


    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast assumes inject only ever receives a ClassificationNewActivity; any other object
        // fails with ClassCastException.
        ClassificationNewActivity substitute = (ClassificationNewActivity)target;
        substitute.rankCode = substitute.getIntent().getStringExtra("rankCode");
        substitute.countType = substitute.getIntent().getStringExtra("countType");
        substitute.classifyId = substitute.getIntent().getStringExtra("classifyId");
    }
}
