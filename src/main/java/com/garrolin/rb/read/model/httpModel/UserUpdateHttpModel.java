/*
 * Request model for updating user data, at the domain plus user/update.
 */
package com.garrolin.rb.read.model.httpModel;

/** 更新用户数据请求模型 */
public class UserUpdateHttpModel extends InterFaceBaseHttpModel{

	@Override
	public String getUrl() {
		return getInterFaceStart() + "user/update";
	}
}
