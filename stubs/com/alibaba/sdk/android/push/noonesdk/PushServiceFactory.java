// Stand-in for Aliyun's push SDK (com.alibaba.sdk.android.push.*), a push service that no
// registry here serves: just the members the aliyunpush plugin calls, keeping plain state.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PushServiceFactory {
    private static CloudPushService service = new CloudPushService();
    /** The vendor channels registered, by vendor, with the app id and key they were given. */
    public static final Map<String, List<String>> VENDOR_CHANNELS = new LinkedHashMap<>();

    /** Starts a new, unregistered service. */
    public static void init(Context context) {
        service = new CloudPushService();
    }

    public static CloudPushService getCloudPushService() {
        return service;
    }

    public static void registerVendor(String vendor, String... idAndKey) {
        VENDOR_CHANNELS.put(vendor, Arrays.asList(idAndKey));
    }
}
