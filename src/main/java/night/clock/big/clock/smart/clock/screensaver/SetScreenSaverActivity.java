/*
 * A settings screen that picks the text color for the screen-saver clock and also carries ads and
 * an app menu. Each of eight color tiles writes a code from 11 to 18 under Constants.COLOR_VALUE
 * in the preferences file that ScreenSaverActivity reads. When BlackSkyApps_Const.isActive_adMob
 * is set, an adaptive banner and an interstitial are loaded. ads_const, read from "pref_ads",
 * decides whether those requests ask for non-personalized ads. Back and the toolbar home button
 * show a loaded interstitial, whose close finishes the activity, and otherwise finish at once.
 */
package night.clock.big.clock.smart.clock.screensaver;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import night.clock.big.clock.smart.clock.Constants;
import night.clock.big.clock.smart.clock.R;
import night.clock.big.clock.smart.clock.common.BlackSkyApps_Const;
import night.clock.big.clock.smart.clock.common.ChangeConsent_Activity;
import night.clock.big.clock.smart.clock.common.Privacy_Policy_activity;

public class SetScreenSaverActivity extends AppCompatActivity {

    Context context;
    Toolbar animtoolbar;
    private RelativeLayout colorWhite, colorYellow, colorGreen, colorOrange, colorRed, colorBlue, colorCyan, colorViolet;
    private SharedPreferences sharedPreferences;
    /**
     * One Editor, created in onCreate, is reused by every color listener.
     */
    private SharedPreferences.Editor editor;

    private InterstitialAd interstitialAd;

