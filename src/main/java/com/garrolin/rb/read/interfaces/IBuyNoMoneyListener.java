package com.garrolin.rb.read.interfaces;

/** 免费购买接口返回 */
public interface IBuyNoMoneyListener {

	/** 正确返回数据 */
	void onBuyNoMoneySuccess();

	/** 接口访问失败 */
	void onBuyNoMoneyFail();

}
