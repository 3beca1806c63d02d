/*
 * Shows a dimmed full-screen clock with the emoji chosen on the settings screen, plus the battery
 * level and an optional banner ad. onCreate adds the banner when ads are active, sets the clock
 * text once, registers a battery receiver and sets the window to 30% brightness. Three seconds
 * later a posted task takes a wake lock that turns the screen on and shows the emoji whose code
 * Set_EmojiScreenSaver stored in the shared preferences. Each battery broadcast updates the
 * percentage text and the charging icon. onDestroy unregisters the receiver, drops the pending
 * task and releases the lock.
 */
package night.clock.big.clock.smart.clock.emojiclock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import night.clock.big.clock.smart.clock.Constants;
import night.clock.big.clock.smart.clock.R;
import night.clock.big.clock.smart.clock.common.BlackSkyApps_Const;

public class Emoji_ScreenSaver_Actvity extends AppCompatActivity {

    /**
     * Preferences file named by the my_shared_prefrences string resource; it holds the emoji code
     * (30 to 37) that Set_EmojiScreenSaver writes.
     */
    private SharedPreferences sharedPreferences;
    TextView clock, textView;
    RelativeLayout layout;
    SharedPreferences spref;
    /**
     * Read from "pref_ads": 0 sends a plain ad request, any other value adds the non-personalized
     * extras.
     */
    int ads_const;
    Runnable updater;
    /**
     * Created on the main thread, so posted runnables run on the UI thread and may touch views;
     * onDestroy clears its queue.
     */
    private final Handler handler = new Handler();


    /**
     * The "npa" = "1" extras, passed to AdMobAdapter, ask for non-personalized ads.
     */
    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp, which the adaptive banner needs; for example 1080 px at density
        // 2.75 gives 392.7, and the cast truncates it to 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    ImageView emoji_icon;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoji__screen_saver__actvity);
        spref = getSharedPreferences("pref_ads", Context.MODE_PRIVATE);
        ads_const = spref.getInt("ads_const", 0);
        layout = findViewById(R.id.adView);
        // The two branches differ only in the request: consent state 0 sends a plain request, any
        // other value sends the non-personalized one.
        if (BlackSkyApps_Const.isActive_adMob) {
            //Banner Ads
            if (ads_const == 0) {
                AdView adView = new AdView(this);

                adView.setAdSize(getAdSize());
                adView.setAdUnitId(BlackSkyApps_Const.BANNER_AD_PUB_ID);
                layout.addView(adView);

                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            } else {
                AdView adView = new AdView(this);

                adView.setAdSize(getAdSize());
                adView.setAdUnitId(BlackSkyApps_Const.BANNER_AD_PUB_ID);
                layout.addView(adView);

                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
                        .build();
                adView.loadAd(adRequest);
            }

        }
        emoji_icon=findViewById(R.id.emoji_icon);
        textView=findViewById(R.id.text);
        batteryImg = findViewById(R.id.batteryImg);
        batteryPercent = findViewById(R.id.batteryPercent);
        clock = findViewById(R.id.clock);
        // Set at start-up in 24-hour form, for example "07:05"; the TextClock then follows the time.
        String currentTime = new SimpleDateFormat("HH:mm").format(Calendar.getInstance().getTime());
        clock.setText(currentTime);
        sharedPreferences = getSharedPreferences(getResources().getString(R.string.my_shared_prefrences),  MODE_PRIVATE);

        // Runs 3000 ms after creation on the main thread; if the activity is destroyed first,
        // onDestroy removes it, so no wake lock is taken.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                turnOnScreen();
                showChosenEmoji();

            }
        }, 3000);



        batteryImg = findViewById(R.id.batteryImg);
        batteryPercent = findViewById(R.id.batteryPercent);
        // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current state as soon as it
        // is registered; batteryImg and batteryPercent must be found before this.
        registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        // screenBrightness ranges from 0 to 1, so 0.3 is 30%; it applies only while this window is
        // showing.
        layoutParams.screenBrightness = 0.3f;
        this.getWindow().setAttributes(layoutParams);

    }

    @Override
    public void onDestroy() {
        // Releases the lock only if it is held, because releasing a lock that is not held throws.
        // A wake-up still pending is dropped, so that no lock is taken after this.
        unregisterReceiver(mBatInfoReceiver);
        handler.removeCallbacksAndMessages(null);
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        super.onDestroy();
    }

    private ImageView batteryImg;
    private TextView batteryPercent;
    private int level;
    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra is shown as it comes, plus "%", so 85 is shown as "85%"; a missing extra
            // shows "0%".
            level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

            batteryPercent.setText(level + "%");

            // 1 = AC, 2 = USB
            int status = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            if (status == BatteryManager.BATTERY_PLUGGED_AC || status == BatteryManager.BATTERY_PLUGGED_USB) {
                batteryImg.setBackgroundResource(R.drawable.ic_battery_charging_50_black_24dp);
            }  else {
                batteryImg.setBackgroundResource(R.drawable.ic_battery);
            }
        }
    };
    private PowerManager mPowerManager;
    private PowerManager.WakeLock mWakeLock;

    public void turnOnScreen() {
        // turn on screen
        mPowerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on as the lock is taken; it is acquired with no
        // timeout and is held until onDestroy releases it.
        mWakeLock = mPowerManager.newWakeLock((PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "TAG");
        mWakeLock.acquire();
    }






    // Shows the emoji chosen on the settings screen
    private void showChosenEmoji() {
        // Missing key gives -1 and the emoji is left unchanged; codes 30 to 37 map to the eight
        // drawables, and any other value also leaves the layout's image.
        int emojiValue = sharedPreferences.getInt(Constants.EMOJI_VALUE, -1);


        if (emojiValue != -1) {

            if (emojiValue == 30) {
                emoji_icon.setImageResource(R.drawable.one);
            } else if (emojiValue == 31) {
                emoji_icon.setImageResource(R.drawable.two);
            } else if (emojiValue == 32) {
                emoji_icon.setImageResource(R.drawable.three);
            } else if (emojiValue == 33) {
                emoji_icon.setImageResource(R.drawable.four);
            }  else if (emojiValue == 34) {
                emoji_icon.setImageResource(R.drawable.five);
            } else if (emojiValue == 35) {
                emoji_icon.setImageResource(R.drawable.six);
            } else if (emojiValue == 36) {
                emoji_icon.setImageResource(R.drawable.seven);
            } else if (emojiValue == 37) {
                emoji_icon.setImageResource(R.drawable.eight);
            }


        }
    }

    /**
     * Sets the clock to the given string now and again every second on a new Handler; the string
     * is captured once, so each repeat shows the same text.
     */
    public void updateTime(final String time) {
        final Handler handler = new Handler();
        handler.post(updater = new Runnable() {
            @Override
            public void run() {
                clock.setText(time);
                handler.postDelayed(updater, 1000);
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }




}
