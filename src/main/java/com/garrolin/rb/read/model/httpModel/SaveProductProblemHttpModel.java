/*
 * Request model for product feedback, at the domain plus problem/saveProductProblem.
 */
package com.garrolin.rb.read.model.httpModel;

/** 产品问题反馈请求模型 */
public class SaveProductProblemHttpModel extends InterFaceBaseHttpModel{

	@Override
	public String getUrl() {
		return getInterFaceStart() + "problem/saveProductProblem";
	}
}
