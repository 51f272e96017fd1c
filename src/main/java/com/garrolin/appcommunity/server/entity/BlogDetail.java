/*
 * Holds the detail of one post: the fields inherited from Blog, plus a comment list and a mute
 * flag. Most accessors read and write those inherited fields directly. The thumb and share methods
 * change the counters in place, and addThumb and removeThumb also set the isThumb string that
 * isLike reads, which keeps the count and the flag in step. Flags are string codes compared with
 * TextUtils.equals, so a null field reads as false rather than throwing.
 */
package com.garrolin.appcommunity.server.entity;

import android.text.TextUtils;

import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.entity.community.Comment;
import com.garrolin.libservice.server.entity.read.TagItem;

import java.util.ArrayList;
import java.util.List;

public class BlogDetail extends Blog {
    /**
     * Comments for the post. This is null until setList assigns it, so callers must check it
     * before iterating.
     */
    private ArrayList<Comment> list;
    /**
     * Kept as the raw string code; nothing in this class interprets it.
     */
    private String isMute;

    public ArrayList<Comment> getList() {
        return list;
    }

    public void setList(ArrayList<Comment> list) {
        this.list = list;
    }

    public String getIsMute() {
        return isMute;
    }

    public void setIsMute(String isMute) {
        this.isMute = isMute;
    }

    /**
     * Adds one like and sets isThumb to "1", which makes isLike return true. There is no guard
     * against repeats, so calling it twice counts two likes.
     */
    @Override
    public void addThumb() {
        thumbNum ++;
        isThumb = "1";
    }

    /**
     * Decrements and then clamps at zero, so removing a like at 0 gives 0 rather than -1 (0 → -1 →
     * 0). In every case isThumb becomes "0".
     */
    @Override
    public void removeThumb() {
        thumbNum --;
        if (thumbNum <= 0) thumbNum = 0;
        isThumb = "0";
    }

    /**
     * Only increments; no method here ever lowers shareNum.
     */
    @Override
    public void addShare() {
        shareNum ++;
    }

    /**
     * True only when userRole is exactly "2"; null or any other code gives false.
     */
    public boolean isAuthor() {
        return TextUtils.equals(userRole, "2");
    }

    @Override
    public String getAttStatus() {
        return attStatus;
    }

    @Override
    public int getBookId() {
        return bookId;
    }

    @Override
    public String getBookName() {
        return bookName;
    }

    @Override
    public int getCmUserId() {
        return cmUserId;
    }

    @Override
    public String getCreateTime() {
        return createTime;
    }

    @Override
    public String getFrame() {
        return frame;
    }

    @Override
    public String getIsThumb() {
        return isThumb;
    }

    @Override
    public String getLevelCode() {
        return levelCode;
    }

    @Override
    public String getNickName() {
        return nickName;
    }

    @Override
    public String getPostContent() {
        return postContent;
    }

    @Override
    public int getPostId() {
        return postId;
    }

    @Override
    public int getReplyNum() {
        return replyNum;
    }

    @Override
    public String getResourceType() {
        return resourceType;
    }

    @Override
    public String getResourceUrl() {
        return resourceUrl;
    }

    @Override
    public int getShareNum() {
        return shareNum;
    }

    @Override
    public List<TagItem> getTagList() {
        return tagList;
    }

    @Override
    public int getThumbNum() {
        return thumbNum;
    }

    @Override
    public String getUserImgUrl() {
        return userImgUrl;
    }

    @Override
    public String getUserRole() {
        return userRole;
    }

    /**
     * Reads the flag set by addThumb, removeThumb or setIsThumb; only "1" counts as liked.
     */
    @Override
    public boolean isLike() {
        return TextUtils.equals(isThumb, "1");
    }

    @Override
    public void setAttStatus(String attStatus) {
        this.attStatus = attStatus;
    }

    @Override
    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    @Override
    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    @Override
    public void setCmUserId(int cmUserId) {
        this.cmUserId = cmUserId;
    }

    @Override
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public void setFrame(String frame) {
        this.frame = frame;
    }

    @Override
    public void setIsThumb(String isThumb) {
        this.isThumb = isThumb;
    }

    @Override
    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    @Override
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    @Override
    public void setPostId(int postId) {
        this.postId = postId;
    }

    @Override
    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    @Override
    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    @Override
    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    @Override
    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    @Override
    public void setTagList(List<TagItem> tagList) {
        this.tagList = tagList;
    }

    /**
     * Assigns the count as given, with no clamping at zero, unlike removeThumb.
     */
    @Override
    public void setThumbNum(int thumbNum) {
        this.thumbNum = thumbNum;
    }

    @Override
    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    @Override
    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }
}
