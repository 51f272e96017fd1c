package com.garrolin.rb.read.model;

import com.garrolin.rb.read.constant.ConstantPageInfo;

/** 自定义阅读textView的属性集合 */
public class ContentTextViewAttributeSet {

	/** 字体大小 */
	public float textSize = ConstantPageInfo.textSize;
	/** 字体颜色 */
	public int textColor = ConstantPageInfo.textColor;
	/** 行距 */
	public int lineSpacingExtra;

}
