package night.clock.big.clock.smart.clock.musicalarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import night.clock.big.clock.smart.clock.R;

/**
 * The alarm scheduler, which uses the {@code AlarmManager} to set alarms.
 */
class AlarmScheduler
{
    /*
     * Reschedules all stored alarms
     */
    static void setAllAlarms(Context context)
    {
        // Retrieves all of the alarms that are stored in shared storage
        Gson gson = new Gson();
        // Single alarms whose due time has passed are switched off and saved here instead of being
        // scheduled. Repeating alarms are always recomputed from the current time.
        Map<Integer, String> mapAlarms = SharedPref.getAlarms();

        // The values are copied into a separate list, so saving alarms inside the loop never
        // touches the collection being walked.
        ArrayList<String> stringAlarms = new ArrayList<>();
        for (String mapAlarm : mapAlarms.values()) {
            stringAlarms.add(mapAlarm);
        }

        for (String alarmJson: stringAlarms)
        {
            Alarm alarm = gson.fromJson(alarmJson, Alarm.class);

            // Only set the alarm if the user has set it as on.
            if (alarm.isActive())
            {
                if(!alarm.isSingle()) {
                    setRepeatingAlarm(alarm, context, false);
                }
                else {
                    long currentSystemTime = System.currentTimeMillis();
                    if (alarm.getTimeOfTheAlarm() > currentSystemTime) {
                        setSingleAlarm(alarm, context, false);
                    }
                    else {
                        alarm.setActive(false);
                        SharedPref.saveAlarm(alarm.getUniqueId(), gson.toJson(alarm));
                    }
                }
            }
        }
    }

    /*
     * Sets the alarm according to the details that the user has set.
     * If it is a one time alarm then its a single alarm, otherwise it's a repeating alarm.
     */
    static void setAlarm(Alarm alarm, Context context, boolean displayTime)
    {
        if(alarm.isSingle()) {
            setSingleAlarm(alarm, context, displayTime);
        }
        else {
            setRepeatingAlarm(alarm, context, displayTime);
        }
    }

