/*
 * Downloads a DownInfo's URL to its save path on a new thread started for each call, and reports
 * back on the main thread through the DownInfo's listener. startDown calls onStart right away on
 * the caller's thread. The worker then runs download, which streams the body to disk and posts one
 * progress update per chunk read. The worker posts either onNext plus onComplete with the saved
 * File, or onError with the exception it caught. Every listener call is skipped when the listener
 * is null, but the download itself still runs.
 */
package com.teltarex.fightGroup.commonmodule.HttpRequest.HttpManager;

import android.os.Handler;
import android.os.Looper;

import com.wzgiceman.rxretrofitlibrary.retrofit_rx.downlaod.DownInfo;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpDownOnNextListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载管理：在后台线程下载 DownInfo 的地址到其保存路径，结果在主线程回调
 */
public class FightGroup_CommonModule_HttpDownManager {

    private final OkHttpClient client = new OkHttpClient();
    /**
     * Every callback after onStart goes through this handler, so listeners can touch views without
     * switching threads themselves.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 开始下载
     */
    public void startDown(final DownInfo downInfo) {
        if (downInfo == null) {
            return;
        }
        final HttpDownOnNextListener listener = downInfo.getListener();
        if (listener != null) {
            listener.onStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Everything thrown here is caught below and becomes onError, including a
                    // malformed URL rejected by Request.Builder, a null save path, I/O failures
                    // and non-2xx responses.
                    final File file = download(downInfo.getUrl(), downInfo.getSavePath(), listener);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onNext(file);
                                listener.onComplete();
                            }
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    private File download(String url, String savePath, final HttpDownOnNextListener listener) throws Exception {
        Request request = new Request.Builder().url(url).build();
        // This blocking call is why the method only runs on the worker thread.
        Response response = client.newCall(request).execute();
        try {
            if (!response.isSuccessful() || response.body() == null) {
                // A 404 response, for example, fails with a message ending in 404, and the outer
                // finally still closes the response.
                throw new Exception("下载失败:" + response.code());
            }
            ResponseBody body = response.body();
            // OkHttp returns -1 here when the length is unknown, and that -1 is passed as the
            // total in each progress call.
            final long countLength = body.contentLength();
            File file = new File(savePath);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                // Missing parent folders are created first, otherwise the FileOutputStream below
                // would throw for a path such as a/b/file.png when a/b does not exist.
                parent.mkdirs();
            }
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long readLength = 0;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    readLength += len;
                    // The total is copied into a final local because the posted Runnable runs
                    // later, when readLength has already moved on. With a 20000-byte body and full
                    // 8192-byte reads, the updates are 8192, 16384 and 20000 out of 20000.
                    final long read = readLength;
                    if (listener != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.updateProgress(read, countLength);
                            }
                        });
                    }
                }
                out.flush();
            } finally {
                out.close();
                in.close();
            }
            return file;
        } finally {
            response.close();
        }
    }
}