    /**
     * 0 sends plain ad requests, and any other value adds the non-personalized extras. It is read
     * once in onCreate, so a change made elsewhere applies only after the activity is recreated.
     */
    int ads_const;
    RelativeLayout layout;
    SharedPreferences spref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_screen_saver);
        context = this;
        animtoolbar = findViewById(R.id.toolbar);
        setSupportActionBar(animtoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        spref = getSharedPreferences("pref_ads", MODE_PRIVATE);
        ads_const = spref.getInt("ads_const", 0);


        layout = findViewById(R.id.adView);
        // The interstitial is constructed even when ads are off. It then never loads, so
        // onBackPressed falls through to finish.
        interstitialAd = new InterstitialAd(this);
        if (BlackSkyApps_Const.isActive_adMob) {
            interstitialAd.setAdUnitId(BlackSkyApps_Const.INTERSTITIAL_AD_PUB_ID);
            // Closing the interstitial loads a fresh one and then finishes, which completes the
            // back navigation it interrupted.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                    finish();
                }
            });
            requestNewInterstitial();

            // Both branches build the same adaptive banner inside the R.id.adView container; they
            // differ only in whether the request carries the "npa" bundle.
            if (ads_const == 0) {
                // AdmMob Banner
                AdView adView = new AdView(this);
                adView.setAdSize(getAdSize());
                adView.setAdUnitId(BlackSkyApps_Const.BANNER_AD_PUB_ID);
                layout.addView(adView);

                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                adView.loadAd(adRequest);
            } else {
                //admob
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


        sharedPreferences = getSharedPreferences(getResources().getString(R.string.my_shared_prefrences), Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        colorWhite = findViewById(R.id.white);
        colorYellow = findViewById(R.id.yellow);
        colorGreen = findViewById(R.id.green);
        colorOrange = findViewById(R.id.orange);
        colorRed = findViewById(R.id.red);
        colorBlue = findViewById(R.id.blue);
        colorCyan = findViewById(R.id.cayan);
        colorViolet = findViewById(R.id.voilet);

        // Codes 11 to 18 go, in this order, to white, yellow, green, orange, red, blue, cyan and
        // violet, matching the branches in ScreenSaverActivity.SetTextColor.
        colorWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putInt(Constants.COLOR_VALUE, 11);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the screen saver sees the new color the next time it starts.
                editor.apply();
                Toast toast = Toast.makeText(SetScreenSaverActivity.this, "Clock White Color Sets Successfully", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

            }
        });
        colorYellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putInt(Constants.COLOR_VALUE, 12);
                editor.apply();
                Toast toast = Toast.makeText(SetScreenSaverActivity.this, "Clock Yellow Color Sets Successfully", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

            }
        });
        colorGreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putInt(Constants.COLOR_VALUE, 13);
                editor.apply();
                Toast toast = Toast.makeText(SetScreenSaverActivity.this, "Clock Green Color Sets Successfully", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
        colorOrange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putInt(Constants.COLOR_VALUE, 14);
                editor.apply();
                Toast toast = Toast.makeText(SetScreenSaverActivity.this, "Clock Orange Color Sets Successfully", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
        colorRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putInt(Constants.COLOR_VALUE, 15);
                editor.apply();
                Toast toast = Toast.makeText(SetScreenSaverActivity.this, "Clock Red Color Sets Successfully", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
        colorBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putInt(Constants.COLOR_VALUE, 16);
                editor.apply();
                Toast toast = Toast.makeText(SetScreenSaverActivity.this, "Clock Blue Color Sets Successfully", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
        colorCyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putInt(Constants.COLOR_VALUE, 17);
                editor.apply();
                Toast toast = Toast.makeText(SetScreenSaverActivity.this, "Clock Cayan Color Sets Successfully", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
        colorViolet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putInt(Constants.COLOR_VALUE, 18);
                editor.apply();
                Toast toast = Toast.makeText(SetScreenSaverActivity.this, "Clock Voilet Color Sets Successfully", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });

    }

    /**
     * The request follows the same ads_const split as the banner, and both branches register the
     * same test-device string.
     */
    private void requestNewInterstitial() {
        if (ads_const == 0) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                    .build();
            interstitialAd.loadAd(adRequest);
        } else {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                    .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
                    .build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * The AdMob adapter reads "npa" set to "1" as a request for non-personalized ads.
     */
    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels are converted to dp and truncated, so 1080 px at density 2.75 gives 392.7, which
        // becomes 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * A loaded interstitial is shown, and its onAdClosed calls finish. Otherwise finish is called
     * directly.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd == null) {
            finish();
        } else if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {

            finish();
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

            // The toolbar's up arrow goes through onBackPressed, so it passes the same
            // interstitial check as the back button.
            case android.R.id.home:
                onBackPressed();
                return true;


            case R.id.privacy:
                Intent privacyIntent = new Intent(getApplicationContext(), Privacy_Policy_activity.class);
                // CLEAR_TOP reuses an instance of the target already in the task and clears the
                // activities above it.
                privacyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(privacyIntent);
                return true;

            case R.id.change_consent:
                Intent consentIntent = new Intent(getApplicationContext(), ChangeConsent_Activity.class);
                consentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(consentIntent);
                return true;


            case R.id.contact: //Contact
                // A message/rfc822 send with an empty subject and body. When no app can take it,
                // the ActivityNotFoundException is swallowed and the tap does nothing.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("message/rfc822");
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@nightclock.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "");
                i.putExtra(Intent.EXTRA_TEXT, "");
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
                return true;

            case R.id.share: // Share

                // Sharing and rating both go through isOnline; when it is false, only a centered
                // "No Internet Connection.." toast is shown.
                if (isOnline()) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    String shareBody = "Hi! I'm using a Night Clock And Smart Clock for Bedtime Application. Check it out:http://play.google.com/store/apps/details?id=" + getPackageName();

                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(Intent.createChooser(shareIntent, "Share with Friends"));
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                return true;

            case R.id.rate: // Rate
                if (isOnline()) {
                    final String appPackageName = getPackageName();
                    Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName));
                    // NEW_TASK lets the store link open in its own task.
                    rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(rateIntent);
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network, which gives false; a
     * network that is still connecting counts as online.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
}
