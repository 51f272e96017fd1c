/*
 * Receives the OSS result of one upload started by UploadFunction and passes it to that function's
 * listener, tagged with its position. On success it sends the local path and the object key the
 * file was stored under.
 */
package com.garrolin.libservice.helper.manager;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import app.util2.ToastUtils;

class UploadCompletedCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final UploadFunction uploadFunction;
    final String absolutePath;

    UploadCompletedCallback(UploadFunction uploadFunction, String absolutePath) {
        this.uploadFunction = uploadFunction;
        this.absolutePath = absolutePath;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        if (uploadFunction.listener == null)
            return;
        String objectKey = request.getObjectKey();
        uploadFunction.listener.onSuccess(uploadFunction.position, absolutePath, objectKey);
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        if (serviceException != null)
            serviceException.printStackTrace();
        if (clientException != null)
            clientException.printStackTrace();
        // A null listener gets no report, but the exceptions are still printed first.
        if (uploadFunction.listener == null)
            return;
        uploadFunction.listener.onFailure(uploadFunction.position);
        // An HTTP 403 from the service also shows a toast telling the user to exit and retry,
        // after the listener has already been told.
        if (serviceException != null && serviceException.getStatusCode() == 403)
            ToastUtils.show("上传失败，请退出重试");
    }
}
