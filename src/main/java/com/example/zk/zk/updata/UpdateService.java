/*
 * Runs an apk download on a worker thread started from onStartCommand, one at a time, streaming to
 * a temporary file beside the target and renaming it when complete, then opening the installer.
 * Progress goes out as broadcasts limited to this package; on failure the temp file is deleted and
 * a toast is posted to the main thread. The volatile downloading flag is set on the main thread
 * before the worker starts and cleared by the worker, and the service stops itself only while that
 * flag is false.
 */
package com.example.zk.zk.updata;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.example.zk.zk.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the new apk (extra "apkUrl") to SD root + package name + "/" + app name + extra
 * "remark", the file MainActivity looks for, broadcasting the percentage on
 * "com.example.zk.zk.RECEIVER" (int extra "progress"), then opens the installer.
 */
public class UpdateService extends Service {
    public static final String ACTION_PROGRESS = "com.example.zk.zk.RECEIVER";

    /**
     * Volatile because the worker thread clears it while the main thread reads it.
     */
    private volatile boolean downloading = false;
    /**
     * Used to run toasts and stopSelf on the main thread from the worker.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Nothing to download: the service stops only if no earlier download is still running,
        // since stopping would end that one.
        if (intent == null || intent.getStringExtra("apkUrl") == null) {
            if (!downloading) {
                stopSelf();
            }
            return START_NOT_STICKY;
        }
        // A second start while a download runs is ignored.
        if (!downloading) {
            // Set before the thread starts, so a start arriving right after this one sees true.
            downloading = true;
            final String apkUrl = intent.getStringExtra("apkUrl");
            final String remark = intent.getStringExtra("remark");
            // onStartCommand runs on the main thread; the blocking network call must not.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    download(apkUrl, remark);
                }
            }).start();
        }
        return START_NOT_STICKY;
    }

    private void download(String apkUrl, String remark) {
        SdcardUtils sdcardUtils = new SdcardUtils();
        File dir = new File(sdcardUtils.getSDPATH() + getPackageName());
        final File apkFile = new File(dir, AppUtils.getAppName() + remark);
        // Written under another name first, so an interrupted download is never taken as complete.
        File tmpFile = new File(dir, AppUtils.getAppName() + remark + ".tmp");
        try {
            // execute() blocks, which is fine on this worker thread.
            Response response = new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).execute();
            try {
                ResponseBody body = response.body();
                // A non-2xx status or missing body counts as failure and takes the catch path
                // below.
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                if (!dir.exists() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                // contentLength is -1 when the server sends no length; then no percentages are
                // sent until the final 100.
                long total = body.contentLength();
                InputStream in = body.byteStream();
                OutputStream out = new FileOutputStream(tmpFile);
                try {
                    byte[] buffer = new byte[8 * 1024];
                    long done = 0;
                    int last = -1;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        // Example: total 2,000,000 and done 1,000,000 gives 100,000,000 /
                        // 2,000,000 = 50; the long arithmetic avoids int overflow on large files.
                        if (total > 0) {
                            int progress = (int) (done * 100 / total);
                            // Sends each percentage once and holds back 100, so listeners see 100
                            // only after the file is in place.
                            if (progress != last && progress < 100) {
                                last = progress;
                                sendProgress(progress);
                            }
                        }
                    }
                    out.flush();
                } finally {
                    out.close();
                }
            } finally {
                response.close();
            }
            // Removes an earlier copy so the rename lands on a free name.
            if (apkFile.exists()) {
                apkFile.delete();
            }
            if (!tmpFile.renameTo(apkFile)) {
                throw new IOException("cannot rename " + tmpFile);
            }
            sendProgress(100);
            install(apkFile);
        } catch (Exception e) {
            e.printStackTrace();
            // Drops the partial temp file; the finished apk name is never created on failure.
            tmpFile.delete();
            // Toasts need the main thread, as ToastUtils expects.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToastLong("下载失败");
                }
            });
        } finally {
            // Cleared before the stop is posted, so a start arriving between here and the post can
            // set it again and keep the service alive.
            downloading = false;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Rechecked on the main thread, where onStartCommand sets the flag, so a newly
                    // begun download is not stopped.
                    if (!downloading) {
                        stopSelf();
                    }
                }
            });
        }
    }

    private void sendProgress(int progress) {
        Intent intent = new Intent(ACTION_PROGRESS);
        // Limits delivery to receivers in this app.
        intent.setPackage(getPackageName());
        intent.putExtra("progress", progress);
        sendBroadcast(intent);
    }

    /**
     * 打开安装界面
     */
    private void install(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the activity is started from a service, which has no task of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On Android N and later file URIs cannot be shared, so a content URI is built; this
            // authority must match the FileProvider declared for the app, and the grant lets the
            // installer read it.
            Uri apkUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }
}
