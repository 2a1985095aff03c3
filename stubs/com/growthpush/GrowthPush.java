// Stand-in for the GrowthPush SDK, its server and its push service, which can't be had.
package com.growthpush;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.growthpush.handler.BaseReceiveHandler;
import com.growthpush.model.Client;
import com.growthpush.model.Environment;

import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public class GrowthPush {
    private static final String TAG = "GrowthPush";
    private static final GrowthPush instance = new GrowthPush();
    private Environment environment;
    private BaseReceiveHandler receiveHandler;
    private Client client;

    public static GrowthPush getInstance() {
        return instance;
    }

    public void initialize(Context context, int applicationId, String secret, Environment environment, boolean debug) {
        this.environment = environment;
        Log.i(TAG, "initialize " + applicationId + " " + environment + " debug " + debug);
    }

    public void setReceiveHandler(BaseReceiveHandler receiveHandler) {
        this.receiveHandler = receiveHandler;
    }

    BaseReceiveHandler getReceiveHandler() {
        return receiveHandler;
    }

    public void register(String senderId) {
        // senderId is ignored here and the token is a random UUID set at once, whereas the SDK
        // registers with the push service to get its token.
        client = new Client(UUID.randomUUID().toString());
    }

    public Client getClient() {
        return client;
    }

    public void trackEvent(String name) {
        trackEvent(name, null);
    }

    public void trackEvent(String name, String value) {
        send("event", name, value);
    }

    public void setTag(String name) {
        setTag(name, null);
    }

    public void setTag(String name, String value) {
        send("tag", name, value);
    }

    public void setDeviceTags() {
        setTag("Device", Build.MODEL);
        setTag("OS", "Android " + Build.VERSION.RELEASE);
        setTag("Language", Locale.getDefault().getLanguage());
        setTag("Time Zone", TimeZone.getDefault().getID());
    }

    private void send(String kind, String name, String value) {
        if (client != null) {
            Log.i(TAG, environment + " " + client.getToken() + " " + kind + " " + name + " " + value);
        }
    }
}
