/*
 * Copies the "orderId" intent extra into the consumption-detail activity's orderId field when
 * ARouter injects that activity.
 */
package com.garrolin.rb.jd_user.usercenter.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConsumptionHistoryDetailActivity$$ARouter$$Autowired implements ISyringe
{
    private SerializationService serializationService;

    @Override
    public void inject( Object target )
    {
        this.serializationService = ARouter.getInstance().navigation( SerializationService.class );
        ConsumptionHistoryDetailActivity substitute = ( ConsumptionHistoryDetailActivity ) target;
        // getStringExtra yields null when the extra is absent, and orderId is then null.
        substitute.orderId = substitute.getIntent().getStringExtra( "orderId" );
    }
}
