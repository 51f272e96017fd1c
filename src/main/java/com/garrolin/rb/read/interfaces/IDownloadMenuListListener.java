package com.garrolin.rb.read.interfaces;

import com.garrolin.rb.read.model.standard.BookMenuItemInfo;

import java.util.List;

/** 下载目录接口返回
 * */
public interface IDownloadMenuListListener {

	/** 正确返回数据
	 * @param bookMenuItemInfo 目录信息
	 * */
	void onDownloadSuccess(List<BookMenuItemInfo> bookMenuItemInfo);

	/** 下载异常
	 * @param bookId 对应书籍的id号
	 * */
	void onDownloadLoadFail(String bookId);

}
