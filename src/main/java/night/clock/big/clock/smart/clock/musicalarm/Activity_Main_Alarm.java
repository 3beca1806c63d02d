/*
 * onCreate reads the ad choice, loads an interstitial, wires the add and settings controls and
 * starts Setting_Service; each resume rebuilds the list's adapter. Leaving goes through
 * onBackPressed, from the back key or the toolbar's up arrow: a loaded interstitial is shown first
 * and its close listener then finishes the screen, otherwise the screen finishes at once. The
 * options menu offers contact by mail, the privacy policy, sharing, rating and changing the ad
 * consent; share and rate first check isOnline.
 */
package night.clock.big.clock.smart.clock.musicalarm;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import night.clock.big.clock.smart.clock.R;
import night.clock.big.clock.smart.clock.common.BlackSkyApps_Const;
import night.clock.big.clock.smart.clock.common.ChangeConsent_Activity;
import night.clock.big.clock.smart.clock.common.Privacy_Policy_activity;

/**
 * The alarm list: every stored alarm in a RecyclerView, a control that adds an alarm and one that
 * opens the alarm settings. Opening it starts Setting_Service, which reschedules the stored alarms.
 */
public class Activity_Main_Alarm extends AppCompatActivity {
    private RecyclerView recyclerView;
    private LinearLayout li_add_alarm, li_alarm_settings;
    Toolbar animtoolbar;
    SharedPreferences spref;
    /**
     * Read once in onCreate, so a consent change made while this screen lives only affects its ad
     * requests after it is created again.
     */
    int ads_const;

    /**
     * Created even when ads are off; then no ad unit is set and nothing is loaded, so isLoaded
     * stays false and back finishes directly.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Any ads_const other than 0 adds the npa extras asking for non-personalized ads; otherwise
     * both branches build the same request.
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
     * The "npa" extra set to "1" is the AdMob adapter's marker for a non-personalized request.
     */
    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_alarm);

        animtoolbar = findViewById(R.id.toolbar);
        setSupportActionBar(animtoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        spref = getSharedPreferences("pref_ads", MODE_PRIVATE);
        ads_const = spref.getInt("ads_const", 0);

        mInterstitialAd = new InterstitialAd(this);
        if (BlackSkyApps_Const.isActive_adMob) {
            mInterstitialAd.setAdUnitId(BlackSkyApps_Const.INTERSTITIAL_AD_PUB_ID);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                    finish();
                }
            });
            requestNewInterstitial();
        }

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        li_add_alarm = findViewById(R.id.li_add_alarm);
        li_alarm_settings = findViewById(R.id.li_alarm_settings);

        // No extras: the edit screen builds a new alarm.
        li_add_alarm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Activity_Main_Alarm.this, Activity_Alarm_Edit.class));
            }
        });
        li_alarm_settings.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Activity_Main_Alarm.this, Activity_Setting.class));
            }
        });

        // Reschedules the stored alarms and refreshes the next-alarm notification. The service
        // enters the foreground in its onCreate, as AlarmScheduler.startNotificationService's does.
        Intent settingService = new Intent(this, Setting_Service.class);
        // From API 26 a service started this way must call startForeground soon after, which
        // Setting_Service does in its onCreate; older versions use a plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(settingService);
        } else {
            startService(settingService);
        }
    }

    /**
     * The adapter reads the stored alarms when it is made, so a new one shows what was saved,
     * toggled or deleted elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        recyclerView.setAdapter(new RecyclerAdapter());
    }

    @Override
    public void onBackPressed() {
        // Only a loaded ad delays the finish, until it is closed; an ad still loading or failed to
        // load lets the screen finish at once.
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow also goes through onBackPressed, so it too may show the
            // interstitial before leaving.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.contact:
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type asks for apps that handle mail; subject and body start
                // empty for the user to fill in.
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@apps.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                // With no app able to handle the chooser, the exception is caught and the tap does
                // nothing.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                }
                return true;
            case R.id.privacy: {
                Intent privacy = new Intent(getApplicationContext(), Privacy_Policy_activity.class);
                // CLEAR_TOP reuses an instance already in the task, closing what is above it,
                // instead of stacking a second copy; the consent entry below does the same.
                privacy.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(privacy);
                return true;
            }
            case R.id.share:
                // Sharing and rating are offered only while a network is up or coming up;
                // otherwise a centred toast says there is no connection.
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
                    // NEW_TASK opens the store page in its own task rather than on top of this
                    // screen's task.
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
     * getActiveNetworkInfo is null when no network is active; a network still connecting already
     * counts as online.
     */
    public boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
