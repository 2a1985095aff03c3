// Stand-in for the GrowthPush SDK, its server and its push service, which can't be had.
package com.growthpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.growthpush.handler.BaseReceiveHandler;

public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BaseReceiveHandler handler = GrowthPush.getInstance().getReceiveHandler();
        if (handler != null) {
            handler.onReceive(context, intent);
        }
    }
}
