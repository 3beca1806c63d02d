/*
 * Handles a snooze cancellation coming from a notification. It reads the alarm passed as JSON in
 * the AlarmObject extra and removes that alarm's notification, then either switches off a single
 * alarm or reschedules a repeating one through AlarmScheduler. The work runs on a new thread
 * started from onStartCommand, after which the next-alarm notification is refreshed and the
 * service stops itself. On Android O and later, onCreate first puts the service in the foreground
 * with a low-importance notification.
 */
package night.clock.big.clock.smart.clock.musicalarm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.google.gson.Gson;

import night.clock.big.clock.smart.clock.R;

public class CancellingSnoozeFromNotification extends Service {

    @Override
    public void onCreate() {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            Intent appIntent = new Intent(this, Activity_Main_Alarm.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, appIntent, 0);

            NotificationManager mNotificationManager =

                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String CHANNEL_ONE_ID = "NightClockAnfSmartClockforBedtime";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    Constants.CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setShowBadge(false);
            mNotificationManager.createNotificationChannel(notificationChannel);

            Notification.Builder notificationBuilder = new Notification.Builder(this, CHANNEL_ONE_ID);

            Notification foregroundNotification = notificationBuilder
                    .setSmallIcon(R.drawable.ic_alarm_check_white_24dp)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.setting_alarms))
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .build();


            // The service becomes foreground here in onCreate, before onStartCommand hands work to
            // its thread; stopForeground later removes this notification.
            startForeground(777777777, foregroundNotification);
        }
        super.onCreate();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // Gson parsing, SharedPref writes and AlarmManager calls run off the main thread, and
        // onStartCommand returns at once.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // With START_STICKY the system may restart the service with a null intent; then
                // nothing is changed and the thread only stops the service.
                if (intent != null) {

                    final Context context = CancellingSnoozeFromNotification.this;
                    Gson gson = new Gson();
                    Alarm alarm = gson.fromJson(intent.getStringExtra("AlarmObject"), Alarm.class);

                    NotificationManager mNotificationManager =
                            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // The notification id is the alarm's unique id plus 100; for example, id 5
                    // cancels notification 105.
                    mNotificationManager.cancel(alarm.getUniqueId() + 100);

                    if (alarm.isSingle()) {
                        AlarmScheduler.cancelAlarm(alarm, context);
                        // The stored entry is deleted and then saved again as inactive, so the
                        // alarm stays in storage but switched off.
                        SharedPref.deleteAlarm(alarm.getUniqueId());
                        alarm.setActive(false);
                        SharedPref.saveAlarm(alarm.getUniqueId(), gson.toJson(alarm));
                    } else {
                        // Remove all pending intents for this alarm
                        AlarmScheduler.cancelAlarm(alarm, context);

                        // Reschedule without showing the time-till-alarm toast
                        AlarmScheduler.setRepeatingAlarm(alarm, context, false);
                    }

                    // Refresh the next alarm notification
                    AlarmScheduler.startNotificationService(context);

                }

                // Remove foreground service
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    stopForeground(true);
                }
                stopSelf();
            }
        }).start();
        return START_STICKY;
    }

    // Does not utilize binding
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
