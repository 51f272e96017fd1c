/*
 * Turns a finished Alipay payment result into a call on the recharge screen: execute wraps the
 * command's result map in PayResult and passes its resultStatus to activity.alipayResult.
 */
package com.garrolin.rb.asyntask;

import com.garrolin.rb.commond.Command;
import com.garrolin.rb.service.bean.PayResult;
import com.garrolin.rb.ui.activity.RechageActivity;

/**
 * 支付宝支付结果命令
 */
public class AlipayCommond extends Command {

    public RechageActivity activity;

    public AlipayCommond(RechageActivity activity) {
        this.activity = activity;

    }

    @Override
    public void execute() {
        super.execute();
        PayResult payResult = new PayResult(getMap());
        payResult.getResult();
        String resultStatus = payResult.getResultStatus();

        activity.alipayResult(resultStatus);
    }
}
