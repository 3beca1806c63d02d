/*
 * Holds the fields of the alarm being edited as LiveData for the edit screen and turns them into
 * an Alarm on save. A new instance starts with the current time of day and no repeat days.
 * saveAlarm builds the Alarm, stores it as JSON through SharedPref under its unique id, starts the
 * notification service and hands the alarm to AlarmScheduler.
 */
package night.clock.big.clock.smart.clock.musicalarm;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.LinkedList;

public class AlarmEditViewModel extends ViewModel {

    private MutableLiveData<String> name = new MutableLiveData<>();
    MutableLiveData<Alarm> alarmObject = new MutableLiveData<>();
    private MutableLiveData<Integer> uniqueId = new MutableLiveData<>();
    private MutableLiveData<Integer> time = new MutableLiveData<>();
    private MutableLiveData<Boolean> isActive = new MutableLiveData<>();
    private MutableLiveData<Boolean> isVibrationOn = new MutableLiveData<>();
    private MutableLiveData<LinkedList<Boolean>> days = new MutableLiveData<>();
    private MutableLiveData<String> alarmToneName = new MutableLiveData<>();
    private MutableLiveData<String> alarmToneUri = new MutableLiveData<>();

    public AlarmEditViewModel() {
        setTimeToNow();
        setDaysToAllFalse();
    }

    public MutableLiveData<String> getName() {
        return name;
    }

    public void setName(String name) {
        this.name.postValue(name);
    }

    public MutableLiveData<Alarm> getAlarmObject() {
        return alarmObject;
    }

    public void setAlarmObject(Alarm alarmObject) {
        this.alarmObject.setValue(alarmObject);
    }

    public MutableLiveData<Integer> getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(int uniqueId) {
        this.uniqueId.setValue(uniqueId);
    }

    public MutableLiveData<Integer> getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time.setValue(time);
    }

    public MutableLiveData<Boolean> getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive.setValue(isActive);
    }

    public MutableLiveData<Boolean> getIsVibrationOn() {
        return isVibrationOn;
    }

    public void setIsVibrationOn(boolean isVibrationOn) {
        this.isVibrationOn.setValue(isVibrationOn);
    }

    public MutableLiveData<LinkedList<Boolean>> getDays() {
        return days;
    }

    public void setDays(LinkedList<Boolean> days) {
        this.days.setValue(days);
    }

    public MutableLiveData<String> getAlarmToneName() {
        return alarmToneName;
    }

    public MutableLiveData<String> getAlarmToneUri() {
        return alarmToneUri;
    }

    public void setAlarmTone(String alarmToneName, String alarmToneUri) {
        this.alarmToneName.setValue(alarmToneName);
        this.alarmToneUri.setValue(alarmToneUri);
    }

    /**
     * uniqueId and isVibrationOn have no initial value, and their values are unboxed into the
     * Alarm constructor, so both must be set before this call. The saved alarm is always marked
     * active, and setAlarm is passed to AlarmScheduler.setAlarm unchanged.
     */
    public void saveAlarm(Context context, boolean setAlarm) {

        getAlarmObject().setValue(new Alarm(getName().getValue(), getTime().getValue(), getDays().getValue(),
                getAlarmToneName().getValue(), getAlarmToneUri().getValue(), getIsVibrationOn().getValue(), getUniqueId().getValue(), true));
        // The JSON is written before scheduling and is keyed by the alarm's unique id.
        SharedPref.saveAlarm(getUniqueId().getValue(), new Gson().toJson(getAlarmObject().getValue()));

        AlarmScheduler.startNotificationService(context);
        AlarmScheduler.setAlarm(getAlarmObject().getValue(), context, setAlarm);
    }

    /**
     * Encodes now as milliseconds after midnight, dropping seconds. For example, 14:25 becomes 14
     * × 3,600,000 + 25 × 60,000 = 51,900,000.
     */
    private void setTimeToNow() {
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minutes = c.get(Calendar.MINUTE);
        setTime(hour * (1000 * 60 * 60) + minutes * (1000 * 60));
    }

    /**
     * Splits time into hours and minutes and pads each to two digits. In 12-hour form, hour 0
     * becomes 12am, 12 stays 12pm, and 13 to 23 drop by 12. So 13:05 gives "01:05pm" and 0:07
     * gives "12:07am"; in 24-hour form 13:05 stays "13:05" with no suffix.
     */
    public String getTimeAsString(boolean is24HourFormat) {
        int hours, minutes;
        String amOrPM = "";
        hours = getTime().getValue() / (1000 * 60 * 60);
        minutes = (getTime().getValue() % (1000 * 60 * 60)) / (1000 * 60);
        if (!is24HourFormat) {
            if (hours < 12) {
                amOrPM = "am";
                if (hours == 0) {
                    hours = 12;
                }
            } else {
                amOrPM = "pm";
                if (hours != 12) {
                    hours = hours - 12;
                }
            }
        }

        String hourString = hours < 10 ? "0" + String.valueOf(hours) : String.valueOf(hours);
        String minuteString = minutes < 10 ? "0" + String.valueOf(minutes) : String.valueOf(minutes);

        return hourString + ":" + minuteString + amOrPM;
    }

    /**
     * Seven false flags, one per weekday, so a new alarm counts as single until a day is chosen.
     */
    private void setDaysToAllFalse() {
        LinkedList<Boolean> list = new LinkedList<>();
        for (int i = 0; i < 7; i++) {
            list.add(false);
        }
        setDays(list);
    }
}
