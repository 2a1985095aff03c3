/*
 * Sends the Play install referrer broadcast and checks that both attribution receivers get it.
 * Adjust is expected to hold it URL-decoded in a private field, which is read by reflection.
 * Partytrack's receiver stores the raw text in its "partytrack" preferences.
 */
package quarovo.advertising;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.adjust.sdk.Adjust;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallReceiverTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private List<Object> referrers(Intent broadcast) throws Exception {
        context.sendBroadcast(broadcast.setAction("com.android.vending.INSTALL_REFERRER"));
        // Idling the main looper runs the receivers before their stored values are read.
        shadowOf(Looper.getMainLooper()).idle();
        // referrer is a private field of Adjust's default instance, and setAccessible lets the
        // test read it.
        Field adjust = Adjust.getDefaultInstance().getClass().getDeclaredField("referrer");
        adjust.setAccessible(true);
        return List.of(adjust.get(Adjust.getDefaultInstance()),
                context.getSharedPreferences("partytrack", 0).getString("referrer", ""));
    }

    @Test
    public void referrerReachesBothSdksAndNoReferrerChangesNeither() throws Exception {
        List<Object> kept = referrers(new Intent().putExtra("referrer", "utm_source%3Dad"));
        assertEquals(List.of("utm_source=ad", "utm_source%3Dad"), kept);
        // A second broadcast with no referrer extra must leave both stored values unchanged, so it
        // returns the same pair, for example "utm_source=ad" and "utm_source%3Dad".
        assertEquals(kept, referrers(new Intent()));
    }
}
