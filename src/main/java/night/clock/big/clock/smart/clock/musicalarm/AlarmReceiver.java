/*
 * Turns an alarm broadcast into a high-priority notification whose full-screen intent opens
 * Activity_Alarm_Screen with the broadcast's extras. The alarm is read back from the AlarmObject
 * JSON extra, and its unique id keys the notification and its pending intents. The notification
 * offers Turn Off and Snooze actions that pass the same JSON to TurningOffAlarmFromNotification
 * and SnoozeAlarmFromNotification, and it replaces the next-alarm notification.
 */
package night.clock.big.clock.smart.clock.musicalarm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;

import night.clock.big.clock.smart.clock.R;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // All broadcast extras, including AlarmObject, are copied onto the alarm-screen intent, so
        // that screen gets the same data.
        Bundle bundle = intent.getExtras();

        final Intent alarmIntent = new Intent(context, Activity_Alarm_Screen.class);
        alarmIntent.putExtras(bundle);

        createFullScreenNotification(context, alarmIntent);
    }

    private void createFullScreenNotification(Context context, Intent intent) {

        // The AlarmObject extra must hold an Alarm as Gson JSON. The unique id taken from it
        // drives every request code and notification id below.
        Alarm alarm = new Gson().fromJson(intent.getStringExtra("AlarmObject"), Alarm.class);
        final int uniqueId = alarm.getUniqueId();


        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The alarm's unique id is the request code, so each alarm keeps its own pending intent
        // and extras.
        PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(context, uniqueId,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationChannel notificationChannel;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = new NotificationChannel
                    ("PeacefulWakeUpFullScreenChannel", Constants.FULLSCREEN_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
        }else {
            notificationChannel = null;
        }

        // Channels only exist from Android O on
        if (notificationChannel != null) {
            notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                    new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build());
        }
        // Before posting, the notification stream volume is set to 0. A nonzero level, say 5, is
        // first stored through SharedPref. If the level is already 0, nothing is stored, so an
        // earlier stored level is kept.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        int defaultNotificationVolume =
                audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);

        if (defaultNotificationVolume > 0) {
            SharedPref.setDefaultNotificationVolume(defaultNotificationVolume);
            audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 0,
                    AudioManager.FLAG_PLAY_SOUND);
        }

        if (notificationChannel != null) {
            notificationChannel.setShowBadge(false);

            notificationManager.createNotificationChannel(notificationChannel);
        }

        // On versions before O, NotificationCompat ignores the channel id.
        NotificationCompat.Builder notificationCompatBuilder =
                new NotificationCompat.Builder(context, "PeacefulWakeUpFullScreenChannel");

        notificationCompatBuilder.setSmallIcon(R.drawable.ic_alarm_check_white_24dp);
        notificationCompatBuilder.setContentTitle(context.getString(R.string.app_name) + " - Alarm");

        if (!TextUtils.isEmpty(alarm.getName())) {
            notificationCompatBuilder.setContentText("Alarm Name: " + alarm.getName());
        }
        // Ongoing keeps the notification from being swiped away, while auto-cancel removes it once
        // it is tapped.
        notificationCompatBuilder.setAutoCancel(true);
        notificationCompatBuilder.setOngoing(true);
        notificationCompatBuilder.setShowWhen(true);

        Intent turnOffAlarmIntent = new Intent(context, TurningOffAlarmFromNotification.class);
        turnOffAlarmIntent.putExtra("AlarmObject", intent.getStringExtra("AlarmObject"));

        Intent snoozeAlarmIntent = new Intent(context, SnoozeAlarmFromNotification.class);
        snoozeAlarmIntent.putExtra("AlarmObject", intent.getStringExtra("AlarmObject"));

        // Request codes uniqueId + 1 and uniqueId + 2 keep the two service intents apart from each
        // other and from the full-screen intent. FLAG_ONE_SHOT lets each one be sent only once.
        PendingIntent turnOffPendingIntent = PendingIntent.getService(context, uniqueId + 1, turnOffAlarmIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        PendingIntent snoozePendingIntent = PendingIntent.getService(context, uniqueId + 2, snoozeAlarmIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);


        NotificationCompat.Action turnOffAction =
                new NotificationCompat.Action.Builder(R.drawable.ic_alarm_off_white_24dp,
                        "Turn Off", turnOffPendingIntent).build();

        NotificationCompat.Action snoozeAction =
                new NotificationCompat.Action.Builder(R.drawable.ic_alarm_off_white_24dp,
                        "Snooze", snoozePendingIntent).build();


        notificationCompatBuilder.addAction(turnOffAction);
        notificationCompatBuilder.addAction(snoozeAction);


        // Passing true marks the intent high priority, so the system may launch the alarm screen
        // directly rather than only showing a heads-up.
        notificationCompatBuilder.setFullScreenIntent(fullScreenPendingIntent, true);

        // Before posting under uniqueId, two notifications are removed: the next-alarm
        // notification (id 28041990, also cancelled from the settings screen) and the one under
        // 100 + uniqueId.
        notificationManager.cancel(28041990);

        notificationManager.cancel(100 + uniqueId);

        notificationManager.notify(uniqueId, notificationCompatBuilder.build());
    }
}
