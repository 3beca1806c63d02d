/*
 * A started service that turns off one alarm, which arrives as JSON in the "AlarmObject" extra. On
 * O and later, onCreate first creates a low-importance channel and runs the service in the
 * foreground with a notification that opens Activity_Main_Alarm. onStartCommand parses the alarm
 * and, on Q and later, restores the notification volume. It then hands the rest to a worker
 * thread, which clears the alarm's notifications, calls turnOffAlarm, restarts the notification
 * service, leaves the foreground and stops the service. alarmObj and context are the state shared
 * between the main thread and that worker.
 */
package night.clock.big.clock.smart.clock.musicalarm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;

import com.google.gson.Gson;

import night.clock.big.clock.smart.clock.R;

public class TurningOffAlarmFromNotification extends Service {

    /**
     * Both are set in onStartCommand; the worker thread and turnOffAlarm read alarmObj after that.
     */
    String alarmString;
    Alarm alarmObj;
    /**
     * Captured at construction, so the anonymous Runnable can reach the service without a
     * Service.this reference.
     */
    Context context = this;

    public TurningOffAlarmFromNotification() {
        super();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {


        // Notification channels and the foreground requirement exist only from O, so below O the
        // service runs without a notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent notificationIntent = new Intent(this, Activity_Main_Alarm.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

            String CHANNEL_ID = "NightClockAnfSmartClockforBedtime";
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    Constants.CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(false);

            notificationManager.createNotificationChannel(channel);

            Notification.Builder notification = new Notification.Builder(this, CHANNEL_ID);

            notification.setSmallIcon(R.drawable.ic_alarm_check_white_24dp).setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.setting_alarms))
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent).build();
            // The service's own notification uses the fixed id 9999999, and stopForeground(true)
            // in the worker removes it again.
            startForeground(9999999, notification.build());
        }

        super.onCreate();
    }


    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // The extra must hold an Alarm serialized by Gson, in the same form that turnOffAlarm
        // saves back with toJson.
        alarmString = intent.getStringExtra("AlarmObject");
        final Gson gson = new Gson();
        alarmObj = gson.fromJson(alarmString, Alarm.class);

        // From Q onward the notification stream is put back to the saved default volume when that
        // is above zero, and the saved level is cleared so a later mute by the user is not undone.
        // A SecurityException from the change is swallowed, so the alarm is still turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            int notificationVolume = SharedPref.getDefaultNotificationVolume();
            if (notificationVolume > 0) {
                try {
                    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, notificationVolume, AudioManager.FLAG_PLAY_SOUND);
                    SharedPref.setDefaultNotificationVolume(0);
                } catch (SecurityException e) {
                }
            }
        }
        new Thread(new Runnable() {
            public void run() {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Two notifications are cleared for each alarm, its uniqueId and uniqueId + 100,
                // so an alarm with id 5 cancels 5 and 105.
                notificationManager.cancel(alarmObj.getUniqueId());
                notificationManager.cancel(alarmObj.getUniqueId() + 100);
                turnOffAlarm();
                AlarmScheduler.startNotificationService(context);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Leaving the foreground with true removes the notification before stopSelf
                    // ends the service.
                    stopForeground(true);
                }

                stopSelf();
            }
        }).start();
        return START_STICKY;
    }

    public void turnOffAlarm() {

        // A single alarm is cancelled, marked inactive and saved under its uniqueId. A repeating
        // alarm stays active: it is cancelled and then set again through setRepeatingAlarm with
        // false.
        if (alarmObj.isSingle()) {
            AlarmScheduler.cancelAlarm(alarmObj, context);
            alarmObj.setActive(false);
            SharedPref.saveAlarm(alarmObj.getUniqueId(), new Gson().toJson(alarmObj));
        } else {
            AlarmScheduler.cancelAlarm(alarmObj, context);
            AlarmScheduler.setRepeatingAlarm(alarmObj, context, false);
        }

        AlarmScheduler.startNotificationService(this);

    }
}
