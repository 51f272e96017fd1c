package com.garrolin.rb.read.interfaces;

import com.garrolin.rb.read.model.standard.CategoriesListItem;

import java.util.List;

/** 获取分类列表接口返回 */
public interface IGetCategoryListListener {

	/** 请求数据正常返回
	 * @param listCategories 分类信息列表
	 * */
	void onGetCategoryListSuccess(List<CategoriesListItem> listCategories);

	/** 请求数据代码异常 */
	void onGetCategoryListLoadFail();

}
