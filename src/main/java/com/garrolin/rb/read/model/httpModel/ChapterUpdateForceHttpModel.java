/*
 * Request model for the list of new chapters; its URL is the domain plus chapter/updateForce.
 */
package com.garrolin.rb.read.model.httpModel;

/** 检索新章节列表请求模型 */
public class ChapterUpdateForceHttpModel extends InterFaceBaseHttpModel{

	@Override
	public String getUrl() {
		return getInterFaceStart() + "chapter/updateForce";
	}
}
