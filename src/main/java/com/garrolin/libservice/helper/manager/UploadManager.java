/*
 * Singleton that uploads local files to OSS. upload runs a short Rx chain: the context is turned
 * into a shared OSSClient, which is created once with temporary credentials read from
 * OssConfigManager, and then UploadFunction queues the put request, with the schedulers from
 * RxSchedulers applied. Progress, success and failure come back through OnUploadListener, and each
 * call carries the position the caller passed, so several uploads can share one listener.
 */
package com.garrolin.libservice.helper.manager;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.garrolin.libservice.server.entity.oss.OssConfig;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import rx.RxSchedulers;

import java.io.File;
import java.util.Random;

/**
 * OSS上传管理工具
 */

public class UploadManager {
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a half-built
     * instance.
     */
    private volatile static UploadManager instance = null;
    public final static String TAG = "UploadManager";
    private OSSCustomSignerCredentialProvider credentialProvider = null;

    private OSS oss;
    public static final String OSS_ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com";
    private OSSClient ossClient;


    // 单例模式
    private UploadManager() {

    }

    public static UploadManager getInstance() {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager();
                }
            }
        }
        return instance;
    }

    //创建OSSClient实例
    private OSS getOssClient(Context context) {
        // The client is built only once, so it keeps the context from the first call and later
        // contexts are ignored. At most 5 requests run at once, a failed request is retried up to
        // 2 times, and both connect and socket time out after 15 seconds.
        if (ossClient == null) {
            OSSFederationCredentialProvider credentialProvider = createCredentialProvider();
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
            conf.setSocketTimeout(15 * 1000); // socket超时，15秒
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(2);
            ossClient = new OSSClient(
                    context,
                    OSS_ENDPOINT + "/",
                    credentialProvider,
                    conf);

        }
        return ossClient;
    }

    /**
     * Draws 32 characters at random from the 62 letters and digits, then picks an extension from
     * the path: .jpg, .jpeg or .gif when the path ends with one of them, otherwise .png. For
     * example, photo.jpeg gives 32 random characters plus .jpeg, while photo.JPG or photo.webp
     * gets .png, because the checks are case-sensitive.
     */
    public static String generateObjectName(String filePath) {
        StringBuffer hexString = null;
        try {
            hexString = new StringBuffer();
            char[] str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();
            Random random = new Random();
            for (int i = 0; i < 32; ++i) {
                int number = random.nextInt(str.length);
                hexString.append(str[number]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (hexString == null)
            return "getUUIDByRules" + 32 + "Image.png";

        if (!TextUtils.isEmpty(filePath)) {
            if (filePath.endsWith(".jpg"))
                return hexString + ".jpg";
            if (filePath.endsWith(".jpeg"))
                return hexString + ".jpeg";
            if (filePath.endsWith(".gif"))
                return hexString + ".gif";
        }
        return hexString + ".png";
    }

    /**
     * Returns at once; the work runs on the schedulers from RxSchedulers.applySchedulers, and
     * subscribe is given no handlers, so results reach the caller only through the listener.
     */
    public void upload(Context context, int position, File file, OnUploadListener listener) {
        Observable.just(context)
                .map(new Function<Context, OSS>() {
                    @Override
                    public OSS apply(Context context) throws Exception {
                        return getOssClient(context);
                    }
                })
                .map(new UploadFunction(this, file, listener, position))
                .compose(RxSchedulers.applySchedulers())
                .subscribe();
    }


    /**
     * 上传token
     */
    public static OSSFederationCredentialProvider createCredentialProvider() {
        // Each time the SDK asks for a token, one is built from the OssConfig that
        // OssConfigManager holds at that moment, including its expiration.
        return new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() throws ClientException {
                OssConfig ossConfig = OssConfigManager.getInstance().getOssConfig();
                return new OSSFederationToken(ossConfig.getAccessKeyId(), ossConfig.getAccessKeySecret(), ossConfig.getSecurityToken(), ossConfig.getExpiration());
            }
        };
    }

    /**
     * In onSuccess, route is the local absolute path and url is the object key, not a full
     * address.
     */
    public interface OnUploadListener {
        void onProgress(int position, long currentSize, long totalSize);

        void onSuccess(int position, String route, String url);

        void onFailure(int position);
    }

}
