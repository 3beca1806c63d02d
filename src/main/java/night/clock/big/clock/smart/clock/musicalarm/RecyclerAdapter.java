/*
 * Shows the saved alarms as a list of rows and lets each row delete, edit or switch its alarm on
 * or off. The constructor loads every alarm from SharedPref as a map of unique id to alarm JSON
 * and builds allAlarmsKeys, ordered by alarm time when there is more than one alarm. A row's
 * position indexes allAlarmsKeys, the key indexes allAlarms, and the JSON is parsed with Gson each
 * time it is needed. The click handlers change storage through SharedPref, change scheduling
 * through AlarmScheduler, and then notify the adapter so the row is redrawn or removed.
 */
package night.clock.big.clock.smart.clock.musicalarm;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import night.clock.big.clock.smart.clock.R;

/**
 * Rows come from two shared structures. allAlarms holds the JSON text and allAlarmsKeys holds the
 * display order, so the two must be changed together when alarms are added, removed or toggled.
 */
class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> {
    //publicly accessed variable that holds all the alarm json strings.
    public HashMap<Integer, String> allAlarms;
    /**
     * The list of alarm ids in display order. Its size is the row count, and position i shows the
     * alarm stored under allAlarmsKeys.get(i).
     */
    public ArrayList<Integer> allAlarmsKeys;


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alarm,  parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        //get a single alarm's data
        Alarm alarm = new Gson().fromJson(allAlarms.get(allAlarmsKeys.get(position)), Alarm.class);
        // The alarm was parsed from the JSON stored under this row's key, so the fields read here
        // match what SharedPref last saved for that id.
        final String alarmName = alarm.getName();
        final int alarmTime = alarm.getTime();
        //List of the abbreviated names of days, ordered by the locale's first day of week
        LinkedList<String> daysOfTheWeek = new LinkedList<>();
        String[] daysFullNames;//full-length day names, ordered by the locale's first day of week

        // The days list and the two name arrays must start on the same weekday, so index i in
        // getDays() names the same day in both the abbreviated list and the full-name array.
        if (Calendar.getInstance().getFirstDayOfWeek() == Calendar.MONDAY) {
            daysFullNames = AppController.context.getResources().getStringArray(R.array.days_of_the_week);
            daysOfTheWeek.addAll(Arrays.asList(AppController.context.getResources().getStringArray(R.array.days_of_the_week_abbr)));
        } else {
            daysFullNames = AppController.context.getResources().getStringArray(R.array.days_of_the_week_sunday);
            daysOfTheWeek.addAll(Arrays.asList(AppController.context.getResources().getStringArray(R.array.days_of_the_week_abbr_sun)));
        }

        StringBuilder recyclerviewDaysTV = new StringBuilder();//holds the text for daysTV
        StringBuilder talkbackDaysOfTheWeek = new StringBuilder();//holds the text for talkback

        //set Textview number of days of the week, AKA 'daysTV'
        if (!alarm.getDays().contains(false)) {
            // Reached when no day is false, and also when the days list is empty, since an empty
            // list contains neither value.
            holder.daysTV.setText(AppController.context.getString(R.string.all_week));
            holder.daysTV.setContentDescription(AppController.context.getString(R.string.all_week));
        } else {
            if (!alarm.getDays().contains(true)) {//if all days are set to false ("single alarm")
                holder.daysTV.setText(AppController.context.getString(R.string.single_alarm));
                holder.daysTV.setContentDescription(AppController.context.getString(R.string.single_alarm));
            } else {//if only some days are selected, fill the daysTV with abbreviated day names.
                // The abbreviations become the visible text and the full names become the TalkBack
                // description. With only the first two days set, the text is the first two
                // abbreviations, each followed by a space, including a trailing space.
                for (int i = 0; i < alarm.getDays().size(); i++) {
                    if (alarm.getDays().get(i)) {
                        recyclerviewDaysTV.append(daysOfTheWeek.get(i) + " ");
                        talkbackDaysOfTheWeek.append(daysFullNames[i] + " ");
                    }
                }
                holder.daysTV.setText(recyclerviewDaysTV.toString());
                holder.daysTV.setContentDescription(talkbackDaysOfTheWeek.toString());
            }
        }

