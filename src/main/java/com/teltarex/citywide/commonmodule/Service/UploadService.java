/*
 * Downloads an APK on a worker thread into the app's private files directory. Whole-percent
 * progress goes to the update dialog's static handler when that handler exists. When the download
 * completes, it starts the system installer through a FileProvider uri, and it stops itself in
 * every case.
 */
package com.teltarex.citywide.commonmodule.Service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import com.teltarex.citywide.commonmodule.MVP.View.Implement.Dialog.CityWide_CommonModule_Dialog_UpdateApp;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * @类描述: 下载新版本apk的服务，由CityWide_CommonModule_Dialog_UpdateApp以action "包名.Service.UploadService"开启；
 * 把apkUrl下载到files目录，进度(4098，arg1为百分比)发给对话框的myHander，下载完成后交给系统安装
 */
public class UploadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through startService.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String apkUrl = intent.getStringExtra("apkUrl");
        // The file name is taken from the "apkName" extra with ".apk" appended. A file with the
        // same name is overwritten.
        final File file = new File(getFilesDir(), intent.getStringExtra("apkName") + ".apk");
        // The network work runs off the main thread, because onStartCommand runs on it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                InputStream in = null;
                OutputStream out = null;
                try {
                    connection = (HttpURLConnection) new URL(apkUrl).openConnection();
                    connection.setConnectTimeout(10 * 1000);
                    connection.setReadTimeout(10 * 1000);
                    // On a non-200 response no file is created, and the finally block still closes
                    // the connection and stops the service.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return;
                    }
                    // getContentLength is -1 when the server sends no length. The total greater
                    // than 0 check then sends no progress, but the download continues.
                    int total = connection.getContentLength();
                    in = connection.getInputStream();
                    out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    int len;
                    long done = 0;
                    int progress = -1;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        // A message is sent only when the whole percent changes. For example, with
                        // total 50000, a first read of 8192 bytes gives 819200/50000 = 16. done is
                        // a long, so done times 100 does not overflow on large files.
                        if (total > 0 && done * 100 / total != progress) {
                            progress = (int) (done * 100 / total);
                            // 对话框关闭后myHander为null，就不再发送进度
                            Handler handler = CityWide_CommonModule_Dialog_UpdateApp.myHander;
                            if (handler != null) {
                                // The message code is 4098, arg1 holds the percent, and arg2 is
                                // unused.
                                handler.obtainMessage(4098, progress, 0).sendToTarget();
                            }
                        }
                    }
                    out.close();
                    in.close();
                    // 下载完成，交给系统安装
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    // The authority is the package name plus ".fileprovider". It must match a
                    // provider declared in the manifest, or getUriForFile throws and the catch
                    // deletes the file.
                    install.setDataAndType(FileProvider.getUriForFile(UploadService.this, getPackageName() + ".fileprovider", file), "application/vnd.android.package-archive");
                    // NEW_TASK is needed to start an activity from a service, and the read grant
                    // lets the installer open the content uri.
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(install);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure removes the partial file, so a broken APK is never left behind.
                    file.delete();
                } finally {
                    closeQuietly(out);
                    closeQuietly(in);
                    if (connection != null) {
                        connection.disconnect();
                    }
                    // stopSelf with this startId stops the service only if no newer start request
                    // has arrived.
                    stopSelf(startId);
                }
            }
        }).start();
        // If the process is killed, the download is not restarted.
        return START_NOT_STICKY;
    }

    /**
     * Closing twice is harmless here, since the streams were already closed on success. Errors
     * during close are dropped so they cannot hide the original outcome.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
