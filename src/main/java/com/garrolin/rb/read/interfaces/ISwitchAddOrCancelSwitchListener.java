package com.garrolin.rb.read.interfaces;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;

/** 添加或取消开关的接口返回 */
public interface ISwitchAddOrCancelSwitchListener {

	/** 正确返回数据
	 * @param dataSwitchAddOrCancelSwitch 成功返回的数据
	 * */
	void onSwitchAddOrCancelSwitchrSuccess(RbSuccessBean dataSwitchAddOrCancelSwitch);

	/** 接口异常 */
	void onSwitchAddOrCancelSwitchrFail();

}
