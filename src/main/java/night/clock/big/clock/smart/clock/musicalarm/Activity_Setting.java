/*
 * Settings screen for the alarm feature. It shows and edits the snooze length, the default alarm
 * tone, gradual volume and the next-alarm notification, all stored through SharedPref, and it
 * hosts AdMob banner and interstitial ads. onCreate reads the ad consent flag, sets up the ads
 * when AdMob is active, then binds each setting row to its handler. Choosing a tone first asks for
 * storage access (request code 31) and then opens Activity_Alarm_Tone (request code 28), whose
 * answer is saved in onActivityResult. Leaving by back or the toolbar home button shows a loaded
 * interstitial first, and the activity finishes when that ad closes.
 */
package night.clock.big.clock.smart.clock.musicalarm;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;

import night.clock.big.clock.smart.clock.R;
import night.clock.big.clock.smart.clock.common.BlackSkyApps_Const;
import night.clock.big.clock.smart.clock.common.ChangeConsent_Activity;
import night.clock.big.clock.smart.clock.common.Privacy_Policy_activity;

public class Activity_Setting extends AppCompatActivity {
    private CheckBox gradualVolumeCB;
    private CheckBox nextAlarmNotificationCB;
    private TextView txt_snooz_length, txt_default_tone;
    private LinearLayout li_setting_snooze, li_setting_tone;
    /**
     * Rebuilt on each showSnoozeDialog call. The dialog's button handlers reach it through this
     * field to dismiss it.
     */
    public Dialog snoozeDialog;
    SharedPreferences spref;
    /**
     * Read from the pref_ads store in onCreate. A value of 0 sends ordinary ad requests; any other
     * value adds the non-personalized extras bundle.
     */
    int ads_const;

    RelativeLayout layout;
    /**
     * Created in every onCreate, but given a unit id, a listener and a request only when AdMob is
     * active. Otherwise it never loads, and onBackPressed just finishes.
     */
    InterstitialAd mInterstitialAd;


    /**
     * Loads the next interstitial. The two branches differ only in the non-personalized extras,
     * chosen by ads_const. The unit id must already be set, as it is in onCreate before the first
     * call.
     */
    private void requestNewInterstitial() {
        if (ads_const == 0) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                    .build();
            mInterstitialAd.loadAd(adRequest);
        } else {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                    .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
                    .build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Extras bundle with npa set to "1", the AdMob flag that asks for non-personalized ads. It is
     * used for both banner and interstitial requests when ads_const is nonzero.
     */
    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_settings);
        context = this;

