/*
 * Request model for one page of a ranking's books, chosen by channel, rank and page, at
 * rank/getPage.
 */
package com.garrolin.rb.read.model.httpModel;

/** 获取排行榜详情列表请求模型 */
public class GetRankPageListHttpModel extends InterFaceBaseHttpModel{

	public int pageNum;
	public int channelId;
	public int rankId;
	public int pageSize;

	@Override
	public String getUrl() {
		return getInterFaceStart() + "rank/getPage";
	}
}
