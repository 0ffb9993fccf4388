// Stand-in for the Alibaba cloud push SDK, which no registry here serves. The push channel is
// outside this machine: register answers on the main looper with a device id made once and kept
// in SharedPreferences, and sendNotification / sendMessage hand a message made on this machine to
// the app's MessageReceiver the way the channel does (a RECEIVE broadcast to the app's package).
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

public class CloudPushService {
    private static final String TAG = "CloudPushService";
    private static final String PREFS = "cloud_push_service";
    private static final String KEY_DEVICE_ID = "device_id";

    private final Context context;
    private boolean debug;

    public CloudPushService(Context context) {
        this.context = context;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void register(Context context, final CommonCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String deviceId = getDeviceId();
                if (debug) Log.d(TAG, "registered, device id " + deviceId);
                if (callback != null) callback.onSuccess(deviceId);
            }
        });
    }

    /** The id this install got on first use; it stays until the app's data is cleared. */
    public synchronized String getDeviceId() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    /** Delivers a notification (title, summary, extra map) to the app's MessageReceiver. */
    public static void sendNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Bundle extras = new Bundle();
        if (extraMap != null) {
            for (Map.Entry<String, String> e : extraMap.entrySet()) extras.putString(e.getKey(), e.getValue());
        }
        Intent intent = new Intent(MessageReceiver.ACTION_RECEIVE)
                .putExtra(MessageReceiver.EXTRA_TYPE, MessageReceiver.TYPE_NOTIFICATION)
                .putExtra(MessageReceiver.EXTRA_TITLE, title)
                .putExtra(MessageReceiver.EXTRA_SUMMARY, summary)
                .putExtra(MessageReceiver.EXTRA_MAP, extras);
        send(context, intent);
    }

    /** Delivers a data message to the app's MessageReceiver. */
    public static void sendMessage(Context context, String messageId, String title, String content) {
        Intent intent = new Intent(MessageReceiver.ACTION_RECEIVE)
                .putExtra(MessageReceiver.EXTRA_TYPE, MessageReceiver.TYPE_MESSAGE)
                .putExtra(MessageReceiver.EXTRA_MESSAGE_ID, messageId)
                .putExtra(MessageReceiver.EXTRA_TITLE, title)
                .putExtra(MessageReceiver.EXTRA_CONTENT, content);
        send(context, intent);
    }

    private static void send(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
