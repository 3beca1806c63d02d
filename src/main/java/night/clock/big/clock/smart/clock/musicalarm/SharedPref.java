/*
 * Static access to the app's private SharedPreferences, which hold the user settings and all
 * alarms. init must run before any other method, because every getter and setter dereferences the
 * two static fields it fills. All alarms are stored together as one JSON object mapping unique id
 * to alarm JSON. saveAlarm and deleteAlarm read that whole map, change one entry and write all of
 * it back.
 */
package night.clock.big.clock.smart.clock.musicalarm;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

class SharedPref {
    /**
     * One shared editor, created once in init. Every setter writes through it and calls apply,
     * which saves in the background.
     */
    private static SharedPreferences.Editor editor;
    private static SharedPreferences sharedPreferences;

    /**
     * Repeated calls have no effect, because each field is only filled while it is still null.
     */
    static void init(Context context) {
        if (sharedPreferences == null)
            sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        if (editor == null)
            editor = sharedPreferences.edit();
    }


    static boolean getGradualVolumeSetting() {
        return sharedPreferences.getBoolean("GradualVolume", true);
    }

    static void setGradualVolumeSetting(boolean value) {
        editor.putBoolean("GradualVolume", value);
        editor.apply();
    }

    static String getDefaultAlarmToneName() {
        return sharedPreferences.getString("DefaultAlarmTone", "Amazing Grace");
    }

    static void setDefaultAlarmToneName(String value) {
        editor.putString("DefaultAlarmTone", value);
        editor.apply();
    }

    static String getDefaultAlarmToneUri() {
        return sharedPreferences.getString("DefaultAlarmToneUri", "android.resource://night.clock.big.clock.smart.clock/raw/amazing_grace_2011");
    }

    static void setDefaultAlarmToneUri(String value) {
        editor.putString("DefaultAlarmToneUri", value);
        editor.apply();
    }

    static boolean getNextAlarmNotificationSetting() {
        return sharedPreferences.getBoolean("NextAlarmNotificationSetting", true);
    }

    static void setNextAlarmNotificationSetting(boolean value) {
        editor.putBoolean("NextAlarmNotificationSetting", value);
        editor.apply();
    }

    static int getSnoozeLength() {
        // The snooze length is in minutes and defaults to 5.
        return sharedPreferences.getInt("SnoozeLength", 5);
    }

    static void setDefaultNotificationVolume(int volume) {
        editor.putInt("NotificationVolume", volume);
        editor.apply();
    }

    static int getDefaultNotificationVolume() {
        // Zero means no volume is stored. The snooze service only applies values above zero and
        // writes zero back after applying one.
        return sharedPreferences.getInt("NotificationVolume", 0);
    }

    static void setSnoozeLength(int minutes) {
        editor.putInt("SnoozeLength", minutes);
        editor.apply();
    }

    /**
     * If uniqueId is already stored, its JSON is replaced, so saving an existing alarm updates it
     * in place rather than adding a duplicate.
     */
    static void saveAlarm(int uniqueId, String alarmString) {
        HashMap<Integer, String> existingAlarmsHashMap = getAlarms();
        existingAlarmsHashMap.put(uniqueId, alarmString);
        Gson gson = new Gson();
        String alarmsJson = gson.toJson(existingAlarmsHashMap);
        editor.putString("SavedAlarmsHashMap", alarmsJson);
        editor.apply();
    }

    static HashMap<Integer, String> getAlarms() {
        Gson gson = new Gson();
        // A TypeToken is needed so Gson turns the JSON object's keys, which are strings, back into
        // Integer ids.
        Type gsonType = new TypeToken<HashMap<Integer, String>>() {
        }.getType();
        try {
            // A missing or empty value gives a new empty map, so callers can add to the result
            // without a null check.
            if (TextUtils.isEmpty(sharedPreferences.getString("SavedAlarmsHashMap", "")))
                return new HashMap<>();
            else {
                HashMap<Integer, String> allAlarms = gson.fromJson(sharedPreferences.getString("SavedAlarmsHashMap", ""), gsonType);
                HashMap<Integer, String> returnedHashMap = new HashMap<>();
                // The result is copied into a new HashMap before it is returned.
                returnedHashMap.putAll(allAlarms);
                return returnedHashMap;
            }
        } catch (JsonSyntaxException e) {
            //the JSON string does not represent a HashMap. in which case, we create a new HashMap because an error occurred.
            return new HashMap<>();
        }
    }

    /**
     * Removing an id that is not stored leaves the map as it was, but it is still written back.
     */
    static void deleteAlarm(int uniqueId) {
        HashMap<Integer, String> existingAlarmsHashMap = getAlarms();
        existingAlarmsHashMap.remove(uniqueId);
        Gson gson = new Gson();
        String alarmsJson = gson.toJson(existingAlarmsHashMap);
        editor.putString("SavedAlarmsHashMap", alarmsJson);
        editor.apply();
    }
}
