/*
 * Request model for a paged list of books in one category, addressed at category/discoveryAll;
 * pageSize starts at the shared ConstantInterFace.pageSize.
 */
package com.garrolin.rb.read.model.httpModel;

import com.garrolin.rb.read.constant.ConstantInterFace;

/** 分类对应书籍列表数据模型 */
public class CategoryDiscoveryAllListHttpModel extends InterFaceBaseHttpModel{

	/** 分类id */
	public int categoryId;
	/** 页码 */
	public int pageNum;
	/** 加载数据元素个数 */
	public int pageSize = ConstantInterFace.pageSize;
	/** 类型 */
	public String type;

	@Override
	public String getUrl() {
		return getInterFaceStart() + "category/discoveryAll";
	}
}
