// Stand-in for Aliyun's push SDK (com.alibaba.sdk.android.push.*), a push service that no
// registry here serves: just the members the aliyunpush plugin calls, keeping plain state.
package com.alibaba.sdk.android.push;

import android.app.Activity;

import java.util.Map;

/** The activity a vendor channel's notification tap opens. */
public abstract class AndroidPopupActivity extends Activity {
    /**
     * Never called here; Aliyun's activity calls it when opened from a notification.
     */
    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
