/*
 * Fills the shared confirm sheet with the clear-cache layout, its sure and cancel ids, and the
 * page's clearCach as the action; built without a page, it has no action and closes itself.
 */
package com.garrolin.rb.jd_user.usercenter.ui.pop;

import com.garrolin.rb.R;
import com.garrolin.rb.jd_user.usercenter.ui.activity.SeetingActivity;

/** Asks before clearing the cache; sure clears it through the settings page. */
public class SeetingCleanCach_Pop extends SeetingSure_Pop {
    public SeetingCleanCach_Pop() {
        super(null, R.layout.pop_seeting_cleancach_layout, R.id.pSeetingCleanCach_Layout_Sure, R.id.pSeetingCleanCach_Layout_Cancle);
    }

    public SeetingCleanCach_Pop(SeetingActivity activity) {
        super(activity::clearCach, R.layout.pop_seeting_cleancach_layout, R.id.pSeetingCleanCach_Layout_Sure, R.id.pSeetingCleanCach_Layout_Cancle);
    }
}
