package com.garrolin.rb.read.database.tb;

/** 表：仓库章节缓存 */
public class TbBookChapter {
	
	/** 列：主键id */
	public int id;
	/** 列：书籍id */
	public int bookId;
	/** 列：章节id */
	public long chapterId;
	/** 列：排序号（第几回） */
	public long sortNum;
	/** 列：章节名 */
	public String chapterName;
	/** 列：章节内容 */
	public String content;
	/** 列：isFee */
	public String isFee;
	/** 列：price */
	public String price;
	/** 列：是否购买 */
	public String isBuy;
	/** 列：卷id */
	public int volumeId;
	/** 列：标题（大标题） */
	public String title;
	/** 列：卷排序号（第几卷） */
	public int volumeSortNum;
	/** 列：版权信息 */
	public String copyright;
	/** 列：分段评论 */
	public String paragraph;
	
	@Override
	public String toString() {
		// The content column is printed as a fixed blank placeholder, so logging a chapter never
		// dumps the full chapter text.
		return "TbBookChapter{" +
				"id=" + id +
				", bookId=" + bookId +
				", chapterId=" + chapterId +
				", sortNum=" + sortNum +
				", chapterName='" + chapterName + '\'' +
				", content=' '" +
				", isFee='" + isFee + '\'' +
				", price='" + price + '\'' +
				", isBuy='" + isBuy + '\'' +
				", volumeId=" + volumeId +
				", title='" + title + '\'' +
				", volumeSortNum=" + volumeSortNum +
				", copyright='" + copyright + '\'' +
				", paragraph='" + paragraph + '\'' +
				'}';
	}
}
