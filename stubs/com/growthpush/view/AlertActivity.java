// Stand-in for the GrowthPush SDK, its server and its push service, which can't be had.
// Opened from a notification, it hands its intent to the shared callback and finishes.
package com.growthpush.view;

import android.app.Activity;
import android.os.Bundle;

import com.growthpush.handler.BaseReceiveHandler;

public class AlertActivity extends Activity {
    private static BaseReceiveHandler.Callback sharedCallback;

    public static void setSharedCallback(BaseReceiveHandler.Callback callback) {
        sharedCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (sharedCallback != null) {
            sharedCallback.onOpen(this, getIntent());
        }
        finish();
    }
}