        animtoolbar = findViewById(R.id.toolbar);
        setSupportActionBar(animtoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // When ads_const was never written it defaults to 0, which means personalized requests.
        spref = getSharedPreferences("pref_ads", MODE_PRIVATE);
        ads_const = spref.getInt("ads_const", 0);


        layout = findViewById(R.id.adView);

        mInterstitialAd = new InterstitialAd(this);
        if (BlackSkyApps_Const.isActive_adMob) {
            mInterstitialAd.setAdUnitId(BlackSkyApps_Const.INTERSTITIAL_AD_PUB_ID);

            // Closing the interstitial queues the next one and then ends the screen. This
            // completes the back navigation that onBackPressed handed to the ad.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                    finish();
                }
            });
            requestNewInterstitial();

            // A medium rectangle banner is added to the adView container and loaded with the same
            // personalized or non-personalized choice as the interstitial.
            if (ads_const == 0) {
                AdView adView = new AdView(this);
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adView.setAdUnitId(BlackSkyApps_Const.BANNER_AD_PUB_ID);
                layout.addView(adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            } else {
                AdView adView = new AdView(this);
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adView.setAdUnitId(BlackSkyApps_Const.BANNER_AD_PUB_ID);
                layout.addView(adView);
                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
                        .build();
                adView.loadAd(adRequest);
            }
        }

        li_setting_snooze = findViewById(R.id.li_setting_snooze);
        li_setting_tone = findViewById(R.id.li_setting_tone);
        txt_snooz_length = findViewById(R.id.txt_snooz_length);
        txt_default_tone = findViewById(R.id.txt_default_tone);
        gradualVolumeCB = findViewById(R.id.gradualVolumeCB);
        nextAlarmNotificationCB = findViewById(R.id.nextAlarmNotificationCB);

        // Labels start from the stored values; a snooze length of 10 shows "10 min".
        txt_snooz_length.setText(SharedPref.getSnoozeLength() + " min");
        txt_default_tone.setText(SharedPref.getDefaultAlarmToneName());
        li_setting_tone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // From Android M on, storage reads need a runtime grant. Without it, the request
                // goes out with code 31 and the picker opens only from onRequestPermissionsResult.
                // Older versions go straight to the picker.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(Activity_Setting.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(Activity_Setting.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 31);
                        return;
                    }

                    showAlarmToneDialog();
                    return;
                }
                showAlarmToneDialog();
            }
        });
        // The checkbox is set before its listener is attached, so restoring the saved state does
        // not fire the handler or touch the notification.
        nextAlarmNotificationCB.setChecked(SharedPref.getNextAlarmNotificationSetting());
        nextAlarmNotificationCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPref.setNextAlarmNotificationSetting(isChecked);
                // Checking it starts the notification service through AlarmScheduler. Unchecking
                // it removes the notification with id 28041990, the same id AlarmReceiver cancels
                // before posting a ringing alarm.
                if (isChecked){
                    AlarmScheduler.startNotificationService(Activity_Setting.this);
                }else {
                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    notificationManager.cancel(28041990);
                }
            }
        });
        // Same order as above: the saved state is restored first, then later toggles are written
        // back.
        gradualVolumeCB.setChecked(SharedPref.getGradualVolumeSetting());
        gradualVolumeCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPref.setGradualVolumeSetting(isChecked);
            }
        });
        li_setting_snooze.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showSnoozeDialog();
            }
        });
    }

    /**
     * Opens the tone picker with the current default tone's name and uri as its starting choice.
     * The picker's answer comes back to onActivityResult under request code 28, and the fade
     * transition replaces the default activity animation.
     */
    public void showAlarmToneDialog() {
        Intent intent = new Intent(this, Activity_Alarm_Tone.class);
        intent.putExtra("AlarmToneChoiceName", SharedPref.getDefaultAlarmToneName());
        intent.putExtra("AlarmToneChoiceUri", SharedPref.getDefaultAlarmToneUri());
        startActivityForResult(intent, 28);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the reply with code 31, the one the tone row sends, is handled here, and any reply
        // to it opens the picker. Other codes go to the superclass.
        if (requestCode != 31) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            showAlarmToneDialog();
        }
    }

    @Override
    public void onActivityResult(int callbackCode, int resultCode, Intent data) {
        // Only an accepted result with code 28 changes anything: the returned name and uri become
        // the new default tone, and the label shows the name. A cancelled picker leaves the stored
        // tone unchanged.
        if (resultCode == RESULT_OK) {
            switch (callbackCode) {
                case 28:
                    SharedPref.setDefaultAlarmToneName(data.getStringExtra("AlarmToneChoiceName"));
                    SharedPref.setDefaultAlarmToneUri(data.getStringExtra("AlarmToneChoiceUri"));
                    txt_default_tone.setText(data.getStringExtra("AlarmToneChoiceName"));
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(callbackCode, resultCode, data);
    }

    /**
     * Builds a fresh snooze dialog on each call. The radio buttons in dialog_snooze_length are
     * matched to the minutes list by position, so the list order and the layout's child order must
     * stay in step.
     */
    public void showSnoozeDialog() {
        this.snoozeDialog = new Dialog(this);
        this.snoozeDialog.setContentView(R.layout.dialog_snooze_length);
        this.snoozeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final ArrayList<Integer> minutes = new ArrayList<Integer>(Arrays.asList(5, 10, 15, 20, 25, 30));
        final RadioGroup radioGroup = this.snoozeDialog.findViewById(R.id.radioGroup);
        // The stored length picks the button to pre-check. For example, 15 minutes is index 2 in
        // the list, so the third child is checked.
        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(minutes.indexOf(Integer.valueOf(SharedPref.getSnoozeLength())));
        radioButton.setChecked(true);
        LinearLayout done = this.snoozeDialog.findViewById(R.id.li_snooze_done);
        LinearLayout cancel = this.snoozeDialog.findViewById(R.id.li_snooze_cancel);
        done.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The checked button's position is mapped back to minutes; the fourth button gives
                // index 3, which is 20 min. With no button checked the index is -1, so nothing is
                // saved and the dialog stays open.
                int indexOfCheckedButton = radioGroup.indexOfChild(Activity_Setting.this.snoozeDialog.findViewById(radioGroup.getCheckedRadioButtonId()));
                if (indexOfCheckedButton >= 0) {
                    int savedSnoozeLength = minutes.get(indexOfCheckedButton);
                    SharedPref.setSnoozeLength(savedSnoozeLength);
                    Activity_Setting.this.txt_snooz_length.setText(savedSnoozeLength + " min");
                    Activity_Setting.this.snoozeDialog.dismiss();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Activity_Setting.this.snoozeDialog.dismiss();
            }
        });
        this.snoozeDialog.setCancelable(true);
        // Showing a window for a finishing activity can fail, so the dialog is skipped then. The
        // MATCH_PARENT layout both ways is applied after show, once the window exists.
        if (!isFinishing()) {
            this.snoozeDialog.show();
            this.snoozeDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Back shows a loaded interstitial instead of finishing at once, and the activity then
     * finishes in the ad's onAdClosed. With no ad object or no loaded ad, it finishes directly.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitialAd == null) {
            finish();
        } else {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                finish();
            }
        }
    }

    /**
     * Set as the support action bar in onCreate, with the up arrow shown and the title hidden.
     */
    Toolbar animtoolbar;
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    Context context;
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow goes through onBackPressed, so it also shows a loaded
            // interstitial.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.contact:
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@apps.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                // Without any app to handle mail, startActivity throws ActivityNotFoundException.
                // It is caught, so the tap does nothing.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch(ActivityNotFoundException e) {
                }
                return true;
            case R.id.privacy: {
                Intent privacy = new Intent(getApplicationContext(), Privacy_Policy_activity.class);
                privacy.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(privacy);
                return true;
            }
            case R.id.share:
                // Sharing and rating both need a network. When offline, a short centered toast is
                // shown instead.
                if (isOnline()) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, "Hi! I'm using a Night Clock And Smart Clock for Bedtime Application." +
                            " Check it out:http://play.google.com/store/apps/details?id=" + this.getPackageName());
                    share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(Intent.createChooser(share, "Share with Friends"));
                } else {
                    Toast msg = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                    msg.setGravity(Gravity.CENTER, 0, 0);
                    msg.show();
                }
                return true;
            case R.id.change_consent: {
                Intent consent = new Intent(getApplicationContext(), ChangeConsent_Activity.class);
                consent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(consent);
                return true;
            }
            case R.id.rate:
                if (isOnline()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // FLAG_ACTIVITY_NEW_TASK opens the store page in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Toast msg = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                    msg.setGravity(Gravity.CENTER, 0, 0);
                    msg.show();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * True only when an active network exists and is connected or still connecting. With no active
     * network, getActiveNetworkInfo gives null and the result is false.
     */
    public boolean isOnline() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
