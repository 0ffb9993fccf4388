// Stand-in for the Alibaba cloud push SDK, which no registry here serves: the callback of
// CloudPushService.register.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
