/*
 * Wraps the Growth Push SDK singleton in static methods and supplies a custom receive handler for
 * incoming pushes. initialize maps an integer environment code to the SDK's Environment and debug
 * flag, and initializeReceiveHandler installs ReceiveHandler, which builds a status-bar
 * notification from the push extras. Tapping that notification opens AlertActivity without a
 * dialog, and the Callback stored on AlertActivity relaunches the app. The remaining methods pass
 * registration, event, tag and token calls straight to the same singleton.
 */
package quarovo.growthpush;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.growthpush.handler.BaseReceiveHandler;
import com.growthpush.handler.OnlyNotificationReceiveHandler;
import com.growthpush.model.Client;
import com.growthpush.model.Environment;
import com.growthpush.utils.PermissionUtils;
import com.growthpush.view.AlertActivity;

public class GrowthPush {

  private static final int ENVIRONMENT_DEVELOPMENT = 0;
  private static final int ENVIRONMENT_PRODUCTION = 1;

  private static class Callback extends BaseReceiveHandler.Callback {
    /**
     * Brings the app's launcher activity forward; SINGLE_TOP reuses it if it is already on top
     * instead of stacking a new copy.
     */
    @Override public void onOpen(Context context, Intent intent) {
      // アプリを起動
      Intent launchIntent =
          context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
      context.startActivity(launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
  }

  private static class ReceiveHandler extends OnlyNotificationReceiveHandler {
    public ReceiveHandler() {
      super();
    }

    public ReceiveHandler(BaseReceiveHandler.Callback callback) {
      this();
      setCallback(callback);
    }

    @Override
    protected void addNotification(Context context, Intent intent) {
      // Pushes without extras are dropped, since the notification text comes from them.
      if (context != null && intent != null && intent.getExtras() != null) {
        NotificationManager notificationManager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // This tag plus the fixed id 1 means each new push replaces the previous notification
        // rather than adding another.
        String tag = "GrowthPush" + context.getPackageName();
        notificationManager.notify(tag, 1, generateNotification(context, intent.getExtras()));
      }
    }

    private Notification generateNotification(Context context, Bundle extras) {
      PackageManager packageManager = context.getPackageManager();
      int icon = 0;
      Bitmap largeIcon = null;
      String applicationName = "";
      try {
        String packageName = context.getPackageName();
        Resources resources = context.getResources();
        // Resources are looked up by name; a missing drawable yields id 0.
        icon = resources.getIdentifier("notification", "drawable", packageName);
        largeIcon = BitmapFactory.decodeResource(resources,
            resources.getIdentifier("icon", "drawable", packageName));
        // If this lookup throws, the icons resolved above are kept and the title stays empty.
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        applicationName = packageManager.getApplicationLabel(applicationInfo).toString();
      } catch (PackageManager.NameNotFoundException e) {
      }
      String message = extras.getString("message");
      boolean sound = false;
      if (extras.containsKey("sound")) {
        // Only a value equal to "true", ignoring case, turns sound on; absent or other values
        // leave it off.
        sound = Boolean.parseBoolean(extras.getString("sound"));
      }

      Intent intent = new Intent(context, AlertActivity.class);
      intent.putExtras(extras);
      intent.putExtra("showDialog", false);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // The callback is stored statically on AlertActivity, so the handler that last built a
      // notification decides what a tap does.
      AlertActivity.setSharedCallback(getCallback());
      PendingIntent contentIntent =
          PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

      NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
      builder.setTicker(applicationName);
      builder.setSmallIcon(icon);
      builder.setLargeIcon(largeIcon);
      builder.setContentTitle(applicationName);
      builder.setContentText(message);
      builder.setContentIntent(contentIntent);
      builder.setWhen(System.currentTimeMillis());
      builder.setAutoCancel(true);

      if (sound) {
        // Default effects are applied only when the push asks for sound and the app holds VIBRATE.
        if (PermissionUtils.permitted(context, Manifest.permission.VIBRATE)) {
          builder.setDefaults(7);
        }
      }

      // Big text style shows the full message when expanded instead of a single truncated line.
      NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle(builder);
      bigTextStyle.bigText(message);
      return bigTextStyle.build();
    }
  }

  public static void initialize(Context context, int projectId, String secret, int environment) {
    Environment env = Environment.development;
    boolean debug = true;

    // Any code other than 1, e.g. 0 or 2, keeps development with debug on.
    if (environment == ENVIRONMENT_PRODUCTION) {
      env = Environment.production;
      debug = false;
    }

    com.growthpush.GrowthPush.getInstance()
        .initialize(context, projectId, secret, env, debug);
  }

  public static void initializeReceiveHandler() {
    // Links the relaunch Callback to the handler so the notification tap path ends in opening the
    // app.
    ReceiveHandler receiveHandler = new ReceiveHandler(new Callback());
    com.growthpush.GrowthPush.getInstance().setReceiveHandler(receiveHandler);
  }

  // プッシュ通知用に登録
  public static void register(String projectNumber) {
    com.growthpush.GrowthPush.getInstance().register(projectNumber);
  }

  // イベントを計測
  public static void trackEvent(String event) {
    com.growthpush.GrowthPush.getInstance().trackEvent(event);
  }

  public static void trackEvent(String event, String value) {
    com.growthpush.GrowthPush.getInstance().trackEvent(event, value);
  }

  // タグを登録
  public static void setTag(String key) {
    com.growthpush.GrowthPush.getInstance().setTag(key);
  }

  public static void setTag(String key, String value) {
    com.growthpush.GrowthPush.getInstance().setTag(key, value);
  }

  // 端末毎のタグを登録
  public static void setDeviceTags() {
    com.growthpush.GrowthPush.getInstance().setDeviceTags();
  }

  /**
   * トークンを取得<br>
   * クライアントが無い場合は空文字を返す
   * 
   * @return トークン
   */
  public static String getToken() {
    Client client = com.growthpush.GrowthPush.getInstance().getClient();
    return client == null ? "" : client.getToken();
  }

}
