package com.garrolin.rb.read.model;

/** 图片模型 */
public class ImageModel {

	/** 图片名 */
	public String image;
	/** url */
	public String url;
}
