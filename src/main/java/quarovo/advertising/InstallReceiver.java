/*
 * Fans a single install-referrer broadcast out to the Adjust and Partytrack referrer receivers, so
 * both SDKs receive the same intent.
 */
package quarovo.advertising;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InstallReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        //Adjustとパートラックのレシーバーに、呼び出すActivityインテントを受け渡します
        new com.adjust.sdk.AdjustReferrerReceiver().onReceive(context, intent);
        new it.partytrack.sdk.ReferrerReceiver().onReceive(context, intent);
    }
}
