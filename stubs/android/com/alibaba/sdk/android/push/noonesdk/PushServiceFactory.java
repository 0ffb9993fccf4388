// Stand-in for the Alibaba cloud push SDK, which no registry here serves: init makes the
// CloudPushService for the application context it is given.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public final class PushServiceFactory {
    private static CloudPushService service;

    private PushServiceFactory() {
    }

    public static synchronized void init(Context context) {
        if (context != null) service = new CloudPushService(context.getApplicationContext());
    }

    /** Null until init has run. */
    public static synchronized CloudPushService getCloudPushService() {
        return service;
    }
}
