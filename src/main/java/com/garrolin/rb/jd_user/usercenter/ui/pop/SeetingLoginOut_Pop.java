/*
 * Fills the shared confirm sheet with the log-out layout and its sure and cancel ids, running the
 * page's loginout on sure; the no-argument form gives no action, so the sheet closes itself.
 */
package com.garrolin.rb.jd_user.usercenter.ui.pop;

import com.garrolin.rb.R;
import com.garrolin.rb.jd_user.usercenter.ui.activity.SeetingActivity;

/** Asks before logging out; sure logs out through the settings page. */
public class SeetingLoginOut_Pop extends SeetingSure_Pop {
    public SeetingLoginOut_Pop() {
        super(null, R.layout.pop_seeting_loginout_layout, R.id.pSeetingLoginOut_Layout_Sure, R.id.pSeetingLoginOut_Layout_Cancle);
    }

    public SeetingLoginOut_Pop(SeetingActivity activity) {
        super(activity::loginout, R.layout.pop_seeting_loginout_layout, R.id.pSeetingLoginOut_Layout_Sure, R.id.pSeetingLoginOut_Layout_Cancle);
    }
}
