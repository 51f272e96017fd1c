/*
 * Request model for downloading a chapter, sent to the domain plus chapter/get.
 */
package com.garrolin.rb.read.model.httpModel;

/** 下载章节请求模型 */
public class DownloadChapterHttpModel extends InterFaceBaseHttpModel{

	@Override
	public String getUrl() {
		return getInterFaceStart() + "chapter/get";
	}
}
