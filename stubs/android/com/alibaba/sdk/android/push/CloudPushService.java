// Stand-in for the Alibaba cloud push SDK, which no registry here serves. The push channel is the
// stand-in server's (stubs/server Pushes): register answers on the main looper with a device id made
// once and kept in SharedPreferences, and from then on a background thread fetches the pushes the
// server keeps for that id (GET push/api/v2/push/{deviceId} on the backend the app's setting names,
// AppConstants.getBaseUrl) and hands each, on the main looper, to the app's MessageReceiver the way
// the channel does (a RECEIVE broadcast to the app's package).
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.milatec.newApp.utils.AppConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.UUID;

import anet.channel.util.Utils;

public class CloudPushService {
    private static final String TAG = "CloudPushService";
    private static final String PREFS = "cloud_push_service";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final long POLL_MS = 300;
    /** The process's one channel; a register for another application or device id replaces it. */
    private static Channel channel;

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
                listen(deviceId);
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

    private void listen(String deviceId) {
        Context app = context.getApplicationContext();
        Channel started;
        synchronized (CloudPushService.class) {
            if (channel != null && channel.app == app && channel.deviceId.equals(deviceId)) return;
            started = channel = new Channel(app, deviceId);
        }
        Thread thread = new Thread(started, TAG);
        thread.setDaemon(true);
        thread.start();
    }

    /** Fetches the device's pushes while it is the channel of the running application. */
    private static final class Channel implements Runnable {
        final Context app;
        final String deviceId;
        private final Handler main = new Handler(Looper.getMainLooper());

        Channel(Context app, String deviceId) {
            this.app = app;
            this.deviceId = deviceId;
        }

        /** Still the process's channel, and its application still the one running. */
        boolean current() {
            synchronized (CloudPushService.class) {
                if (channel != this) return false;
            }
            try {
                return Utils.INSTANCE.getContext() == app;
            } catch (RuntimeException e) {
                return false;
            }
        }

        @Override
        public void run() {
            while (current()) {
                try {
                    final JSONArray pushes = fetch();
                    if (pushes.length() > 0) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (current()) deliver(pushes);
                            }
                        });
                    }
                } catch (IOException | JSONException e) {
                    Log.d(TAG, "no pushes fetched: " + e);
                }
                try {
                    Thread.sleep(POLL_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }

        private JSONArray fetch() throws IOException, JSONException {
            URL url = new URL(AppConstants.INSTANCE.getBaseUrl("PRODUCTION") + "push/api/v2/push/" + deviceId);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                try (InputStream in = connection.getInputStream()) {
                    return new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            } finally {
                connection.disconnect();
            }
        }

        /** Each push {title, summary, extraMap} as a notification to the app's MessageReceiver. */
        private void deliver(JSONArray pushes) {
            for (int i = 0; i < pushes.length(); i++) {
                JSONObject push = pushes.optJSONObject(i);
                if (push == null) continue;
                Bundle extras = new Bundle();
                JSONObject map = push.optJSONObject("extraMap");
                if (map != null) {
                    for (Iterator<String> keys = map.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        extras.putString(key, map.optString(key));
                    }
                }
                Intent intent = new Intent(MessageReceiver.ACTION_RECEIVE)
                        .putExtra(MessageReceiver.EXTRA_TITLE, push.optString("title"))
                        .putExtra(MessageReceiver.EXTRA_SUMMARY, push.optString("summary"))
                        .putExtra(MessageReceiver.EXTRA_MAP, extras)
                        .setPackage(app.getPackageName());
                app.sendBroadcast(intent);
            }
        }
    }
}
