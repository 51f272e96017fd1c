/*
 * Request model for the shared category menu, at the domain plus category/getCategoryChannel.
 */
package com.garrolin.rb.read.model.httpModel;

/** 获取公共分类菜单请求模型 */
public class GetCategoryChannelHttpModel extends InterFaceBaseHttpModel{

	@Override
	public String getUrl() {
		return getInterFaceStart() + "category/getCategoryChannel";
	}
}
