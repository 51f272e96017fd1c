package com.garrolin.rb.read.model.eventBus;

import com.garrolin.rb.read.database.tb.TbBookShelf;

/** 书架状态改变 */
public class OnBookShelfChangeEvent {

	/** 移除过后选择书籍的id */
	public int removeBookId;

	/** 即将进行添加的新书籍信息 */
	public TbBookShelf addTbBookShelf;

}
