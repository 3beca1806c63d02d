/*
 * A short-lived service that re-arms every stored alarm. On API 26 and up it runs as a foreground
 * service with a low-importance notification. Each start runs a worker thread that first starts
 * the next-alarm notification service when that setting is on, then calls
 * AlarmScheduler.setAllAlarms, and then leaves the foreground and stops itself.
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

import night.clock.big.clock.smart.clock.R;

public class Setting_Service extends Service {

    Context context = this;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // On API 26 and up, the channel is created before the notification is built, because a
        // notification posted to a channel that does not exist is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent appIntent = new Intent(this, Activity_Main_Alarm.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, appIntent, 0);
            String CHANNEL_ID = "NightClockAnfSmartClockforBedtime";
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, Constants.CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(false);
            notificationManager.createNotificationChannel(channel);

            Notification.Builder builder = new Notification.Builder(this, CHANNEL_ID);
            builder.setSmallIcon(R.drawable.ic_alarm_check_white_24dp)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.setting_alarms))
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .build();

            // startForeground is called from onCreate so the service is in the foreground before
            // any start work begins.
            startForeground(9999999, builder.build());
        }

        super.onCreate();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The scheduling work runs off the main thread, and stopSelf is called from the same
        // thread only after setAllAlarms returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (SharedPref.getNextAlarmNotificationSetting())
                    AlarmScheduler.startNotificationService(Setting_Service.this);

                AlarmScheduler.setAllAlarms(context);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    stopForeground(true);
                stopSelf();
            }
        }).start();
        // Returns START_STICKY, even though the thread calls stopSelf when it is done.
        return START_STICKY;
    }
}
