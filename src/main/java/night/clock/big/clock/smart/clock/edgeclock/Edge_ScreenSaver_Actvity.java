/*
 * Shows the current date and time full screen, then three seconds after creation wakes the screen,
 * keeps it on and colours the text from a stored preference. onCreate loads the preferences and
 * posts one delayed task on the shared handler. That task runs turnOnScreen and then SetTextColor.
 * onDestroy drops the task if it is still pending and releases the wake lock if it is held.
 */
package night.clock.big.clock.smart.clock.edgeclock;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;

import night.clock.big.clock.smart.clock.Constants;
import night.clock.big.clock.smart.clock.R;

public class Edge_ScreenSaver_Actvity extends AppCompatActivity{
    TextView clocktime;
    private PowerManager mPowerManager;
    private PowerManager.WakeLock mWakeLock;
    private SharedPreferences sharedPreferences;
    private final Handler handler = new Handler();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edge__screen_saver__actvity);

        clocktime = findViewById(R.id.clocltime);

        // The time text is set here first; the TextClock then follows the time.
        clocktime.setText(new SimpleDateFormat(" dd MMM, yyyy h:mm a").format(System.currentTimeMillis()));

        // The preferences must be loaded here, before the delayed task runs, because SetTextColor
        // reads them.
        sharedPreferences =getSharedPreferences(getResources().getString(R.string.my_shared_prefrences), MODE_PRIVATE);

        // For the first 3000 ms the text keeps the layout's own colour and the screen is not
        // forced on.
        handler.postDelayed(new Runnable() {
            @Override
             public void run() {
                turnOnScreen();
                SetTextColor();

            }
        }, 3000);

    }
    public void turnOnScreen(){


        mPowerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on if it is off. The lock is acquired with no
        // timeout, so it is held until onDestroy releases it.
        mWakeLock = mPowerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG");
        mWakeLock.acquire();
        // This window flag keeps the screen on while the window is visible, separately from the
        // wake lock.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    public void onDestroy() {
        // A wake-up still pending is dropped, and a lock already taken is released.
        handler.removeCallbacksAndMessages(null);
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        super.onDestroy();
    }

    private  void SetTextColor(){
        // -1 is returned when nothing is stored, and it gives white, as 40 does. Values 41 to 47
        // each map to one fixed colour, so 43 gives #FF6D00. Any other value leaves the current
        // colour unchanged.
        int colorValue = sharedPreferences.getInt(Constants.EDGE_VALUE, -1);
        if (colorValue==-1) {
            clocktime.setTextColor(Color.parseColor("#FFFFFF"));
        }else if (colorValue==40) {
            clocktime.setTextColor(Color.parseColor("#FFFFFF"));
        }else if (colorValue==41) {
            clocktime.setTextColor(Color.parseColor("#FFD600"));
        }else if (colorValue==42) {
            clocktime.setTextColor(Color.parseColor("#00ab47"));
        }else if (colorValue==43) {
            clocktime.setTextColor(Color.parseColor("#FF6D00"));
        }else if (colorValue==44) {
            clocktime.setTextColor(Color.parseColor("#D50000"));
        }else if (colorValue==45) {
            clocktime.setTextColor(Color.parseColor("#2962FF"));
        }else if (colorValue==46) {
            clocktime.setTextColor(Color.parseColor("#00B8D4"));
        }else if (colorValue==47) {
            clocktime.setTextColor(Color.parseColor("#AA00FF"));
        }
    }
}
