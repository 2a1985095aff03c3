// Stand-in for the SmartBeat crash and log reporting SDK and its service, which no registry serves:
// it logs the session it starts, the logcat filter, and each pause and resume under tag "SmartBeat".
package com.smrtbeat;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

public final class SmartBeat {
    private static final String TAG = "SmartBeat";

    public static void initAndStartSession(Application app, String key) {
        Log.i(TAG, "session started, key " + key);
    }

    public static void enableLogCat(String filter) {
        Log.i(TAG, "logcat filter " + filter);
    }

    public static void notifyOnPause(Activity activity) {
        Log.i(TAG, "pause " + activity.getClass().getSimpleName());
    }

    public static void notifyOnResume(Activity activity) {
        Log.i(TAG, "resume " + activity.getClass().getSimpleName());
    }
}
