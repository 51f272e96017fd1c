/*
 * Request model for the privacy policy, at the domain plus privacy/privacyPolicy.
 */
package com.garrolin.rb.read.model.httpModel;

/** 隐私政策请求模型 */
public class PrivacyPolicyHttpModel extends InterFaceBaseHttpModel{

	@Override
	public String getUrl() {
		return getInterFaceStart() + "privacy/privacyPolicy";
	}
}
