/*
 * Forwards the byte progress of one OSS put to the listener of the UploadFunction that started it,
 * adding that upload's position; nothing is sent when the listener is null.
 */
package com.garrolin.libservice.helper.manager;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

class UploadProgressCallback implements OSSProgressCallback<PutObjectRequest> {
    final UploadFunction uploadFunction;

    UploadProgressCallback(UploadFunction uploadFunction) {
        this.uploadFunction = uploadFunction;
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        if (uploadFunction.listener == null)
            return;
        uploadFunction.listener.onProgress(uploadFunction.position, currentSize, totalSize);
    }
}
