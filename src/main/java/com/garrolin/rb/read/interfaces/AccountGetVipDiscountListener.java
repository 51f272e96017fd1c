package com.garrolin.rb.read.interfaces;

import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;

/** 获取用户当前vip会员购买折扣接口返回 */
public interface AccountGetVipDiscountListener {

	/** 正确返回数据
	 * @param tips vip折扣信息
	 * */
	void onAccountGetVipDiscountSuccess(AccountGetVipDiscountBean tips);

	/** 接口异常
	 * */
	void onAccountGetVipDiscountFail();

}
