/*
 * Background service that downloads one APK from a URL into a fixed folder on external storage,
 * using the xUtils HTTP client. onCreate makes the folder, and onStartCommand reads the "apk_url"
 * and "targetName" extras. It starts at most one download per service instance. The service stops
 * itself once the request finishes, or as soon as the target name fails the folder check.
 */
package com.rc.pckerinstaller.rcpackerintaller;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import java.io.File;
import java.io.IOException;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//自定义服务
public class DownLoadAppService extends Service {
    /**
     * This path is relative to the external storage root. downLoadApp's save path spells out the
     * same folder literally, so the two must change together.
     */
    private final String downLoadPath = "/tudoufun/downLoad";
    /**
     * Set after the first start command and never cleared, so later starts are ignored until the
     * service stops and is created again.
     */
    private boolean hasDownLoad = false;

    @Override
    public void onCreate() {
        super.onCreate();
        createDir();
    }

    @Override
    public int onStartCommand(Intent intent,int flags,int startId) {
        //进程被杀后系统重启服务时intent为空，没有可下载的内容
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        String urlApk = intent.getStringExtra("apk_url");
        String targetName = intent.getStringExtra("targetName");

        //实现后台下载功能，使用xutils框架下载
        if (!hasDownLoad) {
            //下载一次
            downLoadApp(urlApk, targetName);
        }
        hasDownLoad = true;
        // Returns the base Service's default start mode, which asks the system to restart the
        // service; a restart with a null intent is handled above.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void downLoadApp(String apkUrl, String targetName) {
        if (!isInsideDownLoadDir(targetName)) {
            stopSelf();
            return;
        }
        RequestParams requestParams = new RequestParams(apkUrl);
        requestParams.setSaveFilePath(Environment.getExternalStorageDirectory() + "/tudoufun/downLoad/" + targetName);
        requestParams.setAutoRename(true);
        x.http().get(requestParams, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                //下载结束，停止服务
                stopSelf();
            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }
        });
    }

    /**
     * Canonicalising both paths resolves ".." segments and links, so a name such as "../x" lands
     * outside the folder and fails the prefix check. The trailing separator stops a sibling folder
     * such as "downLoadX" from matching. A null name becomes the file "null" through
     * String.valueOf.
     */
    private boolean isInsideDownLoadDir(String targetName) {
        File baseDir = new File(Environment.getExternalStorageDirectory() + downLoadPath);
        try {
            String basePath = baseDir.getCanonicalPath() + File.separator;
            String targetPath = new File(baseDir, String.valueOf(targetName)).getCanonicalPath();
            return targetPath.startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 创建目录
     */
    private void createDir() {
        String destDirPath = Environment.getExternalStorageDirectory() + downLoadPath+"/";
        File desDirFile = new File(destDirPath);
        if (!desDirFile.exists()) {
            desDirFile.mkdirs();
        }
    }
}
