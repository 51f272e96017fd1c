/*
 * Starts one asynchronous OSS upload as a step in the Rx chain built by UploadManager.upload:
 * given the client, it builds a put request, attaches progress and completion callbacks that read
 * this object's listener and position, and returns the local path at once.
 */
package com.garrolin.libservice.helper.manager;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import io.reactivex.rxjava3.functions.Function;

import java.io.File;

class UploadFunction implements Function<OSS, String> {
    final UploadManager uploadManager;
    final File file;
    final UploadManager.OnUploadListener listener;
    final int position;

    UploadFunction(final UploadManager uploadManager, final File file, final UploadManager.OnUploadListener listener, final int position) {
        this.uploadManager = uploadManager;
        this.file = file;
        this.listener = listener;
        this.position = position;
    }



    @Override
    public String apply(OSS oss) throws Exception {
        String absolutePath = file.getAbsolutePath();
        // The object key is the group path prefix from OssConfigManager followed by a random
        // 32-character name that keeps the file's extension.
        PutObjectRequest put = new PutObjectRequest("huowen-novel", OssConfigManager.getInstance().getGroupsPathPrefix() + UploadManager.generateObjectName(absolutePath), absolutePath);
        put.setProgressCallback(new UploadProgressCallback(this));
        oss.asyncPutObject(put, new UploadCompletedCallback(this, absolutePath));
        return absolutePath;
    }
}
