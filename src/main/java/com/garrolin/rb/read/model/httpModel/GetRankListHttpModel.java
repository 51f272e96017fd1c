/*
 * Request model for the ranking list, at the domain plus rank/getList.
 */
package com.garrolin.rb.read.model.httpModel;

/** 获取排行榜列表请求模型 */
public class GetRankListHttpModel extends InterFaceBaseHttpModel{

	@Override
	public String getUrl() {
		return getInterFaceStart() + "rank/getList";
	}
}
