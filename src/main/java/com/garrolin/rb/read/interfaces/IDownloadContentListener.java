package com.garrolin.rb.read.interfaces;

import com.garrolin.rb.read.model.standard.DownloadBookContentItemInfo;

import java.util.List;

/** 下载章节内容接口返回 */
public interface IDownloadContentListener {

	/** 正确返回数据
	 * @param bookMenuItemInfo 章节内容信息
	 * */
	void onDownloadSuccess(List<DownloadBookContentItemInfo> bookMenuItemInfo);

	/** 下载异常
	 * @param bookMenuItemInfo 章节内容信息
	 * */
	void onDownloadLoadFail(List<DownloadBookContentItemInfo> bookMenuItemInfo);

}
