/*
 * Finds the soonest upcoming active alarm among the stored JSON alarms and shows it as an ongoing
 * notification with its name, time and weekday, or cancels that notification when there is none.
 * onStartCommand runs this scan on a new thread. It projects each repeating alarm onto its enabled
 * weekdays and takes each single alarm's stored due time. When the scan ends, the thread leaves
 * the foreground and stops the service, so each start is a one-time refresh.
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
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Collection;

import night.clock.big.clock.smart.clock.R;

public class NextAlarmNotificationService extends Service {
    /**
     * Set in onStartCommand before the worker thread starts; the thread reads it for resources,
     * the channel and the notification builder.
     */
    public Context context;
    /**
     * Assigned by the worker thread; on the no-alarms path a value left by an earlier run is
     * reused, otherwise it is fetched first.
     */
    public NotificationManager notMan;

    @Override
    public void onCreate() {
        super.onCreate();



        // On Android O and later, AlarmScheduler.startNotificationService starts this service with
        // startForegroundService, which requires a call to startForeground; onCreate makes that
        // call before any work begins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent appIntent = new Intent(this, Activity_Main_Alarm.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, appIntent, 0);

            NotificationManager mNotificationManager =

                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String CHANNEL_ONE_ID = "NightClockAnfSmartClockforBedtime";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    Constants.CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT);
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

            // This foreground notification is separate from the next-alarm notification with id
            // 28041990 and is removed by stopForeground(true) once the scan ends.
            startForeground(88888888, foregroundNotification);
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        context = this;

        // The scan parses every stored alarm, so it runs on a new thread and onStartCommand
        // returns immediately.
        new Thread(new Runnable() {
            @Override
            public void run() {

                Collection<String> mapAlarms = SharedPref.getAlarms().values();
                Gson gson = new Gson();

                // The count is taken before blank entries are removed; an empty map goes straight
                // to the branch that cancels the notification.
                int numOfAlarms = mapAlarms.size();

                if(numOfAlarms != 0)
                {
                    // Collection.remove drops at most one matching element, so one null and one
                    // empty string are taken out before Gson parses the rest.
                    mapAlarms.remove(null);
                    mapAlarms.remove("");

                    // Starts at a fixed sentinel, and any upcoming time below it replaces it; if
                    // it is still equal at the end, no candidate was found.
                    long shortestTime = 4132249200000L;
                    String shortestTimeName = "";

                    for (String alarmJson: mapAlarms)
                    {
                        Alarm alarm = gson.fromJson(alarmJson, Alarm.class);

                        if(alarm.isActive())
                        {
                            if(!alarm.isSingle())
                            {
                                for(int i = 0; i < alarm.getDays().size(); i++)
                                {
                                    // Each enabled weekday index gives its own candidate: the
                                    // alarm's hour and minute on that weekday of the current
                                    // calendar week, worked out as in
                                    // AlarmScheduler.setRepeatingAlarm.
                                    if(alarm.getDays().get(i)) {
                                        // Get a new calendar instance
                                        Calendar nextAlarmDayTime = Calendar.getInstance();

                                        // Set the alarm's hour and minute
                                        nextAlarmDayTime.set(Calendar.HOUR_OF_DAY, alarm.getHour());
                                        nextAlarmDayTime.set(Calendar.MINUTE, alarm.getMinutes());
                                        nextAlarmDayTime.set(Calendar.SECOND, 0);

                                        // If firstDayOfWeek equals 1
                                        if (nextAlarmDayTime.getFirstDayOfWeek() == Calendar.SUNDAY) {
                                            // Set to the desired day.
                                            // Always add +1 to our day to match the calendar's day order
                                            nextAlarmDayTime.set(Calendar.DAY_OF_WEEK, i + 1);
                                        }
                                        // If it equals 2 (for example Iso standard)
                                        else {
                                            // With a Monday-first week, indexes 0 to 5 become
                                            // DAY_OF_WEEK 2 to 7 and index 6 becomes 1, Sunday;
                                            // for example, index 2 gives 4, Wednesday.
                                            if(i == 6){
                                                nextAlarmDayTime.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                                            }
                                            else {
                                                // Always add +1 to our day to match the calendar's day order
                                                // Also, ignore the + 1 we used on the first day
                                                nextAlarmDayTime.set(Calendar.DAY_OF_WEEK, i + 2);
                                            }
                                        }

                                        // Setting DAY_OF_WEEK keeps the calendar within its
                                        // current week, so the result can already be past; a time
                                        // earlier than now moves one week ahead, for example
                                        // Monday 07:00 seen on Tuesday becomes next Monday.
                                        long nextAlarmDay = nextAlarmDayTime.getTimeInMillis();

                                        // If the date we came up with is before than now, add 1 week
                                        if(nextAlarmDay < System.currentTimeMillis()) {
                                            // Add 1 week to that particular day
                                            nextAlarmDayTime.add(Calendar.WEEK_OF_YEAR, 1);
                                            nextAlarmDay = nextAlarmDayTime.getTimeInMillis();
                                        }

                                        // The strict comparison keeps the first alarm found when
                                        // two share a time, and the name always follows the time
                                        // it belongs to.
                                        if(nextAlarmDay < shortestTime)
                                        {
                                            shortestTime = nextAlarmDay;
                                            shortestTimeName = alarm.getName();
                                        }
                                    }
                                }
                            }
                            else
                            {
                                // A single alarm's stored due time, written by
                                // AlarmScheduler.setSingleAlarm, is used as is; zero, past or
                                // not-earlier values are skipped.
                                if(alarm.getTimeOfTheAlarm() != 0 && alarm.getTimeOfTheAlarm() < shortestTime) {
                                    long currentSystemTime = System.currentTimeMillis();

                                    if (alarm.getTimeOfTheAlarm() > currentSystemTime) {
                                        shortestTime = alarm.getTimeOfTheAlarm();
                                        shortestTimeName = alarm.getName();

                                    }
                                }
                            }
                        }
                    }

                    NotificationManager mNotificationManager =
                            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // The channel is created again here with low importance because the worker
                    // posts to it; creating an existing channel id does not add a second channel.
                    String CHANNEL_ONE_ID = "NightClockAnfSmartClockforBedtime";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                                Constants.CHANNEL_NAME,
                                NotificationManager.IMPORTANCE_LOW);
                        notificationChannel.setShowBadge(false);
                        mNotificationManager.createNotificationChannel(notificationChannel);
                    }
                    // Each run builds its own notification, so two starts close together do not
                    // share one builder.
                    NotificationCompat.Builder notification = new NotificationCompat.Builder(context, CHANNEL_ONE_ID);
                    notification.setSmallIcon(R.drawable.ic_alarm_check_white_24dp);
                    // Ongoing keeps the notification from being swiped away, and setWhen(0) sets
                    // its timestamp to zero.
                    notification.setOngoing(true);
                    notification.setWhen(0);
                    notification.setPriority(Notification.PRIORITY_MAX);
                    notification.setColor(context.getResources().getColor(R.color.colorPrimaryDark));

                    if(!TextUtils.isEmpty(shortestTimeName))
                    {
                        notification.setContentTitle(getResources().getString(R.string.next_scheduled_alarm) + ": " + shortestTimeName);
                    }
                    else
                    {
                        notification.setContentTitle(getResources().getString(R.string.next_scheduled_alarm));
                    }

                    // The sentinel is formatted too when nothing was found, but the result is then
                    // not shown because the notification is cancelled below.
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(shortestTime);

                    String day = getResources().getStringArray(R.array.days_of_the_week_sunday)[cal.get(Calendar.DAY_OF_WEEK)-1]; // DAY_OF_WEEK runs from 1 (Sunday) to 7, the array from 0

                    // Formats by the device's 12 or 24 hour setting, for example 23:05 or 11:05PM.
                    String timeString = AlarmScheduler.getTextTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));

                    notification.setContentText(timeString + " " + day);
                    // FLAG_CANCEL_CURRENT replaces any existing pending intent with the same
                    // request code and target, so a tap opens Activity_Main_Alarm.
                    notification.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, Activity_Main_Alarm.class), PendingIntent.FLAG_CANCEL_CURRENT));

                    // Get notification manager
                    notMan = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                    // Add notification on the notification bar
                    if(shortestTime != 4132249200000L) {
                        // Notifying under the same fixed id replaces the notification from the
                        // previous run instead of adding another.
                        notMan.notify(28041990, notification.build());
                    }
                    else {
                        notMan.cancel(28041990);
                    }
                }
                else
                {
                    if(notMan != null)
                    {
                        notMan.cancel(28041990);
                    }
                    else
                    {
                        notMan = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                        notMan.cancel(28041990);
                    }
                }

                // Remove foreground service.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Leaves the foreground and removes the onCreate notification; the next-alarm
                    // notification stays because it has a different id.
                    stopForeground(true);
                }
                stopSelf();
            }
        }).start();

        // START_STICKY lets the system restart the service; each start runs one scan and then
        // stops the service again.
        return START_STICKY;
    }

    // Does not utilize binding
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