        //set the view colors and icons depending on if the alarm is active (ON) or inactive (OFF)
        if (alarm.isActive()) {
            //Make alarm ON
            holder.img_alarm.setBackgroundResource(R.drawable.ic_alarm_on);
            // Both branches set every colour and icon because row views are recycled, and an ON
            // row reused for an OFF alarm would otherwise keep the old colours.
            holder.stateTV.setText(AppController.context.getString(R.string.on));
            holder.stateTV.setTextColor(Color.parseColor("#f3af5a"));
            holder.timeTV.setTextColor(Color.parseColor("#ffffff"));
            holder.nameTV.setTextColor(Color.parseColor("#ffffff"));
            holder.daysTV.setTextColor(Color.parseColor("#f3af5a"));
        } else {
            //Make alarm OFF
            holder.img_alarm.setBackgroundResource(R.drawable.ic_alarm_off);
            holder.stateTV.setText(AppController.context.getString(R.string.off));
            holder.stateTV.setTextColor(Color.parseColor("#817f84"));
            holder.timeTV.setTextColor(Color.parseColor("#817f84"));
            holder.daysTV.setTextColor(Color.parseColor("#817f84"));
            holder.nameTV.setTextColor(Color.parseColor("#817f84"));
        }

        //set the time textview, AKA 'timeTV'
        holder.timeTV.setText(getTimeAsString(alarmTime));

