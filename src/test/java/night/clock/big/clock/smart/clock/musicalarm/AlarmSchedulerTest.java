/*
 * Checks the times AlarmScheduler.setAlarm picks and the toast it shows. The time is read back
 * both from the stored alarm and from the shadow AlarmManager. Repeating alarms are tested under
 * the US and UK locales because the editor's day arrays start on Sunday and on Monday, and each
 * scheduled request code (id + 1 + index) is mapped back through the array of that locale. The
 * default locale is restored around every test, since these tests change it.
 */
package night.clock.big.clock.smart.clock.musicalarm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import night.clock.big.clock.smart.clock.R;

import static night.clock.big.clock.smart.clock.musicalarm.AlarmScreensTest.alarms;
import static night.clock.big.clock.smart.clock.musicalarm.AlarmScreensTest.app;
import static night.clock.big.clock.smart.clock.musicalarm.AlarmScreensTest.store;
import static night.clock.big.clock.smart.clock.musicalarm.AlarmScreensTest.stored;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulerTest {
    private final Locale locale = Locale.getDefault();

    @Before
    @After
    public void clear() throws Exception {
        Locale.setDefault(locale);
        AlarmScreensTest.clearStore();
    }

    /**
     * Zeroing seconds and milliseconds before adding the minutes gives a whole minute, which
     * matches what an alarm set by hour and minute can express.
     */
    static Calendar minutesFromNow(int minutes) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        time.add(Calendar.MINUTE, minutes);
        return time;
    }

    /** The first time after now that falls on that weekday at hour:minute. */
    static long next(int dayOfWeek, int hour, int minute) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        // Steps forward a day at a time until both the weekday matches and the time is not in the
        // past. If today is the right weekday but the hour is already gone, this lands a week
        // later. Milliseconds are left as they are, which the 1000 ms tolerance absorbs.
        while (time.get(Calendar.DAY_OF_WEEK) != dayOfWeek || time.getTimeInMillis() < System.currentTimeMillis()) {
            time.add(Calendar.DATE, 1);
        }
        return time.getTimeInMillis();
    }

    @Test
    public void singleAlarmIsDueAtItsNextOccurrence() {
        // Two hours ahead is today (or just after midnight); two hours back and this very minute are tomorrow.
        int[] offsets = {120, -120, 0};
        // +120 minutes is due at that exact time. −120 minutes is already past, so it is due at
        // the same clock time tomorrow, 1320 minutes from now. 0 names the current minute with its
        // seconds zeroed, which is also past, so it is due 24 hours later.
        long[] due = {minutesFromNow(120).getTimeInMillis(), minutesFromNow(-120 + 24 * 60).getTimeInMillis(),
                minutesFromNow(24 * 60).getTimeInMillis()};
        for (int i = 0; i < offsets.length; i++) {
            Calendar time = minutesFromNow(offsets[i]);
            AlarmScheduler.setAlarm(store(i * 10, "", time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), true), app(), false);
            assertEquals(due[i], stored(i * 10).getTimeOfTheAlarm(), 1000);
            // getNextScheduledAlarm removes the alarm it returns, so each pass of the loop sees
            // only the alarm it just set.
            assertEquals(due[i], alarms().getNextScheduledAlarm().triggerAtTime, 1000);
        }
    }

    @Test
    public void repeatingAlarmIsSetOnTheDaysTheEditorNamesInTheLocalesWeek() {
        // The editor shows a Sunday-first week in the US and a Monday-first one in the UK.
        Object[][] weeks = {{Locale.US, R.array.days_of_the_week_sunday}, {Locale.UK, R.array.days_of_the_week}};
        // DateFormatSymbols puts each weekday at its Calendar constant, so indexOf of an English
        // day name gives the DAY_OF_WEEK that next() expects.
        List<String> weekdays = Arrays.asList(DateFormatSymbols.getInstance(Locale.US).getWeekdays());
        String today = weekdays.get(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
        for (int w = 0; w < weeks.length; w++) {
            Locale.setDefault((Locale) weeks[w][0]);
            List<String> names = Arrays.asList(app().getResources().getStringArray((Integer) weeks[w][1]));
            // An hour ahead in the US, an hour back in the UK: today's instance is later today, or next week.
            Calendar time = minutesFromNow(w == 0 ? 60 : -60);
            int id = 100 * (w + 1);
            AlarmScheduler.setAlarm(store(id, "", time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), true,
                    0, 6, names.indexOf(today)), app(), false);
            List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
            assertEquals(today.equals(names.get(0)) || today.equals(names.get(6)) ? 2 : 3, scheduled.size());
            for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
                // Request code = id + 1 + day index, so subtracting id + 1 gives the index back
                // into this locale's array.
                int day = shadowOf(alarm.operation).getRequestCode() - id - 1;
                long expected = next(weekdays.indexOf(names.get(day)), time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
                assertEquals(names.get(day), expected, alarm.triggerAtTime, 1000);
            }
            AlarmScheduler.cancelAlarm(stored(id), app());
            // cancelAlarm has to remove every per-day broadcast, since the next locale's pass
            // counts from zero.
            assertEquals(0, alarms().getScheduledAlarms().size());
        }
    }

    @Test
    public void toastTellsTheTimeRemainingInDaysHoursAndMinutes() {
        String remaining = app().getString(R.string.time_remaining) + " ";
        Calendar time = minutesFromNow(1);
        AlarmScheduler.setAlarm(store(1, "", time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), true), app(), true);
        // minutesFromNow(1) is the start of the next minute, under 60 s away, which the toast
        // reports as less than a minute.
        assertEquals(remaining + app().getString(R.string.less_than_a_minute), ShadowToast.getTextOfLatestToast());

        time = minutesFromNow(2);
        AlarmScheduler.setAlarm(store(2, "", time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), true), app(), true);
        // The start of the minute after next lies between 60 and 120 s away, and only whole
        // minutes are shown, so the toast says "1 minute ".
        assertEquals(remaining + "1 minute ", ShadowToast.getTextOfLatestToast());

        // Weekly on the day two days ahead, 3 h 2 min later than now: the part-minute is dropped.
        time = minutesFromNow(2 * 24 * 60 + 3 * 60 + 2);
        AlarmScheduler.setAlarm(store(3, "", time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), true,
                time.get(Calendar.DAY_OF_WEEK) - 1), app(), true);
        assertEquals(remaining + "2 days 3 hours 1 minute ", ShadowToast.getTextOfLatestToast());
    }
}
