package com.garrolin.rb.read.database.tb;

/** 表：缓存数据 */
public class TbCache {

	/** 列：主键 */
    public int id;
	/** 列：缓存数据的类型 */
    public String cType;
	/** 列：缓存的内容 */
    public String cContent;

}
