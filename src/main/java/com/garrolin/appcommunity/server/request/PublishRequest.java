/*
 * Carries the data for a new post: the text, an optional resource given as URL and type, a bound
 * book ID and a tag ID list, all as strings. It can be built empty and filled through setters, or
 * filled at once through the five-argument constructor.
 */
package com.garrolin.appcommunity.server.request;

public class PublishRequest {
    //发帖内容
    private String postContent;
    //资源地址
    private String resourceUrl;
    //资源类型
    private String resourceType;
    //绑定书籍ID
    private String bookId;
    //绑定标签列表
    private String tagIds;

    /**
     * Leaves all five fields null until setters run, so a getter called before its setter returns
     * null.
     */
    public PublishRequest()
    {

    }

    /**
     * Every parameter is a String, so passing the arguments in the wrong order still compiles but
     * stores values in the wrong fields.
     */
    public PublishRequest(String postContent, String resourceUrl, String resourceType, String bookId, String tagIds) {
        this.postContent = postContent;
        this.resourceUrl = resourceUrl;
        this.resourceType = resourceType;
        this.bookId = bookId;
        // tagIds holds the whole tag list in one string, and this class neither splits it nor
        // checks its format.
        this.tagIds = tagIds;
    }

    public String getBookId() {
        return bookId;
    }

    public String getPostContent() {
        return postContent;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public String getTagIds() {
        return tagIds;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setTagIds(String tagIds) {
        this.tagIds = tagIds;
    }
}
