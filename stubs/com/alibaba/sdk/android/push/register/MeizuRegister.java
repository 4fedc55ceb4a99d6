// Stand-in for Aliyun's push SDK (com.alibaba.sdk.android.push.*), a push service that no
// registry here serves: just the members the aliyunpush plugin calls, keeping plain state.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

public class MeizuRegister {
    /**
     * Records only; Aliyun's registers the Meizu push channel.
     */
    public static void register(Context context, String appId, String appKey) {
        PushServiceFactory.registerVendor("Meizu", appId, appKey);
    }
}
