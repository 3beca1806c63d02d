package night.clock.big.clock.smart.clock.musicalarm;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import java.io.IOException;

import night.clock.big.clock.smart.clock.R;

/**
 * The ringing screen, opened over the lock screen by AlarmReceiver's full-screen notification with
 * the "AlarmObject" extra. It plays the alarm's tone in a loop (growing louder when gradual volume
 * is on), vibrates when the alarm says so, and hands Turn off and Snooze to the same services as
 * the notification's actions.
 */
public class Activity_Alarm_Screen extends AppCompatActivity {
    private String alarmString;
    private MediaPlayer mediaPlayer;
    private Vibrator vibrator;
    private float volume = 1f;
    private final Handler handler = new Handler(Looper.getMainLooper());

    // Gradual volume: one tenth louder every three seconds until full.
    private final Runnable raiseVolume = new Runnable() {
        @Override
        public void run() {
            volume = Math.min(1f, volume + 0.1f);
            mediaPlayer.setVolume(volume, volume);
            if (volume < 1f) {
                handler.postDelayed(this, 3000);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manifest's showWhenLocked and turnScreenOn only apply from API 27.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_alarm_screen);

        alarmString = getIntent().getStringExtra("AlarmObject");
        Alarm alarm = new Gson().fromJson(alarmString, Alarm.class);

        ((TextView) findViewById(R.id.txt_alarm_time)).setText(AlarmScheduler.getTextTime(alarm.getHour(), alarm.getMinutes()));
        ((TextView) findViewById(R.id.txt_alarm_name)).setText(TextUtils.isEmpty(alarm.getName()) ? getString(R.string.no_name) : alarm.getName());

        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
            mediaPlayer.setDataSource(this, Uri.parse(alarm.getAlarmToneUri()));
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            if (SharedPref.getGradualVolumeSetting()) {
                volume = 0.1f;
                mediaPlayer.setVolume(volume, volume);
                handler.postDelayed(raiseVolume, 3000);
            }
            mediaPlayer.start();
        } catch (IOException | IllegalArgumentException | SecurityException e) {
            // A tone that cannot be opened (a deleted file, say) leaves the screen silent.
            Log.e("Activity_Alarm_Screen", "Cannot play " + alarm.getAlarmToneUri(), e);
        }

        if (alarm.getIsVibrationOn()) {
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(new long[]{0, 800, 800}, 0);
        }

        findViewById(R.id.li_turn_off).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                close(TurningOffAlarmFromNotification.class);
            }
        });
        findViewById(R.id.li_snooze).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                close(SnoozeAlarmFromNotification.class);
            }
        });
    }

    private void close(Class<?> service) {
        Intent intent = new Intent(this, service);
        intent.putExtra("AlarmObject", alarmString);
        startService(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(raiseVolume);
        mediaPlayer.release();
        if (vibrator != null) {
            vibrator.cancel();
        }
        super.onDestroy();
    }
}
