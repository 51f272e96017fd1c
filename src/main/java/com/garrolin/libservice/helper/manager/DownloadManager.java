/*
 * Downloads files over HTTP with one shared OkHttp client and saves them under the app's external
 * files directory or a folder the caller gives. Each download method first returns early if the
 * final file already exists. Otherwise it enqueues an asynchronous request whose callback streams
 * the body into a "temp"-prefixed file, reports percentage progress and renames the temp file to
 * its final name. The rename happens once the byte count matches the declared length, or when the
 * length is unknown. Some variants then extract the archive into a folder, which getLocalPath and
 * isDownloaded later find again from the same URL's last path segment.
 */
package com.garrolin.libservice.helper.manager;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.garrolin.libbase.base.application.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import storage.StoragePaths;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {
    public static final String TAG = "DownloadManager";
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a half-built object.
     */
    public static volatile DownloadManager instance;
    /**
     * One client serves every download, so all requests share its connection pool and dispatcher;
     * it uses 15-second connect and read timeouts and retries on connection failure.
     */
    private OkHttpClient httpClient;
    /**
     * Root of the external files directory as a path string; TTS models, unzipped packages and the
     * lookups in getLocalPath and isDownloaded all resolve against it.
     */
    private final String baseDir;
    /**
     * APK subfolder under the external files directory; it is created inside the response
     * callback, not here.
     */
    private final String apkDir;

    private DownloadManager() {
        httpClient = new OkHttpClient()
                .newBuilder()
                .retryOnConnectionFailure(true)
                .connectTimeout(15000L, TimeUnit.MILLISECONDS)
                .readTimeout(15000L, TimeUnit.MILLISECONDS)
                .build();
        // Concatenating with a string turns the returned File into its path text.
        baseDir = "" + BaseApplication.getContext().getExternalFilesDir("");
        apkDir = BaseApplication.getContext().getExternalFilesDir("") + "/apk";
    }

    /**
     * The first null check skips the lock once an instance exists; the second, inside the lock,
     * stops two threads that both saw null from each building one.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 下载apk
     *
     * @param url      下载地址
     * @param version  版本号
     * @param listener 下载监听
     */
    public void downloadApk(String url, String version, OnDownLoadListener listener) {
        // The final name embeds the version, so each version gets its own file, and a version
        // already on disk is reused rather than downloaded again.
        String path = "示例阅读_v_" + version + ".apk";
        File download = new File(apkDir, path);
        File downloading = new File(apkDir, "temp" + path);
        // An already complete file counts as success: the listener gets onFinish with no progress
        // calls and no network request.
        if (download.exists()) {
            if (listener != null)
                listener.onFinish();
            return;
        }
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Connection", "close")
                .build();
        // enqueue returns at once; the callbacks, and so every listener call, run on OkHttp's
        // background thread rather than the caller's.
        httpClient.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        if (listener != null)
                            listener.onError(e);
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        long progress = 0;
                        byte[] bytes = new byte[2048];
                        // The directory is made here because it may not exist yet on a first
                        // download.
                        FileUtils.createOrExistsDir(apkDir);
                        InputStream in = null;
                        FileOutputStream fos = null;
                        try {
                            // A non-2xx status becomes an IOException so that it reaches the catch
                            // below and is reported through onError, just like a network failure.
                            if (!response.isSuccessful())
                                throw new IOException("HTTP " + response.code());
                            in = response.body().byteStream();
                            // OkHttp gives -1 here when the server sends no length.
                            long contentLength = response.body().contentLength();
                            fos = new FileOutputStream(downloading);
                            int len;
                            long process = 0;
                            while ((len = in.read(bytes)) != -1) {
                                fos.write(bytes, 0, len);
                                process += len;
                                progress += len;
                                // Progress is reported only when the length is known; the long
                                // multiply before the divide keeps precision, e.g. 3072 of 4096
                                // bytes gives 307200 / 4096 = 75.
                                if (listener != null && contentLength > 0)
                                    listener.onProgress((int) (progress * 100 / contentLength));
                            }
                            fos.flush();
                            // The file counts as complete when the bytes written equal the
                            // declared length, or when the length was unknown and the stream
                            // simply ended.
                            if (contentLength == -1 || contentLength == process) {
                                // rename takes a bare name, so the temp file stays in apkDir and
                                // becomes the download file; onFinish fires only if the rename
                                // succeeds.
                                if (FileUtils.rename(downloading, path)) {
                                    FileUtils.delete(downloading);
                                    if (listener != null)
                                        listener.onFinish();
                                }
                            }
                        } catch (Exception e) {
                            // Any exception here, including the HTTP-status IOException, ends the
                            // download through onError.
                            if (listener != null)
                                listener.onError(e);
                        } finally {
                            // Closing in finally releases the stream and the file handle on every
                            // path; close errors are swallowed so they cannot replace the result
                            // already reported.
                            if (in != null) {
                                try {
                                    in.close();
                                } catch (IOException e) {
                                }
                            }
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 下载 TTS 模型
     *
     * @param url      地址
     * @param listener 监听
     */
    public void downloadTtsModel(String url, OnDownLoadListener listener) {
        // The local name is the text after the last slash, e.g. a URL ending "/model.zip" gives
        // "model.zip"; anything after it, such as a query, stays in the name.
        String path = url.substring(url.lastIndexOf("/") + 1);
        File download = new File(baseDir, path);
        File downloading = new File(baseDir, "temp" + path);
        // Removes a partial file left by an earlier, interrupted attempt.
        if (downloading.exists()) {
            FileUtils.delete(downloading);
        }
        // Only the archive is checked, so an archive already present reports onFinish without
        // being extracted again.
        if (download.exists()) {
            if (listener != null)
                listener.onFinish();
            return;
        }
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Connection", "close")
                .build();
        httpClient.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        if (listener != null)
                            listener.onError(e);
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        long progress = 0;
                        byte[] bytes = new byte[2048];
                        FileUtils.createOrExistsDir(baseDir);
                        InputStream in = null;
                        FileOutputStream fos = null;
                        try {
                            if (!response.isSuccessful())
                                throw new IOException("HTTP " + response.code());
                            in = response.body().byteStream();
                            long contentLength = response.body().contentLength();
                            fos = new FileOutputStream(downloading);
                            int len;
                            long process = 0;
                            while ((len = in.read(bytes)) != -1) {
                                fos.write(bytes, 0, len);
                                process += len;
                                progress += len;
                                if (listener != null && contentLength > 0)
                                    listener.onProgress((int) (progress * 100 / contentLength));
                            }
                            fos.flush();
                            if (contentLength == -1 || contentLength == process) {
                                // After the rename, the archive is extracted into a fixed
                                // subfolder of baseDir; the extraction runs only when a listener
                                // was given.
                                if (FileUtils.rename(downloading, path)) {
                                    FileUtils.delete(downloading);
                                    if (listener != null) {
                                        try {
                                            ZipUtils.unzipFile(download, new File(baseDir + File.separator + "aispeech_tts_zh-cn"));
                                        } catch (IOException e) {
                                            // Wrapping the extraction error lets the outer catch
                                            // report it through onError, so onFinish is not called
                                            // for a failed extraction.
                                            throw new RuntimeException(e);
                                        }
                                        listener.onFinish();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            if (listener != null)
                                listener.onError(e);
                        } finally {
                            if (in != null) {
                                try {
                                    in.close();
                                } catch (Exception e) {
                                }
                            }
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                });
    }

    // 下载章节文件
    public void downloadChapterFile(String uri, String bookid, int chapterId, String name) {
        // With an empty uri or name no request is made, and since there is no listener the caller
        // gets no signal either way.
        if (TextUtils.isEmpty(uri)) return;
        if (TextUtils.isEmpty(name)) return;

        // Each book and chapter pair gets its own folder, built by appending bookid and chapterId
        // directly to the cache root.
        String novelChapterPath = StoragePaths.CHAPTER_CACHE_DIR + bookid + File.separator + chapterId;

        File download = new File(novelChapterPath, name);
        File downloading = new File(novelChapterPath, "temp" + name);
        if (downloading.exists()) {
            FileUtils.delete(downloading);
        }
        // A chapter file already cached is left as is and nothing is fetched.
        if (download.exists()) {
            return;
        }
        Request request = new Request.Builder()
                .url(uri)
                .addHeader("Connection", "keep-alive")
                .build();
        httpClient.newCall(request)
                .enqueue(new Callback() {
                    // Failures are ignored; the only sign of success is that the chapter file
                    // appears on disk.
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {

                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        byte[] bytes = new byte[2048];
                        FileUtils.createOrExistsDir(novelChapterPath);
                        InputStream in = null;
                        FileOutputStream fos = null;
                        try {
                            if (!response.isSuccessful())
                                throw new IOException("HTTP " + response.code());
                            in = response.body().byteStream();
                            long contentLength = response.body().contentLength();
                            fos = new FileOutputStream(downloading);
                            int len;
                            long process = 0;
                            while ((len = in.read(bytes)) != -1) {
                                fos.write(bytes, 0, len);
                                process += len;
                            }
                            fos.flush();
                            if (contentLength == -1 || contentLength == process) {
                                // Renamed to the caller's name inside the chapter folder, which
                                // makes it the download file checked on the next call.
                                if (FileUtils.rename(downloading, name)) {
                                    FileUtils.delete(downloading);
                                }
                            }
                        } catch (Exception e) {
                        } finally {
                            if (in != null) {
                                try {
                                    in.close();
                                } catch (IOException e) {
                                }
                            }
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Downloads an archive into baseDir and extracts it into a folder named after the file without
     * its extension, so that isDownloaded can later detect it.
     */
    public void downloadAndUnzip(String uri, OnDownLoadListener listener) {
        String path = uri.substring(uri.lastIndexOf("/") + 1);
        // Strips the last extension, e.g. "pack.zip" gives "pack"; a name with no dot makes
        // lastIndexOf return -1 and substring throw on the calling thread before any request
        // starts.
        String tarname = path.substring(0,path.lastIndexOf("."));
        File download = new File(baseDir, path);
        File downloading = new File(baseDir, "temp" + path);
        if (downloading.exists()) {
            FileUtils.delete(downloading);
        }
        // As with the TTS model, an existing archive reports onFinish without being extracted
        // again.
        if (download.exists()) {
            if (listener != null)
                listener.onFinish();
            return;
        }
        Request request = new Request.Builder()
                .url(uri)
                .addHeader("Connection", "close")
                .build();
        httpClient.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        if (listener != null)
                            listener.onError(e);
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        long progress = 0;
                        byte[] bytes = new byte[2048];
                        FileUtils.createOrExistsDir(baseDir);
                        InputStream in = null;
                        FileOutputStream fos = null;
                        try {
                            if (!response.isSuccessful())
                                throw new IOException("HTTP " + response.code());
                            in = response.body().byteStream();
                            long contentLength = response.body().contentLength();
                            fos = new FileOutputStream(downloading);
                            int len;
                            long process = 0;
                            while ((len = in.read(bytes)) != -1) {
                                fos.write(bytes, 0, len);
                                process += len;
                                progress += len;
                                if (listener != null && contentLength > 0)
                                    listener.onProgress((int) (progress * 100 / contentLength));
                            }
                            fos.flush();
                            if (contentLength == -1 || process == contentLength) {
                                if (FileUtils.rename(downloading, path)) {
                                    FileUtils.delete(downloading);
                                    if (listener != null) {
                                        try {
                                            // Extracts into baseDir/tarname, the same folder
                                            // isDownloaded looks for; as above, this happens only
                                            // when a listener is present.
                                            ZipUtils.unzipFile(download, new File(baseDir + File.separator + tarname));
                                        } catch (IOException e) {
                                            throw new RuntimeException(e);
                                        }
                                        listener.onFinish();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            if (listener != null)
                                listener.onError(e);
                        } finally {
                            if (in != null) {
                                try {
                                    in.close();
                                } catch (IOException e) {
                                }
                            }
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 下载资源包
     *
     * @param url      uri
     * @param dir      保存目录
     * @param fileName 本地名称
     */
    public void downloadZip(String url, String dir, String fileName, OnDownLoadListener listener) {
        // The final file gets a ".zip" suffix while the temp file does not; both live in the
        // caller's dir.
        File download = new File(dir, fileName + ".zip");
        File downloading = new File(dir, "temp_" + fileName);
        // Only the final ".zip" file is checked; a leftover temp file is simply overwritten,
        // because FileOutputStream truncates it.
        if (download.exists()) {
            if (listener != null)
                listener.onFinish();
            return;
        }
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Connection", "close")
                .build();
        httpClient.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        if (listener != null)
                            listener.onError(e);
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        long progress = 0;
                        byte[] bytes = new byte[2048];
                        // The caller's directory is created if it is missing before the temp file
                        // is opened.
                        FileUtils.createOrExistsDir(dir);
                        InputStream in = null;
                        FileOutputStream fos = null;
                        try {
                            if (!response.isSuccessful())
                                throw new IOException("HTTP " + response.code());
                            in = response.body().byteStream();
                            long contentLength = response.body().contentLength();
                            fos = new FileOutputStream(downloading);
                            int len;
                            long process = 0;
                            while ((len = in.read(bytes)) != -1) {
                                fos.write(bytes, 0, len);
                                process += len;
                                progress += len;
                                if (listener != null && contentLength > 0)
                                    listener.onProgress((int) (progress * 100 / contentLength));
                            }
                            fos.flush();
                            if (contentLength == -1 || contentLength == process) {
                                // Renames the temp file to fileName plus ".zip" within dir,
                                // turning it into the file checked on the next call.
                                if (FileUtils.rename(downloading, fileName + ".zip")) {
                                    FileUtils.delete(downloading);
                                    if (listener != null)
                                        listener.onFinish();
                                }
                            }
                        } catch (Exception e) {
                            if (listener != null)
                                listener.onError(e);
                        } finally {
                            if (in != null) {
                                try {
                                    in.close();
                                } catch (IOException e) {
                                }
                            }
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 获取本地保存的资源路径
     *
     * @param uri url地址
     * @return 路径，可能不存在
     */
    public String getLocalPath(String uri) {
        // Applies the same last-segment rule as downloadTtsModel and downloadAndUnzip, so the
        // result is where those methods place the archive.
        String path = uri.substring(uri.lastIndexOf("/") + 1);
        return new File(baseDir, path).getAbsolutePath();
    }

    /**
     * 是否已经下载的资源
     *
     * @param uri url地址
     * @return 解压后的目录是否存在
     */
    public boolean isDownloaded(String uri) {
        String path = uri.substring(uri.lastIndexOf("/") + 1);
        // Strips the extension the same way downloadAndUnzip does, so the check matches its
        // extraction folder; a segment without a dot throws here too.
        String res = path.substring(0, path.lastIndexOf("."));
        File and = new File(baseDir, path);
        File cn = new File(baseDir, res);
        // True only when the extracted folder exists; the archive alone does not count.
        return cn.exists();
    }

    /**
     * Progress values run from 0 to 100 and arrive only when the length is known; onFinish also
     * fires when the file was already present; onError covers network, HTTP-status, I/O and
     * extraction failures.
     */
    public interface OnDownLoadListener {
        void onProgress(int progress);

        void onFinish();

        void onError(Throwable throwable);
    }

    /** Where a downloaded resource lies, the name the listening screen uses. */
    public String getFilePath(String uri) {
        // Resolves exactly as getLocalPath does, so both give the same archive path for a URL.
        return getLocalPath(uri);
    }
}
