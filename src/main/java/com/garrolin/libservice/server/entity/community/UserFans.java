/*
 * Describes one fan of a book: the user's name, avatar, sex and role, their fan level, value and
 * rank for that book, and their reader and VIP levels. Most fields are plain getter and setter
 * storage. The string flags isYearVip and userRole become booleans only through isYearVip() and
 * fromAuthor().
 */
package com.garrolin.libservice.server.entity.community;

import android.text.TextUtils;

public class UserFans{
	private int bookId;
	private String bookName;
	private int cmUserId;
    private String comboType;
    private String expireDate;
    private int fansId;
    private String fansLevelCode;
	private String fansLevelName;
	private int fansValue;
	private String frame;
	private String imgUrl;
	private String isVip;
	private String name;
	private String nickName;
	/**
	 * Has no plain getter or setter; the value is read only through isYearVip().
	 */
	private String isYearVip;
	private int rank;
	private String readerLevelCode;
	private String readerLevelName;
	private String sex;
	private String userRole;
	private String vipLevelCode;
	private String vipLevelName;

	/**
	 * True only when isYearVip equals "1"; null, "0" or any other text gives false.
	 */
	public boolean isYearVip() {
		return TextUtils.equals(isYearVip,"1");
	}

	public int getBookId() {
		return bookId;
	}

	public String getBookName() {
		return bookName;
	}

	public int getCmUserId() {
		return cmUserId;
	}

	public String getComboType() {
		return comboType;
	}

	public int getFansId() {
		return fansId;
	}

	public String getFansLevelCode() {
		return fansLevelCode;
	}

	public String getFansLevelName() {
		return fansLevelName;
	}

	public int getFansValue() {
		return fansValue;
	}

	public String getFrame() {
		return frame;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getName() {
		return name;
	}

	public String getNickName() {
		return nickName;
	}

	public int getRank() {
		return rank;
	}

	public String getReaderLevelCode() {
		return readerLevelCode;
	}

	public String getReaderLevelName() {
		return readerLevelName;
	}

	public String getSex() {
		return sex;
	}

	public String getUserRole() {
		return userRole;
	}

	public String getVipLevelCode() {
		return vipLevelCode;
	}

	public String getVipLevelName() {
		return vipLevelName;
	}


	public void setBookId(int bookId) {
		this.bookId = bookId;
	}

	public void setBookName(String bookName) {
		this.bookName = bookName;
	}

	public void setCmUserId(int cmUserId) {
		this.cmUserId = cmUserId;
	}

	public void setFansId(int fansId) {
		this.fansId = fansId;
	}

	public void setFansLevelCode(String fansLevelCode) {
		this.fansLevelCode = fansLevelCode;
	}

	public void setFansLevelName(String fansLevelName) {
		this.fansLevelName = fansLevelName;
	}

	public void setFansValue(int fansValue) {
		this.fansValue = fansValue;
	}

	public void setFrame(String frame) {
		this.frame = frame;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setReaderLevelCode(String readerLevelCode) {
		this.readerLevelCode = readerLevelCode;
	}

	public void setReaderLevelName(String readerLevelName) {
		this.readerLevelName = readerLevelName;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setUserRole(String userRole) {
		this.userRole = userRole;
	}

	public void setVipLevelCode(String vipLevelCode) {
		this.vipLevelCode = vipLevelCode;
	}

	public void setVipLevelName(String vipLevelName) {
		this.vipLevelName = vipLevelName;
	}

	/**
	 * True only when userRole is exactly "2", the same test that Blog and Comment use in their own
	 * fromAuthor.
	 */
	public boolean fromAuthor() {
		return TextUtils.equals(userRole,"2");
	}
}
