/*
 * Data holder for one alarm, passed between components and stored as Gson JSON. The time field is
 * the time of day in milliseconds after midnight, and days holds the repeat flags, seven of them
 * when built by AlarmEditViewModel.
 */
package night.clock.big.clock.smart.clock.musicalarm;

import java.util.LinkedList;

class Alarm {
    private String name;
    private int time;
    private boolean isActive;
    private boolean isVibrationOn;
    private int uniqueId;
    private LinkedList<Boolean> days;
    private String alarmToneName;
    private String alarmToneUri;
    /**
     * The constructor does not set this, so it stays 0 until setTimeOfTheAlarm is called.
     */
    private long timeOfTheAlarm;

    Alarm(String name, int time, LinkedList<Boolean> days, String alarmToneName, String alarmToneUri,
          boolean isVibrationOn, int uniqueId, boolean isActive)
    {
        this.name = name;
        this.time = time;
        this.days = days;
        this.isVibrationOn = isVibrationOn;
        this.uniqueId = uniqueId;
        this.isActive = isActive;
        this.alarmToneUri = alarmToneUri;
        this.alarmToneName = alarmToneName;
    }

    public String getName() {
        return name;
    }
    public void setName(String name){
        this.name = name;
    }
    public int getTime() {
        return time;
    }
    public void setTime(int time){
        this.time = time;
    }

    public boolean isActive() {
        return isActive;
    }
    public void setActive(boolean active){
        this.isActive = active;
    }

    public int getUniqueId() {
        return uniqueId;
    }

    public String getAlarmToneName(){
        return alarmToneName;
    }

    public String getAlarmToneUri(){
        return alarmToneUri;
    }

    public LinkedList<Boolean> getDays() {
        return days;
    }

    public boolean getIsVibrationOn() {
        return isVibrationOn;
    }
    public void setIsVibrationOn(boolean vibrationOn){
        this.isVibrationOn = vibrationOn;
    }

    /**
     * An alarm with no day flag set is a one-time alarm; an empty list also counts as single.
     */
    public boolean isSingle() {
        return !this.days.contains(true);
    }

    /**
     * Whole hours in time; for example, 27,000,000 ms divided by 3,600,000 gives 7.
     */
    public int getHour() {
        return this.getTime() / (1000 * 60 * 60);
    }

    /**
     * Minutes left after the whole hours: 27,000,000 % 3,600,000 is 1,800,000, and dividing by
     * 60,000 gives 30, so that time means 7:30.
     */
    public int getMinutes() {
        return (this.getTime() % (1000 * 60 * 60)) / (1000 * 60);
    }

    public long getTimeOfTheAlarm() {
        return timeOfTheAlarm;
    }

    public void setTimeOfTheAlarm(long timeOfTheAlarm) {
        this.timeOfTheAlarm = timeOfTheAlarm;
    }
}
