/*
 * Holds the shared helpers that every alarm test in this package uses, along with tests for the
 * editor, the alarm list and the settings screens. Alarms are JSON strings saved in SharedPref
 * under their unique id. store writes one, stored reads it back, and clearStore wipes them all
 * through reflection. Scheduling is observed through request codes on the shadow AlarmManager. run
 * drives a service that stops itself from a worker thread by polling until it does. The
 * RecyclerView helpers idle the main looper first so rows are bound. MediaStoreAudio stands in for
 * the media provider when the tone picker queries it.
 */
package night.clock.big.clock.smart.clock.musicalarm;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.Service;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import night.clock.big.clock.smart.clock.Fields;
import night.clock.big.clock.smart.clock.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmScreensTest {
    /**
     * One Gson is used to write and read alarms in the same JSON form that SharedPref stores, and
     * the other test classes import it.
     */
    static final Gson GSON = new Gson();

    /** SharedPref keeps the first test's preferences in a static field: each test starts and ends with none. */
    static void clearStore() throws Exception {
        ((SharedPreferences) Fields.get(SharedPref.class, "sharedPreferences")).edit().clear().commit();
    }

    @Before
    @After
    public void clear() throws Exception {
        clearStore();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An alarm at hour:minute with the days given by index (none makes a single alarm), stored. */
    static Alarm store(int id, String name, int hour, int minute, boolean active, Integer... days) {
        // Seven flags, one for each day index; the editor test shows index 1 is Monday and 3 is
        // Wednesday.
        LinkedList<Boolean> flags = new LinkedList<>(Arrays.asList(false, false, false, false, false, false, false));
        for (int day : days) {
            // Repeating a day just sets the same flag again, and an index outside 0 to 6 throws
            // from LinkedList.set.
            flags.set(day, true);
        }
        // The time is milliseconds since midnight, so 7:00 is 7 × 3600000 = 25200000. Vibration is
        // on, and the current default tone is used.
        Alarm alarm = new Alarm(name, hour * 3600000 + minute * 60000, flags, SharedPref.getDefaultAlarmToneName(),
                SharedPref.getDefaultAlarmToneUri(), true, id, active);
        SharedPref.saveAlarm(id, GSON.toJson(alarm));
        return alarm;
    }

    static Alarm stored(int id) {
        // An id that is not stored hands null to Gson, which returns null.
        return GSON.fromJson(SharedPref.getAlarms().get(id), Alarm.class);
    }

    static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    /** Request codes of the scheduled alarm broadcasts, in trigger order. */
    static List<Integer> scheduledCodes() {
        List<Integer> codes = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            codes.add(shadowOf(alarm.operation).getRequestCode());
        }
        return codes;
    }

    static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Creates and starts a service as the system would, and waits for its worker thread to stop it. */
    static <T extends Service> T run(Class<T> type, Intent intent) throws InterruptedException {
        // Starting with flags 0 and start id 1 runs onStartCommand the way a first start from the
        // system would.
        T service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
        // Polls every 10 ms for up to 500 rounds, about 5 s. The assertion after the loop fails
        // the test if the service never calls stopSelf.
        for (int i = 0; i < 500 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(10);
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
        return service;
    }

    /** A view of the list's row at position, as laid out now. */
    static android.view.View row(RecyclerView recycler, int position, int id) {
        // Idling lets the RecyclerView lay out pending adapter changes; without it
        // findViewHolderForAdapterPosition can return null right after a click.
        idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static String text(RecyclerView recycler, int position, int id) {
        return ((TextView) row(recycler, position, id)).getText().toString();
    }

    @Test
    public void editTakesTimeNameDaysVibrationToneSavesSchedulesAndToasts() {
        Activity_Alarm_Edit edit = Robolectric.buildActivity(Activity_Alarm_Edit.class).setup().get();
        // A new editor shows the no_name label and "None" for repeat days until the user picks
        // values.
        assertEquals(edit.getString(R.string.no_name), edit.alarmNameSetTV.getText().toString());
        assertEquals("None", edit.alarmRepeatingSetTV.getText().toString());

        edit.alarmTimeTV.performClick();
        // The picker dialog appears only after the click's work on the main looper has run.
        idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(6, 45);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("06:45am", edit.alarmTimeTV.getText().toString());

        edit.findViewById(R.id.li_alarmname).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("Work");
        dialog.findViewById(R.id.li_done).performClick();
        idle();
        assertEquals("Work", edit.alarmNameSetTV.getText().toString());

        edit.findViewById(R.id.li_alarm_setday).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.checkbox1).performClick();
        dialog.findViewById(R.id.checkbox3).performClick();
        dialog.findViewById(R.id.li_days_done).performClick();
        // Each chosen day adds its short name followed by a space, which is why the text ends in a
        // trailing space.
        assertEquals("Mon Wed ", edit.alarmRepeatingSetTV.getText().toString());

        edit.findViewById(R.id.li_vibrate).performClick();
        // Vibration starts on, so one click turns it off.
        assertEquals(edit.getString(R.string.off), edit.vibrationStateTV.getText().toString());

        // On a fresh install the tone row asks for storage first; the answer opens the picker.
        edit.findViewById(R.id.li_alarm_tone).performClick();
        ShadowActivity.PermissionsRequest ask = shadowOf(edit).getLastRequestedPermission();
        // Request code 31 is what onRequestPermissionsResult below must be called with for the
        // picker to open.
        assertEquals(31, ask.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, ask.requestedPermissions);
        // What opened is the permission request, not the picker (code 2).
        assertEquals(31, shadowOf(edit).getNextStartedActivityForResult().requestCode);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The grant is applied to the shadow app first, then the callback is called directly as if
        // the user had answered the permission dialog.
        edit.onRequestPermissionsResult(31, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent toTone = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Activity_Alarm_Tone.class.getName(), toTone.getComponent().getClassName());
        // The picker receives the current tone's name so it can mark that tone as chosen.
        assertEquals("Amazing Grace", toTone.getStringExtra("AlarmToneChoiceName"));
        // Returns a picked tone from the picker to the editor, and the editor shows its name.
        shadowOf(edit).receiveResult(toTone, Activity.RESULT_OK, new Intent()
                .putExtra("AlarmToneChoiceName", "Song").putExtra("AlarmToneChoiceUri", "content://media/external/audio/media/7"));
        assertEquals("Song", edit.alarmToneSetTV.getText().toString());

        edit.findViewById(R.id.li_save).performClick();
        assertTrue(edit.isFinishing());
        assertEquals(1, SharedPref.getAlarms().size());
        Alarm saved = GSON.fromJson(SharedPref.getAlarms().values().iterator().next(), Alarm.class);
        int id = saved.getUniqueId();
        assertEquals("Work", saved.getName());
        // 6:45 is stored as 6 × 3600000 + 45 × 60000 = 24300000 ms.
        assertEquals(6 * 3600000 + 45 * 60000, saved.getTime());
        assertEquals(Arrays.asList(false, true, false, true, false, false, false), saved.getDays());
        assertFalse(saved.getIsVibrationOn());
        assertEquals("content://media/external/audio/media/7", saved.getAlarmToneUri());
        assertTrue(saved.isActive());
        // One request code per chosen day: Monday is index 1, Wednesday index 3.
        List<Integer> codes = scheduledCodes();
        assertEquals(2, codes.size());
        // Monday and Wednesday are indices 1 and 3, so their codes are id + 2 and id + 4.
        assertTrue(codes.containsAll(Arrays.asList(id + 2, id + 4)));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(edit.getString(R.string.time_remaining)));

        // Opened again with its values, made a single alarm and saved under the same id: only its own code stays.
        edit = Robolectric.buildActivity(Activity_Alarm_Edit.class,
                new Intent(app(), Activity_Alarm_Edit.class).putExtra("AlarmObject", SharedPref.getAlarms().get(id))).setup().get();
        assertEquals("Work", edit.alarmNameSetTV.getText().toString());
        assertEquals("Song", edit.alarmToneSetTV.getText().toString());
        edit.findViewById(R.id.li_alarm_setday).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Clicking both boxes again clears the two days and leaves no day set, which makes this a
        // single alarm.
        dialog.findViewById(R.id.checkbox1).performClick();
        dialog.findViewById(R.id.checkbox3).performClick();
        dialog.findViewById(R.id.li_days_done).performClick();
        edit.findViewById(R.id.li_save).performClick();
        assertEquals(1, SharedPref.getAlarms().size());
        assertTrue(stored(id).isSingle());
        // Saving under the same id cancels the old per-day codes, so only the single alarm's code
        // remains.
        assertEquals(Arrays.asList(id), scheduledCodes());
    }

    @Test
    public void newAlarmKeepsItsEditsAndIdWhenTheEditorIsRecreated() {
        ActivityController<Activity_Alarm_Edit> controller = Robolectric.buildActivity(Activity_Alarm_Edit.class).setup();
        Activity_Alarm_Edit edit = controller.get();
        // The id is assigned when the editor opens and kept in the ViewModel, so it survives the
        // screen being recreated.
        int id = edit.alarmEditViewModel.getUniqueId().getValue();
        edit.alarmTimeTV.performClick();
        idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(6, 45);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        edit.findViewById(R.id.li_alarmname).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("Work");
        dialog.findViewById(R.id.li_done).performClick();
        edit.findViewById(R.id.li_alarm_setday).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.checkbox1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.li_days_done).performClick();
        idle();

        // Turned, the screen is made anew on the same edits.
        edit = controller.recreate().get();
        idle();
        assertEquals("06:45am", edit.alarmTimeTV.getText().toString());
        assertEquals("Work", edit.alarmNameSetTV.getText().toString());
        assertEquals("Mon ", edit.alarmRepeatingSetTV.getText().toString());
        edit.findViewById(R.id.li_save).performClick();
        // Only the alarm with the original id exists, so recreating the editor made no second
        // alarm.
        assertEquals(Arrays.asList(id), new ArrayList<>(SharedPref.getAlarms().keySet()));
        assertEquals("Work", stored(id).getName());
        assertEquals(6 * 3600000 + 45 * 60000, stored(id).getTime());
        assertEquals(Arrays.asList(false, true, false, false, false, false, false), stored(id).getDays());
    }

    @Test
    public void listSortsTogglesDeletesAndOpensAlarms() {
        store(100, "Gym", 8, 0, true, 0, 1, 2, 3, 4, 5, 6);
        store(200, "", 6, 30, false);
        store(300, "Work", 7, 0, true, 1, 5);
        AlarmScheduler.setAlarm(stored(100), app(), false);
        AlarmScheduler.setAlarm(stored(300), app(), false);
        // The daily alarm schedules 7 broadcasts and the Monday/Friday one schedules 2, which
        // makes 9.
        assertEquals(9, scheduledCodes().size());

        ActivityController<Activity_Main_Alarm> controller = Robolectric.buildActivity(Activity_Main_Alarm.class).setup();
        Activity_Main_Alarm list = controller.get();
        // Opening the list starts Setting_Service.
        assertEquals(Setting_Service.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        String[] times = new String[3];
        String[] days = new String[3];
        String[] names = new String[3];
        String[] states = new String[3];
        for (int i = 0; i < 3; i++) {
            times[i] = text(recycler, i, R.id.timeTV);
            days[i] = text(recycler, i, R.id.daysTV);
            names[i] = text(recycler, i, R.id.nameTV);
            states[i] = text(recycler, i, R.id.stateTV);
        }
        // Rows are sorted by time of day, not by id, so row 0 is alarm 200, row 1 is 300 and row 2
        // is 100.
        assertEquals(Arrays.asList("06:30AM", "07:00AM", "08:00AM"), Arrays.asList(times));
        assertEquals(Arrays.asList("Once", "Mon Fri ", "All week"), Arrays.asList(days));
        assertEquals(Arrays.asList("No name", "Work", "Gym"), Arrays.asList(names));
        assertEquals(Arrays.asList("Off", "On", "On"), Arrays.asList(states));

        // On: the single alarm is scheduled and stored active; off: the weekly one is cancelled and stored off.
        row(recycler, 0, R.id.stateTV).performClick();
        row(recycler, 2, R.id.stateTV).performClick();
        assertTrue(stored(200).isActive());
        assertFalse(stored(100).isActive());
        // What is left is 200's single code and 300's days 1 and 5, which give 302 and 306.
        assertEquals(Arrays.asList(200, 302, 306), sorted(scheduledCodes()));

        // Deleting row 1, alarm 300, removes it from the store and cancels its broadcasts, and the
        // adapter shrinks by one.
        row(recycler, 1, R.id.img_delete).performClick();
        assertNull(SharedPref.getAlarms().get(300));
        assertEquals(Arrays.asList(200), scheduledCodes());
        assertEquals(2, recycler.getAdapter().getItemCount());

        row(recycler, 0, R.id.mainLayout).performClick();
        Intent toEdit = shadowOf(list).getNextStartedActivity();
        assertEquals(Activity_Alarm_Edit.class.getName(), toEdit.getComponent().getClassName());
        // Opening a row sends that alarm as JSON, so the editor edits it rather than making a new
        // one.
        assertEquals(200, GSON.fromJson(toEdit.getStringExtra("AlarmObject"), Alarm.class).getUniqueId());

        list.findViewById(R.id.li_add_alarm).performClick();
        toEdit = shadowOf(list).getNextStartedActivity();
        assertEquals(Activity_Alarm_Edit.class.getName(), toEdit.getComponent().getClassName());
        // The add button sends no extras, and that is how the editor knows to make a new alarm.
        assertNull(toEdit.getExtras());
        list.findViewById(R.id.li_alarm_settings).performClick();
        assertEquals(Activity_Setting.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // Back from the editor, the list is read anew.
        store(400, "New", 9, 0, true);
        // The list reloads the store in onResume, so an alarm saved elsewhere shows up after a
        // pause and resume.
        controller.pause().resume();
        assertEquals(3, recycler.getAdapter().getItemCount());
    }

    static List<Integer> sorted(List<Integer> codes) {
        // Sorts in place and returns the same list, for comparing codes whose trigger order
        // depends on the current day.
        Collections.sort(codes);
        return codes;
    }

    @Test
    public void settingsSetSnoozeToneGradualVolumeAndNextAlarmNotice() throws Exception {
        Activity_Setting settings = Robolectric.buildActivity(Activity_Setting.class).setup().get();
        TextView snoozeLength = settings.findViewById(R.id.txt_snooz_length);
        assertEquals("5 min", snoozeLength.getText().toString());
        settings.findViewById(R.id.li_setting_snooze).performClick();
        RadioGroup group = settings.snoozeDialog.findViewById(R.id.radioGroup);
        // Choice 0 matches the default 5 minutes, and choice 2 gives 15.
        assertTrue(((RadioButton) group.getChildAt(0)).isChecked());
        group.getChildAt(2).performClick();
        settings.snoozeDialog.findViewById(R.id.li_snooze_done).performClick();
        assertEquals(15, SharedPref.getSnoozeLength());
        assertEquals("15 min", snoozeLength.getText().toString());

        // The tone picker lists the built-in tone and MediaStore's audio, marks the current one and returns the pick.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registers the provider under the "media" authority, so the picker's query for audio
        // reaches MediaStoreAudio.
        ShadowContentResolver.registerProviderInternal("media", new MediaStoreAudio());
        settings.findViewById(R.id.li_setting_tone).performClick();
        Intent toTone = shadowOf(settings).getNextStartedActivityForResult().intent;
        Activity_Alarm_Tone tone = Robolectric.buildActivity(Activity_Alarm_Tone.class, toTone).setup().get();
        ListView toneList = tone.findViewById(R.id.toneList);
        // The list has two rows, the built-in tone and the one song. The checked row is 0 because
        // the default tone is still the built-in one.
        assertEquals(2, toneList.getCount());
        assertEquals(0, toneList.getCheckedItemPosition());
        shadowOf(toneList).performItemClick(1);
        assertEquals(Activity.RESULT_OK, shadowOf(tone).getResultCode());
        Intent picked = shadowOf(tone).getResultIntent();
        assertEquals("Morning Song", picked.getStringExtra("AlarmToneChoiceName"));
        // The picked URI is built from the song's row id, 7.
        assertEquals("content://media/external/audio/media/7", picked.getStringExtra("AlarmToneChoiceUri"));
        // Passing the picker's result back stores that tone as the new default and shows its name.
        shadowOf(settings).receiveResult(toTone, Activity.RESULT_OK, picked);
        assertEquals("Morning Song", SharedPref.getDefaultAlarmToneName());
        assertEquals("content://media/external/audio/media/7", SharedPref.getDefaultAlarmToneUri());
        assertEquals("Morning Song", ((TextView) settings.findViewById(R.id.txt_default_tone)).getText().toString());

        // Gradual volume starts on, so one click turns it off.
        settings.findViewById(R.id.gradualVolumeCB).performClick();
        assertFalse(SharedPref.getGradualVolumeSetting());

        store(1, "", 7, 0, true, 2);
        // With an active alarm stored, the service posts the next-alarm notice, which is the only
        // notification here.
        run(NextAlarmNotificationService.class, new Intent());
        assertEquals(1, shadowOf(notifications()).getAllNotifications().size());
        settings.findViewById(R.id.nextAlarmNotificationCB).performClick();
        assertFalse(SharedPref.getNextAlarmNotificationSetting());
        // Unchecking the option removes the notice at once, and checking it again starts the
        // service so the notice is shown again.
        assertEquals(0, shadowOf(notifications()).getAllNotifications().size());
        settings.findViewById(R.id.nextAlarmNotificationCB).performClick();
        assertEquals(NextAlarmNotificationService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
    }

    /** The system's MediaStore, holding one song. */
    public static class MediaStoreAudio extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // MatrixCursor.addRow needs exactly one value for each column in the projection, so
            // this answers only a two-column query: an id and then a name.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{7L, "Morning Song"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
