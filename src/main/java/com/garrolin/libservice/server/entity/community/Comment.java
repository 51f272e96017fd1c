/*
 * Models one reply in a post's thread, which can hold nested replies in list along with restNum,
 * plus its own media, likes and author details. Flags are strings with "1" meaning true, and
 * levelCode "3" marks a second-level reply. getUrls parses resourceUrl into BlogUrl objects, and
 * addThumb and removeThumb keep thumbNum and isThumb in step locally.
 */
package com.garrolin.libservice.server.entity.community;

import android.text.TextUtils;

import com.garrolin.libbase.util.gson.GsonUtils2;

import java.util.ArrayList;
import java.util.List;

public class Comment {
    private int cmUserId;
    private String createTime;
    private String frame;
    private String isPoster;
    private String isThumb;
    private String isTop;
    /**
     * Nested replies under this one; null until set, and the getter returns the same list without
     * copying.
     */
    private List<Comment> list;

    private String lastNickName;
    private String levelCode;
    private int levelId;
    private String nickName;
    private String replyContent;
    private int replyId;
    private int replyNum;
    private String resourceType;
    private String resourceUrl;
    private int restNum;
    private int thumbNum;
    private String userImgUrl;
    private String userRole;
    /**
     * Starts true, so a new Comment reports isShowExact() as true until setShowExact(false) is
     * called.
     */
    private boolean showExact=true;
    private List<BlogUrl> urls;

    /**
     * Re-parses resourceUrl on each call into one reused list; a caller keeping the returned list
     * sees it refilled on the next call.
     */
    public List<BlogUrl> getUrls() {
        if (urls == null) {
            urls = new ArrayList<>();
        }

        // An empty or null resourceUrl returns the list unchanged, which is empty unless an
        // earlier call filled it.
        if (!TextUtils.isEmpty(resourceUrl)) {
            try {
                // If parsing throws, clear has not run yet, so the earlier contents survive and
                // the exception is dropped.
                List<BlogUrl> urls = GsonUtils2.fromJsonArray(resourceUrl, BlogUrl.class);
                this.urls.clear();
                this.urls.addAll(urls);
            } catch (Exception ignored) {

            }
        }
        return urls;
    }

    public void addThumb() {
        // This guard makes repeated calls count once: from thumbNum 4, two calls give 5, not 6.
        if (isLike()) {
            return;
        }
        thumbNum++;
        this.isThumb = "1";
    }

    /**
     * There is no check on the current flag: removing from 5 gives 4 even if the reply was not
     * liked, and from 0 the result -1 is clamped back to 0.
     */
    public void removeThumb() {
        thumbNum--;
        if (thumbNum <= 0) {
            this.thumbNum = 0;
        }
        this.isThumb = "0";
    }

    /**
     * fromAuthor and isAuthor run the same test, true only for userRole "2".
     */
    public boolean fromAuthor() {
        return TextUtils.equals(this.userRole, "2");
    }

    public int getCmUserId() {
        return cmUserId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFrame() {
        return frame;
    }

    public String getIsPoster() {
        return isPoster;
    }

    public String getIsThumb() {
        return isThumb;
    }

    public String getIsTop() {
        return isTop;
    }

    public String getLastNickName() {
        return lastNickName;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public int getLevelId() {
        return levelId;
    }

    public List<Comment> getList() {
        return list;
    }

    public String getNickName() {
        return nickName;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public int getReplyId() {
        return replyId;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public int getRestNum() {
        return restNum;
    }

    public int getThumbNum() {
        return thumbNum;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public String getUserRole() {
        return userRole;
    }

    public boolean isAuthor() {
        return TextUtils.equals(userRole, "2");
    }

    public boolean isLike() {
        return TextUtils.equals(isThumb, "1");
    }

    /**
     * True only when levelCode is exactly "3"; null or any other code gives false.
     */
    public boolean isSecondComment() {
        return TextUtils.equals(this.levelCode, "3");
    }

    public boolean isShowExact() {
        return showExact;
    }

    public boolean isTop() {
        return TextUtils.equals(this.isTop, "1");
    }

    public void setCmUserId(int cmUserId) {
        this.cmUserId = cmUserId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public void setIsPoster(String isPoster) {
        this.isPoster = isPoster;
    }

    public void setIsThumb(String isThumb) {
        this.isThumb = isThumb;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public void setLastNickName(String lastNickName) {
        this.lastNickName = lastNickName;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setList(List<Comment> list) {
        this.list = list;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setRestNum(int restNum) {
        this.restNum = restNum;
    }

    public void setShowExact(boolean showExact) {
        this.showExact = showExact;
    }

    public void setThumbNum(int thumbNum) {
        this.thumbNum = thumbNum;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }
}
