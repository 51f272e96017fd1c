/*
 * Holds one consumption record as a flat set of order, book, product, user and timestamp fields,
 * each with a plain getter and setter and no validation. Several flags, such as isDelete and
 * loginStatus, are kept as strings rather than booleans. Numeric fields default to 0 and string
 * fields to null until they are set. The only logic is showDetail, which reads consumeType and
 * buyCount through their getters.
 */
package com.garrolin.appuser.server.entity.result;

import android.text.TextUtils;

public class Consume {
   /**
    * orderNo is a string identifier held apart from the int orderId; the two are set
    * independently, and nothing here keeps them in step.
    */
   private String orderNo;
   private String appChannel;
   /**
    * consumeType is compared as text against "1" in showDetail, so a value such as " 1" or "01"
    * does not match.
    */
   private String consumeType;
   private int bookId;
   private String bookName;
   /**
    * buyCount feeds showDetail, which needs it above 1; the default of 0 never passes that test.
    */
   private int buyCount;
   private String cityCode;
   private int cmUserId;
   /**
    * Timestamps such as consumeTime, createTime and updateTime are held as raw strings; any
    * parsing or formatting happens outside this class.
    */
   private String consumeTime;
   private int couponCount;
   private String createTime;
   /**
    * currencyCount and couponCount are separate int tallies; nothing here combines them or checks
    * that they are non-negative.
    */
   private int currencyCount;
   private String isDelete;
   private String loginStatus;
   private String nickName;
   private int orderId;
   private String platForm;
   private int productId;
   private String productName;
   private String remark;
   private String sex;
   private String updateTime;
   private String userChannel;
   private String version;
   private String viewType;
   private String weskit;

   public String getOrderNo() {
      return orderNo;
   }

   public void setOrderNo(String orderNo) {
      this.orderNo = orderNo;
   }

   public String getAppChannel() {
      return appChannel;
   }

   public String getConsumeType() {
      return consumeType;
   }

   public int getBookId() {
      return bookId;
   }

   public String getBookName() {
      return bookName;
   }

   public int getBuyCount() {
      return buyCount;
   }

   public String getCityCode() {
      return cityCode;
   }

   public int getCmUserId() {
      return cmUserId;
   }

   public String getConsumeTime() {
      return consumeTime;
   }

   public int getCouponCount() {
      return couponCount;
   }

   public String getCreateTime() {
      return createTime;
   }

   public int getCurrencyCount() {
      return currencyCount;
   }

   public String getIsDelete() {
      return isDelete;
   }

   public String getLoginStatus() {
      return loginStatus;
   }

   public String getNickName() {
      return nickName;
   }

   public int getOrderId() {
      return orderId;
   }

   public String getPlatForm() {
      return platForm;
   }

   public int getProductId() {
      return productId;
   }

   public String getProductName() {
      return productName;
   }

   public String getRemark() {
      return remark;
   }

   public String getSex() {
      return sex;
   }

   public String getUpdateTime() {
      return updateTime;
   }

   public String getUserChannel() {
      return userChannel;
   }

   public String getVersion() {
      return version;
   }

   public String getViewType() {
      return viewType;
   }

   public String getWeskit() {
      return weskit;
   }

   public void setAppChannel(String appChannel) {
      this.appChannel = appChannel;
   }

   public void setConsumeType(String consumeType) {
      this.consumeType = consumeType;
   }

   public void setBookId(int bookId) {
      this.bookId = bookId;
   }

   public void setBookName(String bookName) {
      this.bookName = bookName;
   }

   public void setBuyCount(int buyCount) {
      this.buyCount = buyCount;
   }

   public void setCityCode(String cityCode) {
      this.cityCode = cityCode;
   }

   public void setCmUserId(int cmUserId) {
      this.cmUserId = cmUserId;
   }

   public void setConsumeTime(String consumeTime) {
      this.consumeTime = consumeTime;
   }

   public void setCouponCount(int couponCount) {
      this.couponCount = couponCount;
   }

   public void setCreateTime(String createTime) {
      this.createTime = createTime;
   }

   public void setCurrencyCount(int currencyCount) {
      this.currencyCount = currencyCount;
   }

   public void setIsDelete(String isDelete) {
      this.isDelete = isDelete;
   }

   public void setLoginStatus(String loginStatus) {
      this.loginStatus = loginStatus;
   }

   public void setNickName(String nickName) {
      this.nickName = nickName;
   }

   public void setOrderId(int orderId) {
      this.orderId = orderId;
   }

   public void setPlatForm(String platForm) {
      this.platForm = platForm;
   }

   public void setProductId(int productId) {
      this.productId = productId;
   }

   public void setProductName(String productName) {
      this.productName = productName;
   }

   public void setRemark(String remark) {
      this.remark = remark;
   }

   public void setSex(String sex) {
      this.sex = sex;
   }

   public void setUpdateTime(String updateTime) {
      this.updateTime = updateTime;
   }

   public void setUserChannel(String userChannel) {
      this.userChannel = userChannel;
   }

   public void setVersion(String version) {
      this.version = version;
   }

   public void setViewType(String viewType) {
      this.viewType = viewType;
   }

   public void setWeskit(String weskit) {
      this.weskit = weskit;
   }

   /**
    * Returns true only when consumeType equals "1" and buyCount is greater than 1.
    * TextUtils.equals handles a null consumeType without throwing and yields false. For example,
    * consumeType "1" with buyCount 3 gives true, the same type with buyCount 1 gives false, and
    * consumeType "2" gives false whatever the count.
    */
   public boolean showDetail(){
      return TextUtils.equals(getConsumeType(),"1")&& getBuyCount()>1;
   }
}
