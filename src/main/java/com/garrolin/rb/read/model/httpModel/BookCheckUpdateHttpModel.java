/*
 * Request model whose URL is the interface domain plus book/checkUpdate.
 */
package com.garrolin.rb.read.model.httpModel;

/** 检测书籍更新请求模型 */
public class BookCheckUpdateHttpModel extends InterFaceBaseHttpModel{

	@Override
	public String getUrl() {
		return getInterFaceStart() + "book/checkUpdate";
	}
}
