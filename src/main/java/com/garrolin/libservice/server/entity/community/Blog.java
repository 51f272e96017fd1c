/*
 * Models one community post: the author's details, the post text, the linked book, tags and
 * counters. Yes/no flags such as isThumb and isTop are strings where "1" means true, and the
 * boolean helpers compare against that text. addThumb and removeThumb change thumbNum and isThumb
 * together on the local copy. getUrls turns the JSON array text in resourceUrl into BlogUrl
 * objects and reuses one list across calls.
 */
package com.garrolin.libservice.server.entity.community;

import android.text.TextUtils;

import com.garrolin.libbase.util.gson.GsonUtils2;
import com.garrolin.libservice.server.entity.read.TagItem;

import java.util.ArrayList;
import java.util.List;

public class Blog {
    protected String attStatus;
    protected int bookId;
    protected String bookName;
    protected int cardId;
    protected int cmUserId;
    protected String colorCode;
    protected String createTime;
    protected String frame;
    protected String isThumb;
    protected String isTop;
    protected String levelCode;
    protected String nickName;
    protected String postContent;
    protected int postId;
    protected String previewImgUrl;
    protected int replyNum;
    protected String resourceType;
    protected String resourceUrl;
    protected int shareNum;
    protected List<TagItem> tagList;
    protected int thumbNum;
    protected String userImgUrl;
    protected String userRole;
    /**
     * Filled by getUrls; a caller holding a list returned earlier sees it refilled on the next
     * call, because the same instance is cleared and reused.
     */
    private List<BlogUrl> urls;

    /**
     * Parses resourceUrl on every call rather than once, so a later setResourceUrl is picked up
     * the next time this runs.
     */
    public List<BlogUrl> getUrls() {
        if (urls == null) {
            urls = new ArrayList<>();
        }
        // With an empty or null resourceUrl the list is returned as is, which is empty unless an
        // earlier call filled it.
        if (!TextUtils.isEmpty(resourceUrl)) {
            try {
                // Parsing happens before clear, so if fromJsonArray throws, the previous contents
                // are kept and the exception is dropped.
                List<BlogUrl> urls = GsonUtils2.fromJsonArray(resourceUrl, BlogUrl.class);
                this.urls.clear();
                this.urls.addAll(urls);
            } catch (Exception ignored) {

            }
        }
        return urls;
    }

    public void addShare() {

    }

    /**
     * Each call adds one and sets the flag, even if isThumb is already "1", so two calls raise the
     * count by two.
     */
    public void addThumb() {
        thumbNum++;
        this.isThumb = "1";
    }

    /**
     * Clamps at zero: with thumbNum 0 the decrement gives -1, which is reset to 0. The flag always
     * becomes "0".
     */
    public void removeThumb() {
        thumbNum--;
        if (thumbNum <= 0) {
            this.thumbNum = 0;
        }
        this.isThumb = "0";
    }

    /**
     * A post counts as the author's only when userRole is exactly "2"; null or any other value
     * gives false.
     */
    public boolean fromAuthor() {
        return TextUtils.equals(this.userRole, "2");
    }

    public String getAttStatus() {
        return attStatus;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getCardId() {
        return cardId;
    }

    public int getCmUserId() {
        return cmUserId;
    }

    public String getColorCode() {
        return colorCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFrame() {
        return frame;
    }

    public String getIsThumb() {
        return isThumb;
    }

    public String getIsTop() {
        return isTop;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPostContent() {
        return postContent;
    }

    public int getPostId() {
        return postId;
    }

    public String getPreviewImgUrl() {
        return previewImgUrl;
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

    public int getShareNum() {
        return shareNum;
    }

    public List<TagItem> getTagList() {
        return tagList;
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

    /**
     * Runs the same test as isThumb(); both read the isThumb field.
     */
    public boolean isLike() {
        return TextUtils.equals(isThumb, "1");
    }

    public boolean isThumb() {
        return TextUtils.equals(this.isThumb, "1");
    }

    /**
     * The argument order is reversed compared with the other checks, which makes no difference to
     * TextUtils.equals.
     */
    public boolean isTop() {
        return TextUtils.equals("1", this.isTop);
    }

    public void setAttStatus(String attStatus) {
        this.attStatus = attStatus;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setCmUserId(int cmUserId) {
        this.cmUserId = cmUserId;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public void setIsThumb(String isThumb) {
        this.isThumb = isThumb;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public void setPreviewImgUrl(String previewImgUrl) {
        this.previewImgUrl = previewImgUrl;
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

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public void setTagList(List<TagItem> tagList) {
        this.tagList = tagList;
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
