// Stand-in for the Partytrack attribution SDK's referrer receiver, which no registry serves: it keeps
// the install referrer in the "partytrack" preferences for the SDK to send at its next start.
package it.partytrack.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if (referrer != null) {
            context.getSharedPreferences("partytrack", Context.MODE_PRIVATE).edit()
                    .putString("referrer", referrer).apply();
        }
    }
}
