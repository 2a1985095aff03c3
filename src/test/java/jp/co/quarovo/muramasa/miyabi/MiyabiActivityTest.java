/*
 * Runs MiyabiActivity under Robolectric and checks its behaviour through the log lines that
 * ShadowLog captures. It expects the app to start a SmartBeat session and set a logcat filter. It
 * also expects each lifecycle step, the back key and an activity result to appear as Miyabi
 * callback lines. Since the SmartBeat stub logs under tag SmartBeat, comparing one ordered list of
 * both tags shows which side was told first.
 */
package jp.co.quarovo.muramasa.miyabi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MiyabiActivityTest {
    /**
     * String.matches must match the whole tag, so only tags that are exactly SmartBeat or Miyabi
     * are kept. Each line is rendered as "tag: message" so that a whole sequence can be compared
     * in one assertEquals.
     */
    private static List<String> log() {
        return ShadowLog.getLogs().stream().filter(item -> item.tag.matches("SmartBeat|Miyabi"))
                .map(item -> item.tag + ": " + item.msg).toList();
    }

    @Test
    public void appStartsSessionAndLaunchesGame() {
        var app = RuntimeEnvironment.getApplication();
        // The activity is started from the package's launch intent, as a launcher would start it.
        var launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(MiyabiActivity.class, launch).create().resume();
        // Robolectric creates the application class named in the manifest, so this checks that
        // MiyabiApplication is the one registered there.
        assertEquals(MiyabiApplication.class, app.getClass());
        // Only the first two lines are compared because more may follow. The session must be
        // started before the logcat filter is set.
        assertEquals(List.of("SmartBeat: session started, key YOUR_SMARTBEAT_API_KEY",
                "SmartBeat: logcat filter Miyabi:V *:W"), log().subList(0, 2));
    }

    @Test
    public void lifecycleReachesNativeSideAfterSmartBeat() {
        // Application startup has already logged SmartBeat's session lines. Clearing them lets the
        // whole remaining list be compared.
        ShadowLog.clear();
        Robolectric.buildActivity(MiyabiActivity.class).create().resume().pause().destroy();
        // On resume and on pause, SmartBeat is expected to be notified before the Miyabi callback.
        // No SmartBeat line is expected at create or destroy.
        assertEquals(List.of("Miyabi: CreateCallback", "SmartBeat: resume MiyabiActivity", "Miyabi: ResumeCallback",
                "SmartBeat: pause MiyabiActivity", "Miyabi: PauseCallback", "Miyabi: DestroyCallback"), log());
    }

    @Test
    public void backKeyAndActivityResultGoToNativeSide() {
        MiyabiActivity activity = Robolectric.buildActivity(MiyabiActivity.class).create().get();
        // Clearing after create keeps CreateCallback out of the compared list.
        ShadowLog.clear();
        activity.onBackPressed();
        // RESULT_CANCELED is 0, which is why the expected line ends in "7 0". A null data intent
        // must be accepted.
        activity.onActivityResult(7, Activity.RESULT_CANCELED, null);
        // Activity's default back handling would finish the activity, so this checks that the back
        // press was taken over.
        assertFalse(activity.isFinishing());
        assertEquals(List.of("Miyabi: BackCallback", "Miyabi: ActivityResultCallback 7 0"), log());
    }
}
