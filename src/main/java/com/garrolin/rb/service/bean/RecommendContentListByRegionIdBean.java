package com.garrolin.rb.service.bean;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import java.io.Serializable;
import java.util.List;

/** Answer bean of the rb API (JSON keys = field names). */
public class RecommendContentListByRegionIdBean extends RbSuccessBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<RecommendContentListBean> recommendContentList;

        public List<RecommendContentListBean> getRecommendContentList() {
            return recommendContentList;
        }

        public void setRecommendContentList(List<RecommendContentListBean> recommendContentList) {
            this.recommendContentList = recommendContentList;
        }

        public static class RecommendContentListBean implements Serializable {
            private String authorName;
            private String classifyName;
            private String connType;
            private String connUrl;
            private String contentId;
            private String contentName;
            private String copyright;
            private String endState;
            private String imgUrl;
            private String isJump;
            private String isRack;
            private String jumpParam;
            private String notes;
            private String resourceId;
            private String showTag;
            private int wordCount;

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public String getClassifyName() {
                return classifyName;
            }

            public void setClassifyName(String classifyName) {
                this.classifyName = classifyName;
            }

            public String getConnType() {
                return connType;
            }

            public void setConnType(String connType) {
                this.connType = connType;
            }

            public String getConnUrl() {
                return connUrl;
            }

            public void setConnUrl(String connUrl) {
                this.connUrl = connUrl;
            }

            public String getContentId() {
                return contentId;
            }

            public void setContentId(String contentId) {
                this.contentId = contentId;
            }

            public String getContentName() {
                return contentName;
            }

            public void setContentName(String contentName) {
                this.contentName = contentName;
            }

            public String getCopyright() {
                return copyright;
            }

            public void setCopyright(String copyright) {
                this.copyright = copyright;
            }

            public String getEndState() {
                return endState;
            }

            public void setEndState(String endState) {
                this.endState = endState;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getIsJump() {
                return isJump;
            }

            public void setIsJump(String isJump) {
                this.isJump = isJump;
            }

            public String getIsRack() {
                return isRack;
            }

            public void setIsRack(String isRack) {
                this.isRack = isRack;
            }

            public String getJumpParam() {
                return jumpParam;
            }

            public void setJumpParam(String jumpParam) {
                this.jumpParam = jumpParam;
            }

            public String getNotes() {
                return notes;
            }

            public void setNotes(String notes) {
                this.notes = notes;
            }

            public String getResourceId() {
                return resourceId;
            }

            public void setResourceId(String resourceId) {
                this.resourceId = resourceId;
            }

            public String getShowTag() {
                return showTag;
            }

            public void setShowTag(String showTag) {
                this.showTag = showTag;
            }

            public int getWordCount() {
                return wordCount;
            }

            public void setWordCount(int wordCount) {
                this.wordCount = wordCount;
            }
        }
    }
}
