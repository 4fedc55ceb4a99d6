/*
 * Handles the opening of notifications delivered through vendor system channels. It immediately
 * brings the app's launcher activity forward and then finishes itself. getMainActivityClass finds
 * that activity from the package's launch intent.
 */
package com.rc.aliyunpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.sdk.android.push.AndroidPopupActivity;

import java.util.Map;

public class PopupPushActivity extends AndroidPopupActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        launchApp();
        finish();
    }

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String,String> extraMap) {

    }

    private void launchApp() {
        Intent mainIntent = new Intent(this, getMainActivityClass(this));
        // REORDER_TO_FRONT brings an existing instance of the activity to the top of its task
        // instead of starting a second copy.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        this.startActivity(mainIntent);
    }

    private static Class getMainActivityClass(Context context) {
        String packageName = context.getPackageName();
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        String className = launchIntent.getComponent().getClassName();
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
