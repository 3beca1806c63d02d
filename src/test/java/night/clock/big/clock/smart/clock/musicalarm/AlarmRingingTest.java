/*
 * Follows an alarm from the moment it goes off until it is turned off or snoozed, using the store
 * and system helpers from AlarmScreensTest. A fired broadcast makes AlarmReceiver post a
 * notification whose id is the alarm's unique id. That notification carries Turn Off and Snooze
 * actions and a full-screen intent for Activity_Alarm_Screen, which plays the tone and vibrates.
 * The screen's buttons and the notification actions start services, and the tests run those
 * services through AlarmScreensTest.run. Request codes follow the pattern the asserts show: a
 * single alarm uses its id, a weekly alarm uses id + 1 + day index, and a snooze notice is posted
 * under alarm id + 100.
 */
package night.clock.big.clock.smart.clock.musicalarm;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

import night.clock.big.clock.smart.clock.Fields;
import night.clock.big.clock.smart.clock.R;

import static night.clock.big.clock.smart.clock.musicalarm.AlarmScreensTest.GSON;
import static night.clock.big.clock.smart.clock.musicalarm.AlarmScreensTest.alarms;
import static night.clock.big.clock.smart.clock.musicalarm.AlarmScreensTest.app;
import static night.clock.big.clock.smart.clock.musicalarm.AlarmScreensTest.notifications;
import static night.clock.big.clock.smart.clock.musicalarm.AlarmScreensTest.run;
import static night.clock.big.clock.smart.clock.musicalarm.AlarmScreensTest.scheduledCodes;
import static night.clock.big.clock.smart.clock.musicalarm.AlarmScreensTest.sorted;
import static night.clock.big.clock.smart.clock.musicalarm.AlarmScreensTest.store;
import static night.clock.big.clock.smart.clock.musicalarm.AlarmScreensTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmRingingTest {

    @Before
    @After
    public void clear() throws Exception {
        // The preferences outlive a single test, so they are wiped both before and after each one
        // to keep the alarms of one test out of the next.
        AlarmScreensTest.clearStore();
    }

    /** The alarm's scheduled broadcast goes off: AlarmReceiver posts its notification, which is returned. */
    static Notification ring(Alarm alarm) {
        // Peeking leaves the alarm in the queue, so fireAlarm can still find and fire it. The
        // assertion checks that the earliest pending broadcast belongs to this alarm.
        ShadowAlarmManager.ScheduledAlarm scheduled = alarms().peekNextScheduledAlarm();
        assertEquals(alarm.getUniqueId(), shadowOf(scheduled.operation).getRequestCode());
        alarms().fireAlarm(scheduled);
        // The receiver's work is posted to the main looper, so the notification only exists after
        // the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(notifications()).getNotification(alarm.getUniqueId());
    }

    /**
     * Returns the Intent that was wrapped when the PendingIntent was built, so tests can check its
     * target and extras without sending it.
     */
    static Intent intentOf(PendingIntent pendingIntent) {
        return shadowOf(pendingIntent).getSavedIntent();
    }

    /** The ringing screen opened by the notification; its tone is known to the media player. */
    static ActivityController<Activity_Alarm_Screen> open(Notification notification) {
        Intent screen = intentOf(notification.fullScreenIntent);
        assertEquals(Activity_Alarm_Screen.class.getName(), screen.getComponent().getClassName());
        // The screen's intent carries the alarm as JSON, and the tone URI is read from that alarm.
        Uri tone = Uri.parse(GSON.fromJson(screen.getStringExtra("AlarmObject"), Alarm.class).getAlarmToneUri());
        // Registers the tone's data source with the shadow player as 3000 ms long with no
        // preparation delay, so the screen's MediaPlayer has media info for it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), tone), new ShadowMediaPlayer.MediaInfo(3000, 0));
        return Robolectric.buildActivity(Activity_Alarm_Screen.class, screen).setup();
    }

    @Test
    public void ringingScreenPlaysVibratesAndTurnsOff() throws Exception {
        Calendar in2Hours = Calendar.getInstance();
        in2Hours.add(Calendar.HOUR_OF_DAY, 2);
        // The alarm is two hours ahead, so it is scheduled as a single alarm, and because it is
        // the only one it is the next to fire in ring.
        Alarm alarm = store(500, "Wake", in2Hours.get(Calendar.HOUR_OF_DAY), in2Hours.get(Calendar.MINUTE), true);
        AlarmScheduler.setAlarm(alarm, app(), false);
        // The default tone is the app's own raw resource.
        try (InputStream tone = app().getContentResolver().openInputStream(Uri.parse(alarm.getAlarmToneUri()))) {
            assertTrue(tone.read() >= 0);
        }

        Notification notification = ring(alarm);
        // The order of the actions matters: index 0 is Turn Off and index 1 is Snooze, and the
        // other tests rely on these positions.
        assertEquals("Turn Off", notification.actions[0].title.toString());
        assertEquals("Snooze", notification.actions[1].title.toString());
        assertEquals(TurningOffAlarmFromNotification.class.getName(), intentOf(notification.actions[0].actionIntent).getComponent().getClassName());

        ActivityController<Activity_Alarm_Screen> controller = open(notification);
        Activity_Alarm_Screen screen = controller.get();
        assertEquals(AlarmScheduler.getTextTime(alarm.getHour(), alarm.getMinutes()),
                ((TextView) screen.findViewById(R.id.txt_alarm_time)).getText().toString());
        assertEquals("Wake", ((TextView) screen.findViewById(R.id.txt_alarm_name)).getText().toString());
        MediaPlayer player = (MediaPlayer) Fields.get(screen, "mediaPlayer");
        // The shadow player is in STARTED only if the screen prepared the registered tone and
        // called start.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertTrue(player.isLooping());
        // Gradual volume, on by default: quiet at first, louder after a while.
        assertEquals(0.1f, shadowOf(player).getLeftVolume(), 0.01f);
        // After 6 simulated seconds on the main looper the volume has risen from 0.1 to 0.3; that
        // rise is the only sign here that the gradual volume steps are scheduled on that looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(0.3f, shadowOf(player).getLeftVolume(), 0.01f);
        Vibrator vibrator = (Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());

        screen.findViewById(R.id.li_turn_off).performClick();
        assertTrue(screen.isFinishing());
        // The turn-off button does not finish the alarm by itself: it starts this service, and the
        // service is run separately further down.
        Intent turnOff = shadowOf(app()).getNextStartedService();
        assertEquals(TurningOffAlarmFromNotification.class.getName(), turnOff.getComponent().getClassName());
        // Tearing the screen down is what releases the player into END and stops the vibrator.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertFalse(shadowOf(vibrator).isVibrating());

        run(TurningOffAlarmFromNotification.class, turnOff);
        // A single alarm that is turned off is stored inactive, its notification is cancelled and
        // no broadcast stays scheduled.
        assertFalse(stored(500).isActive());
        assertNull(shadowOf(notifications()).getNotification(500));
        assertTrue(scheduledCodes().isEmpty());

        // A repeating alarm turned off stays on and is set for its next day.
        Alarm weekly = store(600, "", 7, 0, true, 2);
        run(TurningOffAlarmFromNotification.class, new Intent().putExtra("AlarmObject", GSON.toJson(weekly)));
        assertTrue(stored(600).isActive());
        // Weekly on day index 2 with id 600 gives request code 600 + 1 + 2 = 603.
        assertEquals(Arrays.asList(603), scheduledCodes());
    }

    @Test
    public void snoozeSetsTheAlarmAgainAndItsNoticeCancelsIt() throws Exception {
        // Alarm 700 repeats on all seven days, and the snooze length is 10 minutes.
        Alarm alarm = store(700, "", 6, 0, true, 0, 1, 2, 3, 4, 5, 6);
        SharedPref.setSnoozeLength(10);
        // Ring it through the receiver as its broadcast would.
        new AlarmReceiver().onReceive(app(), new Intent().putExtra("AlarmObject", GSON.toJson(alarm)));
        ActivityController<Activity_Alarm_Screen> controller = open(shadowOf(notifications()).getNotification(700));

        controller.get().findViewById(R.id.li_snooze).performClick();
        Intent snooze = shadowOf(app()).getNextStartedService();
        assertEquals(SnoozeAlarmFromNotification.class.getName(), snooze.getComponent().getClassName());
        long before = System.currentTimeMillis();
        run(SnoozeAlarmFromNotification.class, snooze);
        assertNull(shadowOf(notifications()).getNotification(700));
        ShadowAlarmManager.ScheduledAlarm again = alarms().getNextScheduledAlarm();
        assertEquals(700, shadowOf(again.operation).getRequestCode());
        // The snooze reuses the alarm's own code, 700, and is due about 10 × 60000 ms after now;
        // the 2000 ms tolerance covers the time the test itself takes to run.
        assertEquals(before + 10 * 60000, again.triggerAtTime, 2000);
        // The snooze notice sits at id 800, which is 700 + 100, apart from the ringing notice 700
        // that it replaced.
        Notification snoozed = shadowOf(notifications()).getNotification(800);
        assertEquals(app().getString(R.string.alarm_snoozed_till), snoozed.extras.getString(Notification.EXTRA_TITLE));

        // The snooze notice's first action cancels the snooze.
        run(CancellingSnoozeFromNotification.class, intentOf(snoozed.actions[0].actionIntent));
        assertNull(shadowOf(notifications()).getNotification(800));
        // The snooze is gone; the weekly alarm is set for each of its days.
        assertEquals(Arrays.asList(701, 702, 703, 704, 705, 706, 707), sorted(scheduledCodes()));
    }

    @Test
    public void overlappingAlarmsKeepTheirOwnNoticesSnoozesAndVolume() throws Exception {
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        // Sets the notification stream to 5, so the test can check that alarms turned off later
        // put this value back.
        audio.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 5, 0);
        String[] names = {"Keys", "Lunch", "Tea"};
        Notification[] ringing = new Notification[3];
        for (int i = 0; i < 3; i++) {
            // Three alarms ring together with ids 900 to 902, and each posts its own notification.
            new AlarmReceiver().onReceive(app(), new Intent().putExtra("AlarmObject", GSON.toJson(store(900 + i, names[i], 7, 0, true))));
            ringing[i] = shadowOf(notifications()).getNotification(900 + i);
        }
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((TextView) open(ringing[i]).get().findViewById(R.id.txt_alarm_name)).getText().toString());
        }

        // Snoozing 900 and 901 posts separate notices at 1000 and 1001, so cancelling one of them
        // must not touch the other.
        run(SnoozeAlarmFromNotification.class, intentOf(ringing[0].actions[1].actionIntent));
        run(SnoozeAlarmFromNotification.class, intentOf(ringing[1].actions[1].actionIntent));
        run(CancellingSnoozeFromNotification.class, intentOf(shadowOf(notifications()).getNotification(1000).actions[0].actionIntent));
        assertNull(shadowOf(notifications()).getNotification(1000));
        // Alarm 900 is a single alarm, so cancelling its snooze also leaves it inactive.
        assertFalse(stored(900).isActive());
        assertNotNull(shadowOf(notifications()).getNotification(1001));
        assertTrue(stored(901).isActive());
        // Only 901's snooze is left scheduled, under 901's own code.
        assertEquals(Arrays.asList(901), scheduledCodes());

        run(TurningOffAlarmFromNotification.class, intentOf(ringing[2].actions[0].actionIntent));
        // Turning off the third alarm after the other two leaves the stream at the 5 it had before
        // any of them rang.
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION));

        // Later the user silences notifications: an alarm turned off leaves them silent.
        audio.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 0, 0);
        new AlarmReceiver().onReceive(app(), new Intent().putExtra("AlarmObject", GSON.toJson(store(910, "Late", 7, 0, true))));
        run(TurningOffAlarmFromNotification.class, intentOf(shadowOf(notifications()).getNotification(910).actions[0].actionIntent));
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
    }

    @Test
    public void settingServiceReschedulesAndNextAlarmNoticeShowsTheEarliest() throws Exception {
        Calendar soon = Calendar.getInstance();
        soon.add(Calendar.MINUTE, 30);
        Alarm single = store(1000, "Soon", soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE), true);
        // The alarm is saved again with an explicit trigger time, 30 minutes from now, for
        // Setting_Service to read.
        single.setTimeOfTheAlarm(soon.getTimeInMillis());
        SharedPref.saveAlarm(1000, GSON.toJson(single));
        Alarm past = store(2000, "", 5, 0, true);
        // A single alarm whose stored time passed a minute ago; the service turns it off instead
        // of scheduling it.
        past.setTimeOfTheAlarm(System.currentTimeMillis() - 60000);
        SharedPref.saveAlarm(2000, GSON.toJson(past));
        // Every day an hour before now: its next time is nearly a day away.
        Calendar earlier = Calendar.getInstance();
        earlier.add(Calendar.HOUR_OF_DAY, -1);
        store(3000, "Weekly", earlier.get(Calendar.HOUR_OF_DAY), 0, true, 0, 1, 2, 3, 4, 5, 6);

        run(Setting_Service.class, new Intent());
        assertFalse(stored(2000).isActive());
        assertTrue(stored(1000).isActive());
        // Single 1000 keeps its id as code, and daily 3000 gets codes 3001 to 3007, one for each
        // day index 0 to 6.
        assertEquals(Arrays.asList(1000, 3001, 3002, 3003, 3004, 3005, 3006, 3007), sorted(scheduledCodes()));
        Intent notice = shadowOf(app()).getNextStartedService();
        assertEquals(NextAlarmNotificationService.class.getName(), notice.getComponent().getClassName());

        run(NextAlarmNotificationService.class, notice);
        // The next-alarm notice uses the fixed id 28041990 no matter which alarm it describes.
        Notification next = shadowOf(notifications()).getNotification(28041990);
        assertNotNull(next);
        // The notice names the earliest alarm, "Soon", which is 30 minutes away, ahead of the
        // daily one that is almost a day away.
        assertEquals(app().getString(R.string.next_scheduled_alarm) + ": Soon", next.extras.getString(Notification.EXTRA_TITLE));
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 indexes the Sunday-first name
        // array; soon itself is used because adding 30 minutes can cross midnight.
        String day = app().getResources().getStringArray(R.array.days_of_the_week_sunday)[soon.get(Calendar.DAY_OF_WEEK) - 1];
        assertEquals(AlarmScheduler.getTextTime(soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE)) + " " + day,
                next.extras.getString(Notification.EXTRA_TEXT));

        // With no active alarm left the notice goes.
        store(1000, "", 0, 0, false);
        store(3000, "", 0, 0, false);
        // The same notice intent is reused. With 2000 already off and 1000 and 3000 now stored
        // off, no alarm is active, and the service cancels the notice.
        run(NextAlarmNotificationService.class, notice);
        assertNull(shadowOf(notifications()).getNotification(28041990));
    }
}
