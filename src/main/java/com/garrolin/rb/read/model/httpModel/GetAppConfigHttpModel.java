/*
 * Request model for app configuration; its URL is the domain plus system/getAppConfig.
 */
package com.garrolin.rb.read.model.httpModel;

/** 获取app配置接口 */
public class GetAppConfigHttpModel extends InterFaceBaseHttpModel{

	@Override
	public String getUrl() {
		return getInterFaceStart() + "system/getAppConfig";
	}
}
