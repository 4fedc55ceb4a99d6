/*
 * Checks, installs and deletes package files by name in a fixed download folder on external
 * storage, and tells whether the active network is Wi-Fi.
 */
package com.rc.pckerinstaller.rcpackerintaller;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;

//下载目录里的安装包
public class PackerInstallerUnits {
    private final String downLoadPath = Environment.getExternalStorageDirectory() + "/tudoufun/downLoad/";

    public boolean hasLoadDown(String targetName) {
        return new File(downLoadPath + targetName).exists();
    }

    public boolean hasWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network, info is null, which reads as false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public void installApp(Context context, String targetName) {
        // The authority must match a FileProvider declared for the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(downLoadPath + targetName));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; the new task is needed when the
        // context is not an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void removeApp(String targetName) {
        // The result of delete is ignored, so a missing file passes silently.
        new File(downLoadPath + targetName).delete();
    }
}
