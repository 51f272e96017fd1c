/*
 * Base request model: subclasses override getUrl by appending their path to getInterFaceStart, the
 * domain taken from ConstantInterFace.
 */
package com.garrolin.rb.read.model.httpModel;

import com.renrui.libraries.model.baseObject.BaseHttpModel;
import com.garrolin.rb.read.constant.ConstantInterFace;

/** 请求接口的基类模型 */
public class InterFaceBaseHttpModel extends BaseHttpModel{

	@Override
	public String getUrl() {
		return "";
	}

	/** 获取接口域名 */
	public String getInterFaceStart(){
		return ConstantInterFace.getInterfaceDomain();
	}
}
