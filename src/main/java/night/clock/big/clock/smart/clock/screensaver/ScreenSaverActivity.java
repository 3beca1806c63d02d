/*
 * A full-screen night clock that shows the time, day, date and battery state. onCreate binds the
 * views, writes the first date and time, and registers a battery receiver that keeps the
 * percentage and the charging icon current. It also dims the window and, after three seconds,
 * takes a wake lock and applies the saved text color. The color is an int stored under
 * Constants.COLOR_VALUE, which SetScreenSaverActivity writes as 11 to 18. onDestroy undoes the
 * receiver, the pending callback and the lock.
 */
package night.clock.big.clock.smart.clock.screensaver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import night.clock.big.clock.smart.clock.Constants;
import night.clock.big.clock.smart.clock.R;

public class ScreenSaverActivity extends AppCompatActivity {

    /**
     * Created in onCreate and unregistered in onDestroy; the two calls must stay paired.
     */
    private BroadcastReceiver mBatInfoReceiver;
    private ImageView batteryImg;
    private TextView batteryPercent;
    private PowerManager mPowerManager;
    private PowerManager.WakeLock mWakeLock;
    private TextClock clockDay;
    private TextView clockDate, clockTime;
    private SharedPreferences sharedPreferences;
    /**
     * Battery level from the last broadcast, or 0 when that extra is absent.
     */
    private int level;
    /**
     * Built while the activity is being constructed on the main thread, so its delayed runnable
     * runs on the UI thread and may touch views.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_saver);

        sharedPreferences = getSharedPreferences(getResources().getString(R.string.my_shared_prefrences), Context.MODE_PRIVATE);

        // The receiver is created before the views are found, but it can only fire after
        // registerReceiver below, by which time batteryPercent and batteryImg are bound.
        mBatInfoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                batteryPercent.setText(level + "%");

                // Only AC and USB count as charging; any other value, including the -1 default and
                // wireless, shows the plain battery icon.
                int status = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);

                if (status == BatteryManager.BATTERY_PLUGGED_AC || status == BatteryManager.BATTERY_PLUGGED_USB) {
                    batteryImg.setBackgroundResource(R.drawable.ic_battery_charging_50_black_24dp);
                } else {
                    batteryImg.setBackgroundResource(R.drawable.ic_battery);
                }
            }
        };


        batteryImg = findViewById(R.id.batteryImg);
        batteryPercent = findViewById(R.id.batteryPercent);
        clockTime = findViewById(R.id.clockTime);
        clockDay = findViewById(R.id.clockDay);
        clockDate = findViewById(R.id.clockDate);

        // Date and time are written here first; like clockDay, they are TextClocks that then
        // update by themselves.
        clockDate.setText(new SimpleDateFormat("dd.MM.yyyy").format(Calendar.getInstance().getTime()));

        // "hh:mm a" is a 12-hour clock with a marker, so 21:05 is written as "09:05 PM".
        clockTime.setText(new SimpleDateFormat("hh:mm a").format(new Date()));
        batteryImg = findViewById(R.id.batteryImg);
        batteryPercent = findViewById(R.id.batteryPercent);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
        // state right after registering instead of waiting for a change.
        this.registerReceiver(this.mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // screenBrightness runs from 0 to 1 and overrides the system brightness for this window
        // only.
        params.screenBrightness = 0.3f;
        getWindow().setAttributes(params);

        // For the first 3000 ms the text keeps its layout colors and the screen has no wake lock
        // from this activity.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                turnOnScreen();
                SetTextColor();
            }
        }, 3000);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(this.mBatInfoReceiver);
        // A wake-up still pending is dropped, and a lock already taken is released.
        handler.removeCallbacksAndMessages(null);
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        super.onDestroy();
    }

    /**
     * FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP turns the screen on and keeps it on. The lock is
     * acquired without a timeout and held until onDestroy releases it.
     */
    public void turnOnScreen() {
        // turn on screen
        mPowerManager = (PowerManager) getSystemService(POWER_SERVICE);
        mWakeLock = mPowerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK |
                PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG");
        mWakeLock.acquire();


    }

    private void SetTextColor() {
        // -1 means no color was ever saved, and it shows white like 11. Codes 12 to 18 each set
        // all three views to one color; for example, 14 gives #FF6D00. Any other value leaves the
        // current colors unchanged.
        int colorValue = sharedPreferences.getInt(Constants.COLOR_VALUE, -1);
        if (colorValue == -1) {
            clockTime.setTextColor(Color.parseColor("#FFFFFF"));
            clockDay.setTextColor(Color.parseColor("#FFFFFF"));
            clockDate.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (colorValue == 11) {
            clockTime.setTextColor(Color.parseColor("#FFFFFF"));
            clockDay.setTextColor(Color.parseColor("#FFFFFF"));
            clockDate.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (colorValue == 12) {
            clockTime.setTextColor(Color.parseColor("#FFD600"));
            clockDay.setTextColor(Color.parseColor("#FFD600"));
            clockDate.setTextColor(Color.parseColor("#FFD600"));
        } else if (colorValue == 13) {
            clockTime.setTextColor(Color.parseColor("#00ab47"));
            clockDay.setTextColor(Color.parseColor("#00ab47"));
            clockDate.setTextColor(Color.parseColor("#00ab47"));
        } else if (colorValue == 14) {
            clockTime.setTextColor(Color.parseColor("#FF6D00"));
            clockDay.setTextColor(Color.parseColor("#FF6D00"));
            clockDate.setTextColor(Color.parseColor("#FF6D00"));
        } else if (colorValue == 15) {
            clockTime.setTextColor(Color.parseColor("#D50000"));
            clockDay.setTextColor(Color.parseColor("#D50000"));
            clockDate.setTextColor(Color.parseColor("#D50000"));
        } else if (colorValue == 16) {
            clockTime.setTextColor(Color.parseColor("#2962FF"));
            clockDay.setTextColor(Color.parseColor("#2962FF"));
            clockDate.setTextColor(Color.parseColor("#2962FF"));
        } else if (colorValue == 17) {
            clockTime.setTextColor(Color.parseColor("#00B8D4"));
            clockDay.setTextColor(Color.parseColor("#00B8D4"));
            clockDate.setTextColor(Color.parseColor("#00B8D4"));
        } else if (colorValue == 18) {
            clockTime.setTextColor(Color.parseColor("#AA00FF"));
            clockDay.setTextColor(Color.parseColor("#AA00FF"));
            clockDate.setTextColor(Color.parseColor("#AA00FF"));
        }
    }
}
