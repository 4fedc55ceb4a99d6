// Stand-in for Aliyun's push SDK (com.alibaba.sdk.android.push.*), a push service that no
// registry here serves: just the members the aliyunpush plugin calls, keeping plain state.
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

public class HuaWeiRegister {
    /**
     * Records only; Aliyun's registers the Huawei push channel.
     */
    public static void register(Application application) {
        PushServiceFactory.registerVendor("HuaWei");
    }
}