    /*
     * Sets a single/one time alarm
     */
    private static void setSingleAlarm(Alarm alarm, Context context, boolean displayTime) {
        Calendar nextAlarmTimeTime = Calendar.getInstance();

        Gson gson = new Gson();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent alarmReceiverIntent = new Intent(context, AlarmReceiver.class);
        // Remove all pending intents for this alarm
        for (int i = 0; i <= alarm.getDays().size(); i++) {
            // Request codes uniqueId + 0 up to uniqueId + days.size() are cleared. This covers the
            // single-alarm code and every weekday code; with 7 days that is uniqueId to uniqueId +
            // 7. The intent has no extras yet and still matches, because PendingIntent lookup
            // ignores extras.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarm.getUniqueId() + i, alarmReceiverIntent, 0);
            alarmManager.cancel(pendingIntent);

            PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context.getApplicationContext(),
                    (alarm.getUniqueId() + i), alarmReceiverIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            // Both the AlarmManager entry and the PendingIntent token itself are cancelled for
            // this request code.
            pendingIntent2.cancel();
        }

        // If the alarm's set time is before the current moment
        if (alarm.getHour() < nextAlarmTimeTime.get(Calendar.HOUR_OF_DAY)) {
            // Add one day to the alarm's due time
            nextAlarmTimeTime.add(Calendar.DAY_OF_WEEK, 1);
        }
        else if (alarm.getHour() == nextAlarmTimeTime.get(Calendar.HOUR_OF_DAY)) // Check next condition only if the hours of the two times are the same
        {
            // Equal minutes also roll over to tomorrow. At 14:30, an alarm set for 14:30 is due
            // the next day at 14:30.
            if (alarm.getMinutes() <= nextAlarmTimeTime.get(Calendar.MINUTE)) {
                nextAlarmTimeTime.add(Calendar.DAY_OF_WEEK, 1);
            }
        }

        // Set the alarm's hour and minute
        nextAlarmTimeTime.set(Calendar.HOUR_OF_DAY, alarm.getHour());
        nextAlarmTimeTime.set(Calendar.MINUTE, alarm.getMinutes());
        nextAlarmTimeTime.set(Calendar.SECOND, 0);

        // Alarm time has to be in milliseconds for the AlarmManager
        long nextAlarmTime = nextAlarmTimeTime.getTimeInMillis();

        // Set the alarm's due time
        alarm.setTimeOfTheAlarm(nextAlarmTime);
        // The due time is stored before scheduling, because setAllAlarms and the next-alarm
        // notification read it back.
        SharedPref.saveAlarm(alarm.getUniqueId(), gson.toJson(alarm));

        // Creates a new pending intent
        int id = alarm.getUniqueId();

        // The alarm travels as JSON in the "AlarmObject" extra. FLAG_UPDATE_CURRENT makes an
        // existing PendingIntent for this code take the new extras.
        alarmReceiverIntent.putExtra("AlarmObject", gson.toJson(alarm));

        // setAlarmClock and AlarmClockInfo exist from API 21 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Intent showIntent = new Intent(context, Activity_Main_Alarm.class);
            // The show intent opens the alarm screen when the user taps the system's
            // upcoming-alarm entry.
            PendingIntent showPendingIntent = PendingIntent.getActivity(context, 0, showIntent, 0);
            AlarmManager.AlarmClockInfo alarmClockInfo =
                    new AlarmManager.AlarmClockInfo(nextAlarmTime, showPendingIntent);
            // Start the alarm
            alarmManager.setAlarmClock(
                    alarmClockInfo,
                    PendingIntent.getBroadcast(context, id, alarmReceiverIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        }

        if (displayTime) {
            // Tell the user the time until the alarm goes off
            displayToastTimeTillAlarm(nextAlarmTime);
        }
    }

    /*
     * Sets a repeating or recurring alarm
     */
    static void setRepeatingAlarm(Alarm alarm, Context context, boolean displayTime) {
        Gson gson = new Gson();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent alarmReceiverIntent = new Intent(context, AlarmReceiver.class);

        // Remove all pending intents for this alarm
        for (int i = 0; i <= alarm.getDays().size(); i++) {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarm.getUniqueId() + i, alarmReceiverIntent, 0);
            alarmManager.cancel(pendingIntent);

            PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context.getApplicationContext(),
                    (alarm.getUniqueId() + i), alarmReceiverIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            pendingIntent2.cancel();
        }

        // Start value for the earliest occurrence. It is only lowered by a selected day, so it
        // stays unchanged when no day is set.
        long shortestTime = 4132249200000L;
        // The days list follows the calendar's own week order. With a Sunday-first week, index 0
        // is Sunday; otherwise index 0 is Monday and index 6 is Sunday.
        for (int i = 0; i < alarm.getDays().size(); i++) {
            if (alarm.getDays().get(i)) {
                // --- Set the alarm ---

                // Get a new calendar instance
                Calendar nextAlarmDayTime = Calendar.getInstance();

                // Set the alarm's hour and minute
                nextAlarmDayTime.set(Calendar.HOUR_OF_DAY, alarm.getHour());
                nextAlarmDayTime.set(Calendar.MINUTE, alarm.getMinutes());
                nextAlarmDayTime.set(Calendar.SECOND, 0);

                // If firstDayOfWeek equals 1
                if (nextAlarmDayTime.getFirstDayOfWeek() == Calendar.SUNDAY) {
                    // Always add +1 to our day to match the calendar's day order
                    nextAlarmDayTime.set(Calendar.DAY_OF_WEEK, i + 1);
                }
                // If it equals 2 (for example Iso standard)
                else {
                    // In a Monday-first week, index 6 maps to SUNDAY (1) and every other index to
                    // i + 2, so index 0 maps to MONDAY (2).
                    if (i == 6) {
                        nextAlarmDayTime.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                    } else {
                        // Always add +1 to our day to match the calendar's day order
                        // Also, ignore the + 1 we used on the first day
                        nextAlarmDayTime.set(Calendar.DAY_OF_WEEK, i + 2);
                    }
                }

                // Setting DAY_OF_WEEK keeps the date inside the current week. A day earlier than
                // today, or today at an earlier time, therefore lands in the past and is moved one
                // week ahead below.
                long nextAlarmDay = nextAlarmDayTime.getTimeInMillis();

                // If the date we came up with is before than now, add 1 week
                if (nextAlarmDay < System.currentTimeMillis()) {
                    // Add 1 week to that particular day
                    nextAlarmDayTime.add(Calendar.WEEK_OF_YEAR, 1);
                    nextAlarmDay = nextAlarmDayTime.getTimeInMillis();
                }

                // Day codes start one above uniqueId so they differ from this alarm's single-alarm
                // code. For uniqueId 40, index 0 gets 41 and index 6 gets 47. The same intent
                // object is reused, so each day's extra overwrites the previous one before its
                // PendingIntent is built.
                int id = alarm.getUniqueId() + i + 1; //1, 2, 3, 4, 5, 6, 7 (depends on the day)
                // The pending intent can be unique for this particular day
                // The request code has to also be unique

                // Otherwise it will be overriden
                alarmReceiverIntent.putExtra("AlarmObject", gson.toJson(alarm));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Intent showIntent = new Intent(context, Activity_Main_Alarm.class);
                    PendingIntent showPendingIntent = PendingIntent.getActivity(context, 0, showIntent, 0);
                    AlarmManager.AlarmClockInfo alarmClockInfo =
                            new AlarmManager.AlarmClockInfo(nextAlarmDay, showPendingIntent);
                    // Start the alarm
                    alarmManager.setAlarmClock(
                            alarmClockInfo,
                            PendingIntent.getBroadcast(context, id, alarmReceiverIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                }

                // The toast reports the earliest occurrence across all selected days.
                if (nextAlarmDay < shortestTime) {
                    shortestTime = nextAlarmDay;
                }
            }
        }

        if (displayTime) {
            // Tell the user the time until the next alarm goes off
            displayToastTimeTillAlarm(shortestTime);
        }
    }

    /*
     * Check if a notification for the next alarm is to be displayed
     */
    static void startNotificationService(Context context) {
        // This only runs when the next-alarm notification setting is on. From API 26 the service
        // must be started with startForegroundService, and it then calls startForeground in its
        // onCreate.
        if (SharedPref.getNextAlarmNotificationSetting()) {
            Intent intent = new Intent(context, NextAlarmNotificationService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
    }

    /*
     * Cancel/Removes all the pending intents for an alarm
     */
    static void cancelAlarm(Alarm alarm, Context context) {
        // Remove all pending intents for this alarm
        Intent alarmReceiverIntent = new Intent(context, AlarmReceiver.class);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        //If the alarm is only set to "Once" and not repeating weekly
        if(alarm.isSingle()){
            // A one-time alarm only ever holds the bare uniqueId request code.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarm.getUniqueId(), alarmReceiverIntent, 0);
            alarmManager.cancel(pendingIntent);
            PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context,
                    (alarm.getUniqueId()), alarmReceiverIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            pendingIntent2.cancel();
        } else {
            // Only the codes of days currently set are cleared, so this relies on the days list
            // matching the one used when scheduling.
            for (int i = 0; i < alarm.getDays().size(); i++) {
                if (alarm.getDays().get(i)) {
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarm.getUniqueId() + i + 1, alarmReceiverIntent, 0);
                    alarmManager.cancel(pendingIntent);

                    PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context.getApplicationContext(),
                            (alarm.getUniqueId() + i + 1), alarmReceiverIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    pendingIntent2.cancel();
                }
            }
        }
    }

    /*
     * Display a toast message detailing the time until the alarm goes off
     */
    private static void displayToastTimeTillAlarm(long nextAlarm) {
        long currentTime = System.currentTimeMillis();
        long timeUntilRinging = 0;

        // A due time that is not in the future shows no toast at all.
        if (nextAlarm > currentTime) { // Otherwise there is some problem
            timeUntilRinging = nextAlarm - currentTime;
        } else {
            return;
        }

        // Worked example: 90,061,000 ms is 90,061 s, which is 1,501 min, which is 25 h 1 min. It
        // is shown as 1 day 1 hour 1 minute, and leftover seconds are dropped.
        if (timeUntilRinging >= 1000) {
            int secondsRinging = (int) (timeUntilRinging / 1000);
            if (secondsRinging >= 60) {
                int minutesRinging = secondsRinging / 60;
                int hoursRinging = 0;
                int daysRinging = 0;
                if (minutesRinging >= 60) {
                    hoursRinging = minutesRinging / 60;
                    minutesRinging = minutesRinging % 60;
                    if (hoursRinging >= 24) {
                        daysRinging = hoursRinging / 24;
                        hoursRinging = hoursRinging % 24;
                    }
                }

                StringBuilder builderTime = new StringBuilder();
                // Resources are read through AppController.context, so the Application's onCreate
                // must already have run.
                builderTime.append(AppController.context.getResources().getString(R.string.time_remaining));
                builderTime.append(" ");
                if (daysRinging > 0) {
                    builderTime.append(AppController.context.getResources().getQuantityString(R.plurals.days, daysRinging, daysRinging));
                    builderTime.append(" ");
                }

                if (hoursRinging > 0) {
                    builderTime.append(AppController.context.getResources().getQuantityString(R.plurals.hours, hoursRinging, hoursRinging));
                    builderTime.append(" ");
                }

                if (minutesRinging > 0) {
                    builderTime.append(AppController.context.getResources().getQuantityString(R.plurals.minutes, minutesRinging, minutesRinging));
                    builderTime.append(" ");
                }

                if (minutesRinging <= 0 && hoursRinging <= 0 && daysRinging <= 0) {
                    builderTime.append(AppController.context.getResources().getString(R.string.less_than_a_minute));
                }

                Toast myToast = Toast.makeText(AppController.context, builderTime.toString(), Toast.LENGTH_LONG);
                myToast.setGravity(Gravity.CENTER, 0, 0);
                myToast.show();
                return;
            }
        }

        // Any gap below 60 seconds ends here.
        String message = AppController.context.getResources().getString(R.string.time_remaining);
        String time = AppController.context.getResources().getString(R.string.less_than_a_minute);
        Toast myToast = Toast.makeText(AppController.context, message + " " + time, Toast.LENGTH_LONG);
        myToast.setGravity(Gravity.CENTER, 0, 0);
        myToast.show();

    }

    /*
     * Return a string containing the time information.
     * Ex.:
     * - 23:30
     * - 11:30PM
     */
    static String getTextTime(int hour, int minutes) {
        boolean is24hours = DateFormat.is24HourFormat(AppController.context); // Checks if device is set to 24 hours

        // Minutes are zero-padded but hours are not: (7, 5) gives "7:05" in 24-hour mode and
        // "7:05AM" otherwise.
        String minutesString = String.valueOf(minutes);

        if (minutes < 10) {
            minutesString = "0" + String.valueOf(minutes);
        }

        if (is24hours) {
            return String.valueOf(hour) + ":" + minutesString;
        } else {
            // In 12-hour mode, hour 0 shows as 12AM, 12 as 12PM, and 13 to 23 as 1PM to 11PM.
            if (hour > 12) {
                return String.valueOf(hour - 12) + ":" + minutesString + "PM";
            } else if (hour < 12) {
                if (hour == 0) {
                    return "12:" + minutesString + "AM";
                } else {
                    return String.valueOf(hour) + ":" + minutesString + "AM";
                }
            } else {
                return String.valueOf(hour) + ":" + minutesString + "PM";
            }
        }
    }
}
