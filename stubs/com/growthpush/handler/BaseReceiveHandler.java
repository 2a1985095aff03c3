// Stand-in for the GrowthPush SDK, its server and its push service, which can't be had.
package com.growthpush.handler;

import android.content.Context;
import android.content.Intent;

public abstract class BaseReceiveHandler {
    private Callback callback;

    public abstract void onReceive(Context context, Intent intent);

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public Callback getCallback() {
        return callback;
    }

    public abstract static class Callback {
        public abstract void onOpen(Context context, Intent intent);
    }
}
