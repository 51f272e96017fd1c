package com.garrolin.rb.read.interfaces;

/** 对各种数据进行初始化时的接口返回 */
public interface IIntReadInfoListener {

	/** 正确返回数据
	 * 将该方法作为异步初始化起始点来继续后续方法的执行
	 * 最好不要在具体的子类中再继续后续方法的开启
	 * */
	void onSuccess();

}