        //Show a placeholder in the name textview if the alarm has no name, AKA 'nameTV'
        if (!TextUtils.isEmpty(alarmName)) {
            // An empty or null name falls back to the no-name string, so a recycled row never
            // shows the previous alarm's name.
            holder.nameTV.setText(alarmName);
        } else {
            holder.nameTV.setText(AppController.context.getString(R.string.no_name));
        }
    }


    /**
     * Treats alarmTime as milliseconds and splits it into hours and minutes, ignoring seconds. For
     * example, 47,100,000 gives hours 13 and minutes 5. That shows as "13:05" in 24-hour mode and
     * "01:05PM" otherwise.
     */
    private String getTimeAsString(int alarmTime) {
        String amOrPM = "";
        int hours = alarmTime / (60000 * 60);
        int minutes = (alarmTime % (60000 * 60)) / 60000;

        boolean is24HourFormat = DateFormat.is24HourFormat(AppController.context);
        if (!is24HourFormat) {
            // Hour 0 becomes 12 AM, hours 1 to 11 stay AM, hour 12 stays 12 PM, and hours 13 to 23
            // have 12 subtracted and are PM.
            if (hours < 12) {
                amOrPM = "AM";
                if (hours == 0) {
                    hours = 12;
                }
            } else {
                amOrPM = "PM";
                if (hours != 12) {
                    hours -= 12;
                }
            }
        }

        // Both parts are padded to two digits, so 9 hours and 3 minutes give "09:03".
        String hoursStr = hours < 10 ? "0" + String.valueOf(hours) : String.valueOf(hours);
        String minutesStr = minutes < 10 ? "0" + String.valueOf(minutes) : String.valueOf(minutes);

        return hoursStr + ":" + minutesStr + amOrPM;
    }

    @Override
    public int getItemCount() {
        // Counts keys rather than map entries, because delete removes the key from this list.
        return allAlarmsKeys.size();
    }


    /**
     * Requires SharedPref.init to have run, since getAlarms reads the stored preferences.
     */
    RecyclerAdapter() {
        allAlarms = SharedPref.getAlarms();
        
        // With zero or one alarm, the unsorted key set is copied directly, because order does not
        // matter there.
        if (allAlarms.size() > 1) {
            allAlarmsKeys = new ArrayList<>();
            sortAllAlarmKeys();
        } else {//no sorting needed when there is at most one alarm.
            allAlarmsKeys = new ArrayList<>(allAlarms.keySet());
        }
    }

    
    /**
     * Holds the row views and sets up the click handlers once per holder. The handlers look up the
     * current position on each click, so they stay correct after rows are recycled or moved.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView daysTV, timeTV, nameTV, stateTV;
        ImageView img_alarm;
        LinearLayout mainLayout;
        ImageView img_delete;

        MyViewHolder(View view) {
            super(view);
            img_alarm = view.findViewById(R.id.img_alarm);
            timeTV = view.findViewById(R.id.timeTV);
            daysTV = view.findViewById(R.id.daysTV);
            nameTV = view.findViewById(R.id.nameTV);
            stateTV = view.findViewById(R.id.stateTV);
            img_delete = view.findViewById(R.id.img_delete);
            mainLayout = view.findViewById(R.id.mainLayout);

            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns a negative value while the row is not bound to a
                    // position, for example during a removal animation, so such clicks are
                    // ignored.
                    if (getAdapterPosition() >= 0) {
                        Alarm alarm = new Gson().fromJson(allAlarms.get(allAlarmsKeys.get(getAdapterPosition())), Alarm.class);
                        SharedPref.deleteAlarm(alarm.getUniqueId());
                        // Only the key list is changed here. That is enough to drop the row,
                        // because getItemCount and binding both go through allAlarmsKeys.
                        allAlarmsKeys.remove(getAdapterPosition());
                        AlarmScheduler.cancelAlarm(alarm, AppController.context);
                        AlarmScheduler.startNotificationService(AppController.context);
                        // The position is read after the key was removed, but the holder still
                        // reports its old position until the adapter is notified, so the right row
                        // is animated out.
                        notifyItemRemoved(getAdapterPosition());
                    }
                }
            });

            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() >= 0) {
                        Intent intent = new Intent(v.getContext(), Activity_Alarm_Edit.class);
                        // The edit screen receives the stored JSON string unchanged, under the
                        // "AlarmObject" extra.
                        intent.putExtra("AlarmObject", allAlarms.get(allAlarmsKeys.get(getAdapterPosition())));
                        v.getContext().startActivity(intent);
                    }
                }
            });

            stateTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() >= 0) {
                        String alarmString = allAlarms.get(allAlarmsKeys.get(getAdapterPosition()));
                        Gson gson = new Gson();
                        Alarm alarm = gson.fromJson(alarmString, Alarm.class);
                        Alarm updatedAlarm;

                        // Which way to toggle is decided from the label on screen, compared
                        // case-insensitively with the "on" string, rather than from the stored
                        // active flag.
                        if (stateTV.getText().toString().equalsIgnoreCase(AppController.context.getString(R.string.on))) {
                            stateTV.setText(AppController.context.getText(R.string.off));
                            stateTV.setTextColor(Color.parseColor("#817f84"));   // For Dark gray
                            // A copy of the alarm with every field kept and the active flag set to
                            // false. The original is what gets cancelled.
                            updatedAlarm = new Alarm(
                                    alarm.getName(),
                                    alarm.getTime(),
                                    alarm.getDays(),
                                    alarm.getAlarmToneName(),
                                    alarm.getAlarmToneUri(),
                                    alarm.getIsVibrationOn(),
                                    alarm.getUniqueId(),
                                    false);

                            AlarmScheduler.cancelAlarm(alarm, AppController.context);
                            AlarmScheduler.startNotificationService(AppController.context);

                        } else {
                            stateTV.setText(AppController.context.getText(R.string.on));
                            stateTV.setTextColor(Color.parseColor("#f3af5a"));
                            updatedAlarm = new Alarm(
                                    alarm.getName(),
                                    alarm.getTime(),
                                    alarm.getDays(),
                                    alarm.getAlarmToneName(),
                                    alarm.getAlarmToneUri(),
                                    alarm.getIsVibrationOn(),
                                    alarm.getUniqueId(),
                                    true);

                            // The new alarm, now active, is scheduled, and the notification
                            // service is restarted so it can reflect the change.
                            AlarmScheduler.setAlarm(updatedAlarm, AppController.context, true);
                            AlarmScheduler.startNotificationService(AppController.context);
                        }

                        // The in-memory map is updated before notifyItemChanged, so the rebind
                        // parses the new JSON and redraws the icon and colours for the new state.
                        // The same JSON is then saved under the same id.
                        allAlarms.put(updatedAlarm.getUniqueId(), gson.toJson(updatedAlarm));
                        notifyItemChanged(getAdapterPosition());
                        SharedPref.saveAlarm(updatedAlarm.getUniqueId(), gson.toJson(updatedAlarm));
                    }
                }
            });
        }
    }


    //this method sorts the keys in the allAlarms HashMap by alarm time into another ArrayList, allAlarmsKeys
    private void sortAllAlarmKeys() {
        // Parses each alarm once to get its time, then sorts the id-to-time entries by time,
        // ascending. For example, id 7 at 28,800,000 and id 3 at 25,200,000 give the key order [3,
        // 7].
        Gson gson = new Gson();
        HashMap<Integer, Integer> map = new HashMap<>();
        for (int key : allAlarms.keySet()) {
            int time = gson.fromJson(allAlarms.get(key), Alarm.class).getTime();
            map.put(key, time);
        }

        LinkedList<Map.Entry<Integer, Integer>> list = new LinkedList<>(map.entrySet());
        // Collections.sort is stable, so alarms with equal times keep the order in which the
        // HashMap returned them.
        Collections.sort(list, new Comparator<Map.Entry<Integer, Integer>>() {
            public int compare(Map.Entry<Integer, Integer> o1, Map.Entry<Integer, Integer> o2) {
                return (o1.getValue()).compareTo(o2.getValue());
            }
        });

        for (Map.Entry<Integer, Integer> item : list) {
            allAlarmsKeys.add(item.getKey());
        }

    }
}
