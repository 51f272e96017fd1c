/*
 * Turns the inputs of a new post into a PublishRequest in one pass inside the constructor: the
 * text, the uploaded images as a JSON array string, and the selected tags, split into a book id
 * and a joined list of tag ids. build only returns that finished request. Calling setPostContent
 * afterwards changes the builder's own field but not the request.
 */
package com.garrolin.appcommunity.server.entity;

import android.text.TextUtils;

import com.garrolin.appcommunity.server.request.PublishRequest;
import com.garrolin.libservice.server.entity.common.UploadItem;
import com.garrolin.libservice.server.entity.read.TagItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.ListJoiner;

public class PublishBuilder {
    private final PublishRequest request;
    private String postContent;
    private List<String> tags;
    private List<UploadItem> uploadItems;
    /**
     * Both JSON fields are only used while the constructor runs; jsonObject is replaced with a new
     * object for each accepted image.
     */
    private JSONArray uploadArray;
    private JSONObject jsonObject;

    public PublishBuilder(String postContent, List<UploadItem> uploadItems, List<TagItem> tags) {
        this.request = new PublishRequest();
        this.tags = new ArrayList<>();
        this.uploadArray = new JSONArray();
        this.postContent = postContent;
        // Empty or null text leaves the request's content unset rather than set to an empty
        // string.
        if (!TextUtils.isEmpty(postContent)) {
            request.setPostContent(postContent);
        }
        if (uploadItems != null && !uploadItems.isEmpty()) {
            for (int i = 0; i < uploadItems.size(); i++) {
                UploadItem uploadItem = uploadItems.get(i);
                // Skips items whose isAdd() is true, items without a file path, and items with a
                // width or height of 0. For example, an 800x0 image is dropped.
                if (!uploadItem.isAdd() && !TextUtils.isEmpty(uploadItem.getFile_path()) && uploadItem.getWidth() != 0 && uploadItem.getHeight() != 0) {
                    jsonObject = new JSONObject();
                    try {
                        jsonObject.put("fileUrl", uploadItem.getFile_path());
                        // Width and height are written as strings, so 800 becomes "800".
                        jsonObject.put("width", String.valueOf(uploadItem.getWidth()));
                        jsonObject.put("height", String.valueOf(uploadItem.getHeight()));
                        uploadArray.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The URL and resource type "1" are set only when at least one image passed the filter;
        // otherwise both stay unset.
        if (uploadArray != null && uploadArray.length() > 0) {
            request.setResourceUrl(uploadArray.toString());
            request.setResourceType("1");
        }
        if (tags != null && !tags.isEmpty()) {
            for (int i = 0; i < tags.size(); i++) {
                TagItem item = tags.get(i);
                // A book tag sets bookId, so if several book tags appear the last one wins. All
                // other tags are collected into this.tags.
                if (item.isBook()) {
                    request.setBookId(tags.get(i).getTagId());
                } else {
                    this.tags.add(tags.get(i).getTagId());
                }
            }
        }
        // tagIds is set only when at least one non-book tag was collected.
        if (!this.tags.isEmpty()) {
            request.setTagIds(ListJoiner.joinStrings(this.tags));
        }
    }



    public PublishRequest build() {
        return request;
    }

    public String getPostContent() {
        return postContent;
    }

    /**
     * Updates only this field; the request built in the constructor keeps its original content.
     */
    public void setPostContent(String postsContent) {
        this.postContent = postsContent;
    }
}
