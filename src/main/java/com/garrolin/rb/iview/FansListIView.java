/*
 * Adds no methods of its own; it only extends BaseView.
 */
package com.garrolin.rb.iview;

import com.garrolin.rb.jd_core.iview.BaseView;

public interface FansListIView extends BaseView {

}
