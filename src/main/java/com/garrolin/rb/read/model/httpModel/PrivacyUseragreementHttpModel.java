/*
 * Request model for the user agreement, at the domain plus privacy/useragreement.
 */
package com.garrolin.rb.read.model.httpModel;

/** 用户协议请求模型 */
public class PrivacyUseragreementHttpModel extends InterFaceBaseHttpModel{

	@Override
	public String getUrl() {
		return getInterFaceStart() + "privacy/useragreement";
	}
}
