// Stand-in for Aliyun's push SDK (com.alibaba.sdk.android.push.*), a push service that no
// registry here serves: just the members the aliyunpush plugin calls, keeping plain state.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
