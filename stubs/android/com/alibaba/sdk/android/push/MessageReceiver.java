// Stand-in for the Alibaba cloud push SDK, which no registry here serves: the receiver base the
// app extends. onReceive turns a RECEIVE broadcast (a push CloudPushService fetched) into the
// onNotification call; the other callbacks do nothing unless overridden.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.HashMap;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {
    static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_SUMMARY = "summary";
    static final String EXTRA_MAP = "extraMap";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the RECEIVE action is handled, and it always ends in onNotification, so onMessage,
        // onNotificationOpened and the other callbacks are never called from this stub, whereas
        // the SDK delivers data messages and notification clicks to them.
        if (!ACTION_RECEIVE.equals(intent.getAction())) return;
        String title = nonNull(intent.getStringExtra(EXTRA_TITLE));
        Map<String, String> extraMap = new HashMap<>();
        Bundle extras = intent.getBundleExtra(EXTRA_MAP);
        if (extras != null) {
            for (String key : extras.keySet()) extraMap.put(key, extras.getString(key));
        }
        onNotification(context, title, nonNull(intent.getStringExtra(EXTRA_SUMMARY)), extraMap);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    public void onMessage(Context context, CPushMessage message) {
    }

    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    public void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    public void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                            int openType, String openActivity, String openUrl) {
    }

    public void onNotificationRemoved(Context context, String messageId) {
    }
}
