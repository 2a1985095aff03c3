/*
 * Starts a SmartBeat session when the application process starts, before any activity is created.
 */
package jp.co.quarovo.muramasa.miyabi;

import android.app.Application;

import com.smrtbeat.SmartBeat;

public class MiyabiApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SmartBeat.initAndStartSession(this, "YOUR_SMARTBEAT_API_KEY");
        // Log filter: the Miyabi tag at verbose, every other tag at warning and above.
        SmartBeat.enableLogCat("Miyabi:V *:W");
    }
}
