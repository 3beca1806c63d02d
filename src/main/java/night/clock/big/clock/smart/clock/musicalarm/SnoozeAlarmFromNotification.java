/*
 * Snoozes a ringing alarm from its notification. The alarm arrives as JSON in the "AlarmObject"
 * extra. When a notification volume is saved, it is applied once on API 29 and up. A worker thread
 * then dismisses the alarm's notification, which uses the alarm's unique id, and schedules the
 * alarm again after the snooze length through AlarmManager. It also posts an ongoing "snoozed
 * until" notification with a cancel action, and finally stops the service. The foreground setup in
 * onCreate matches Setting_Service.
 */
package night.clock.big.clock.smart.clock.musicalarm;

import android.app.AlarmManager;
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

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;

import java.util.Calendar;

import night.clock.big.clock.smart.clock.R;

public class SnoozeAlarmFromNotification extends Service {

    Context context = this;
    Alarm alarmObj;
    /**
     * Read once, when the service object is built, so a new snooze length saved afterwards only
     * applies to later starts, and SharedPref.init must already have run.
     */
    int snoozeInterval = SharedPref.getSnoozeLength();
    String alarmString;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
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

            startForeground(9999999, builder.build());
        }

        super.onCreate();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The raw JSON is kept as well as the parsed object, because it is forwarded unchanged to
        // the receiver and to the cancel action.
        alarmString = intent.getStringExtra("AlarmObject");
        alarmObj = new Gson().fromJson(alarmString, Alarm.class);

        // Apply the notification volume saved in the settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Only values above 0 are applied, and only on API 29 and up; once applied the saved
            // level is cleared. If setStreamVolume throws a SecurityException, the volume is left
            // as it was.
            int notificationVolume = SharedPref.getDefaultNotificationVolume();
            if (notificationVolume > 0) {
                try {
                    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, notificationVolume, AudioManager.FLAG_PLAY_SOUND);
                    SharedPref.setDefaultNotificationVolume(0);
                } catch (SecurityException ignored) {}
            }
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(alarmObj.getUniqueId());
                snoozeAlarm();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    stopForeground(true);
                stopSelf();
            }
        }).start();
        return START_STICKY;
    }

    public void snoozeAlarm() {
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(getApplicationContext(), AlarmReceiver.class);
        intent.putExtra("AlarmObject", alarmString);
        // For example, with a snooze length of 5 minutes the alarm fires 5 × 60 × 1000 = 300,000
        // ms from now.
        long time = System.currentTimeMillis() + (snoozeInterval * 60 * 1000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setAlarmClock is used only on API 21 and up. Below that, no alarm is scheduled, but
            // the snoozed notification is still posted. The broadcast PendingIntent uses the
            // alarm's unique id as its request code, so each alarm has its own snooze intent.
            am.setAlarmClock(new AlarmManager.AlarmClockInfo(time,
                    PendingIntent.getActivity(this, 0, new Intent(this, Activity_Main_Alarm.class), 0)),
                    PendingIntent.getBroadcast(getApplicationContext(), alarmObj.getUniqueId(), intent, 0));
        }

        createSnoozedAlarmNotification(alarmObj.getUniqueId());
    }


    public void createSnoozedAlarmNotification(int notificationId) {
        // For example, an alarm with unique id 5 gets a snooze notification with id 105.
        notificationId += 100; // so it doesnt equal the notification ID of the original alarm
        // The notification is ongoing and cannot be auto-cancelled, so it stays until it is
        // removed in code.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 2, new Intent(this, Activity_Main_Alarm.class), PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "NightClockAnfSmartClockforBedtime");
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setSmallIcon(R.drawable.ic_alarm_check_white_24dp);
        notificationBuilder.setWhen(0);   //only displays text without time
        notificationBuilder.setContentTitle(getResources().getString(R.string.alarm_snoozed_till));
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        notificationBuilder.setColor(getResources().getColor(R.color.colorAccent));

        Intent cancelSnoozeIntent = new Intent(SnoozeAlarmFromNotification.this, CancellingSnoozeFromNotification.class);
        cancelSnoozeIntent.putExtra("AlarmObject", alarmString);
        // The cancel action starts CancellingSnoozeFromNotification with the same alarm JSON. The
        // intent is keyed by the unique id and marked one-shot, so it can be used only once.
        PendingIntent cancelSnoozePendingIntent = PendingIntent.getService(SnoozeAlarmFromNotification.this, alarmObj.getUniqueId(), cancelSnoozeIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.addAction(R.drawable.ic_alarm_off_white_24dp, getResources().getString(android.R.string.cancel), cancelSnoozePendingIntent);

        long snoozeLengthInMillis = snoozeInterval * 60 * 1000;
        // The shown time is calculated again from the current time, not taken from the scheduled
        // trigger, so it can differ from the real trigger only by the time that passed in between.
        // Only the hour and minute are passed to AlarmScheduler.getTextTime.
        long triggerTime = System.currentTimeMillis() + snoozeLengthInMillis;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(triggerTime);
        String snoozeTimeText = AlarmScheduler.getTextTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        notificationBuilder.setContentText(snoozeTimeText);

        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears the notification with the fixed id 28041990 before posting the snoozed one.
        notificationManager.cancel(28041990);
        notificationManager.notify(notificationId, notificationBuilder.build());
    }
}
