package com.garrolin.rb.read.model.eventBus;

/** 目录下载完成的消息通知 */
public class OnDownloadMenuFinishChangeEvent {
	/** 对应的bookId */
	public int bookId;
}
