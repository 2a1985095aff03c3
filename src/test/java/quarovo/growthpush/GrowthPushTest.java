/*
 * Drives the app's quarovo.growthpush.GrowthPush wrapper against the GrowthPush stub. Results are
 * checked through the stub's log lines, the shadow notification manager, and the activity that
 * opening a notification starts. A push is simulated by sending the C2DM receive broadcast and
 * idling the main looper, so the receivers run before the notification is looked up.
 */
package quarovo.growthpush;

import static android.Manifest.permission.VIBRATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import com.growthpush.view.AlertActivity;
import java.util.List;
import jp.co.quarovo.muramasa.miyabi.MiyabiActivity;
import jp.co.quarovo.muramasa.miyabi.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class GrowthPushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));

    private Notification push(Intent push) {
        // The receive handler is installed before every broadcast because the stub's PushReceiver
        // drops a push while no handler is set.
        GrowthPush.initializeReceiveHandler();
        app.sendBroadcast(push.setAction("com.google.android.c2dm.intent.RECEIVE"));
        shadowOf(Looper.getMainLooper()).idle();
        // Every push is expected under tag "GrowthPush" plus the package name and id 1, so a later
        // push replaces an earlier one. A null result means nothing was posted.
        return notifications.getNotification("GrowthPush" + app.getPackageName(), 1);
    }

    private List<String> lines() {
        return ShadowLog.getLogsForTag("GrowthPush").stream().map(item -> item.msg).toList();
    }

    @Test
    public void initializeChoosesEnvironment() {
        // The last argument picks the environment: 1 gives production with debug off, and 2 gives
        // development with debug on.
        GrowthPush.initialize(app, 5, "secret", 1);
        GrowthPush.initialize(app, 5, "secret", 2);
        assertEquals(List.of("initialize 5 production debug false", "initialize 5 development debug true"), lines());
    }

    @Test
    public void registeredClientGetsTokenEventsAndTags() {
        // Before register there is no client, and the wrapper is expected to return an empty token
        // rather than fail.
        assertEquals("", GrowthPush.getToken());
        GrowthPush.initialize(app, 5, "secret", 1);
        GrowthPush.register("1234");
        GrowthPush.trackEvent("Launch");
        GrowthPush.trackEvent("Stage", "3");
        GrowthPush.setTag("Paid");
        GrowthPush.setTag("Rank", "A");
        GrowthPush.setDeviceTags();
        // The stub's register makes the token from a random UUID, so the expected lines are built
        // from whatever token comes back.
        String sent = "production " + GrowthPush.getToken() + " ";
        // Entry 0 is the initialize line, so entries 1 to 5 are the five sends. Of setDeviceTags
        // only the first tag, Device, is checked; its model under Robolectric is "robolectric".
        assertEquals(List.of(sent + "event Launch null", sent + "event Stage 3", sent + "tag Paid null",
                sent + "tag Rank A", sent + "tag Device robolectric"), lines().subList(1, 6));
    }

    @Test
    public void pushShowsOneNotification() {
        // VIBRATE is granted so that vibration can count toward the defaults.
        shadowOf(app).grantPermissions(VIBRATE);
        push(new Intent().putExtra("message", "first"));
        Notification shown = push(new Intent().putExtra("message", "hi").putExtra("sound", "TRUE"));
        // The expected 7 is DEFAULT_SOUND 1 plus DEFAULT_VIBRATE 2 plus DEFAULT_LIGHTS 4, for
        // sound "TRUE" with VIBRATE granted. After two pushes only one notification remains, and
        // the large icon is expected to be 48 pixels wide.
        assertEquals(List.of(1, "Miyabi", "Miyabi", "hi", "hi", R.drawable.notification, 48, 7),
                List.of(notifications.size(), shown.tickerText, shown.extras.get(Notification.EXTRA_TITLE),
                        shown.extras.get(Notification.EXTRA_TEXT), shown.extras.get(Notification.EXTRA_BIG_TEXT),
                        shown.getSmallIcon().getResId(), shown.getLargeIcon().getBitmap().getWidth(), shown.defaults));
    }

    @Test
    public void pushWithoutExtrasVibrateOrTrueSound() {
        // A push without a message extra is expected to post nothing.
        assertNull(push(new Intent()));
        shadowOf(app).denyPermissions(VIBRATE);
        // With VIBRATE denied no default is set at all, not even sound, although "true" matches in
        // any case, as the "TRUE" test shows.
        assertEquals(0, push(new Intent().putExtra("message", "a").putExtra("sound", "true")).defaults);
        shadowOf(app).grantPermissions(VIBRATE);
        // A sound value other than true sets no default either.
        assertEquals(0, push(new Intent().putExtra("message", "a").putExtra("sound", "yes")).defaults);
    }

    @Test
    public void openingNotificationLaunchesGame() {
        // The notification's content intent is expected to open AlertActivity. Its saved intent is
        // replayed by building that activity.
        Intent alert = shadowOf(push(new Intent().putExtra("message", "a")).contentIntent).getSavedIntent();
        // AlertActivity hands its intent to the shared callback, which the wrapper is expected to
        // have set so that it starts MiyabiActivity with only FLAG_ACTIVITY_SINGLE_TOP.
        Intent launch =
                shadowOf(Robolectric.buildActivity(AlertActivity.class, alert).create().get()).getNextStartedActivity();
        assertEquals(MiyabiActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, launch.getFlags());
    }
}
