// Stand-in for Aliyun's push SDK (com.alibaba.sdk.android.push.*), a push service that no
// registry here serves: just the members the aliyunpush plugin calls, keeping plain state.
package com.alibaba.sdk.android.push;

import android.content.Context;

import java.util.UUID;

/** The push service of this device: register gives it an id. */
public class CloudPushService {
    private String deviceId;

    /** The stand-in logs nothing, so there is no debug output to switch. */
    public void setDebug(boolean debug) {
    }

    /**
     * This stub answers at once with a local random id; Aliyun's register asks its servers first.
     */
    public void register(Context context, CommonCallback callback) {
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        callback.onSuccess("success");
    }

    public void checkPushChannelStatus(CommonCallback callback) {
        if (deviceId == null) {
            callback.onFailed("NOT_REGISTERED", "register has not succeeded");
        } else {
            callback.onSuccess("on");
        }
    }

    public String getDeviceId() {
        return deviceId;
    }
}
