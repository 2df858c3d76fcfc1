/*
 * A started service that downloads an APK from the "downUrl" extra and passes it to
 * MdUtils.installApk. The file name is the MD5 of the URL inside the app's external files folder.
 * If that file already exists it is installed at once and no download runs. Otherwise
 * XUtil.DownLoadFile runs with a MyProgressCallBack subclass that shows toasts on start and on
 * progress, installs on success, logs errors and stops the service in onFinished. Every path calls
 * stopSelf with its own start id.
 */
package com.garbevan.splash.deng;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

import org.xutils.common.Callback;

public class DownLoadService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // The system restarts a killed sticky service without an intent: nothing to download
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        Bundle bundle = intent.getExtras();
        final String downUrl = bundle.getString("downUrl");

        //定义更新包的名称 (in the app's own external folder, where no other app can place or replace a package)
        final String dirPath = getExternalFilesDir(null).getAbsolutePath() + "/youxizhongxing/";
        // Naming the file after the MD5 of the URL gives each URL one fixed path (32 hex
        // characters plus ".apk"). That fixed path is what lets the exists() check skip a second
        // download of the same URL.
        final String filepath = dirPath + Md5Utils.md5(downUrl) + ".apk";
        //判断安装包是否存在
        File apkFile = new File(filepath);
        //如果存在激活安装
        if (apkFile.exists()) {
            MdUtils.installApk(filepath, getApplicationContext());
            // stopSelf(startId) stops the service only when no later start has arrived, so
            // downloads started afterwards keep it running.
            stopSelf(startId);
        } else {
            XUtil.DownLoadFile(downUrl, filepath, new MyProgressCallBack<File>() {

                @Override
                public void onStarted() {
                    Toast.makeText(getApplicationContext(), "开始下载", Toast.LENGTH_LONG).show();
                    super.onStarted();
                }


                @Override
                public void onLoading(long total, long current, boolean isDownloading) {
                    // Multiplying by 1.0 forces floating-point division, so 512 of 2048 bytes
                    // gives 0.25. A total of 0 gives Infinity or NaN rather than an exception.
                    double f = current * 1.0 / total;
                    Log.e("denganzhi11111", f + "");
                    // A toast is shown for each progress call, not once per download.
                    Toast.makeText(getApplicationContext(), f + "", Toast.LENGTH_SHORT).show();
                    super.onLoading(total, current, isDownloading);
                }


                @Override
                public void onSuccess(File file) {
                    // Installs from filepath, the target passed to DownLoadFile, not from the file
                    // argument.
                    MdUtils.installApk(filepath, getApplicationContext());
                    Toast.makeText(getApplicationContext(), "xxx", Toast.LENGTH_LONG).show();
                }


                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Failures are only logged; the service still stops in onFinished.
                    Log.e("DownLoadService", "download failed: " + downUrl, ex);
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                    // In xUtils this runs after success, error or cancel, so every download stops
                    // its own start.
                    stopSelf(startId);

                }
            });
        }


        // Unlike the early return for a null intent, this keeps the inherited restart policy.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
