/*
 * Carries one consumption record as a plain data holder: text fields and integer ids or counts,
 * each with a getter and setter and no checks or derived values. Strings start as null and ints as
 * 0 until set, so a 0 id cannot be told apart from a field that was never filled.
 */
package com.garrolin.appuser.server.entity;

public class ConsumeDetail {


        /**
         * Every text field is stored exactly as given; no trimming, parsing or validation happens
         * on set.
         */
        private String appChannel;
        private String bookName;
        /**
         * buyTime, createTime and updateTime are kept as strings, so any date comparison or
         * formatting must parse them first.
         */
        private String buyTime;
        /**
         * chapterId is text here while Order keeps chapterId as an int, so matching the two needs
         * a conversion.
         */
        private String chapterId;
        private String chapterName;
        private String createTime;
        /**
         * isDelete is a raw string flag with no boolean helper, unlike the flag checks in AutoNew
         * or ReadHistory.
         */
        private String isDelete;
        private String nickName;
        private String updateTime;
        private int bookId;
        private int cmUserId;
        /**
         * couponCount and currencyCount are separate ints; nothing here sums them or relates them
         * to couponId.
         */
        private int couponCount;
        private int couponId;
        private int currencyCount;
        /**
         * detailsId and orderId are independent ints; the class does not link this record to an
         * Order object.
         */
        private int detailsId;
        private int orderId;
        private int wordCount;

        public String getAppChannel() {
            return appChannel;
        }

        public int getBookId() {
            return bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public String getBuyTime() {
            return buyTime;
        }

        public String getChapterId() {
            return chapterId;
        }

        public String getChapterName() {
            return chapterName;
        }

        public int getCmUserId() {
            return cmUserId;
        }

        public int getCouponCount() {
            return couponCount;
        }

        public int getCouponId() {
            return couponId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCurrencyCount() {
            return currencyCount;
        }

        public int getDetailsId() {
            return detailsId;
        }

        public String getIsDelete() {
            return isDelete;
        }

        public String getNickName() {
            return nickName;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getWordCount() {
            return wordCount;
        }

        /**
         * Setters overwrite without checks, so a null or out-of-range value passes straight
         * through to the getters.
         */
        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }

        public void setBookId(int bookId) {
            this.bookId = bookId;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public void setBuyTime(String buyTime) {
            this.buyTime = buyTime;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public void setCmUserId(int cmUserId) {
            this.cmUserId = cmUserId;
        }

        public void setCouponCount(int couponCount) {
            this.couponCount = couponCount;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCurrencyCount(int currencyCount) {
            this.currencyCount = currencyCount;
        }

        public void setDetailsId(int detailsId) {
            this.detailsId = detailsId;
        }

        public void setIsDelete(String isDelete) {
            this.isDelete = isDelete;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setWordCount(int wordCount) {
            this.wordCount = wordCount;
        }
}
