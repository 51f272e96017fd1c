package com.garrolin.rb.read.interfaces;

import com.garrolin.rb.read.model.standard.DownloadBookContentItemInfo;

import java.util.List;

/** 弹出窗口下载时，直接给页面下载回数据的接口 */
public interface IDownloadContentNewListener {

	/** 下载异常
	 * @param bookMenuItemInfo 章节内容信息
	 * */
	void onDownloadLoadFail(List<DownloadBookContentItemInfo> bookMenuItemInfo);

}
