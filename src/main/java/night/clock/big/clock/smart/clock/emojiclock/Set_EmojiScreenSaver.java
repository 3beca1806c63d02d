/*
 * Settings screen where tapping one of eight emoji tiles stores a code from 30 to 37 under
 * Constants.EMOJI_VALUE in the shared preferences that the screen saver reads. onCreate sets up
 * the toolbar and, when ads are active, preloads an interstitial and adds an adaptive banner,
 * choosing personalized or non-personalized requests from ads_const. Back, and the toolbar Up
 * button, show the interstitial if it has loaded; closing it preloads the next one and finishes
 * the activity. The options menu opens the consent and privacy screens, a store page, a share
 * chooser or a mail chooser; rate and share first check isOnline.
 */
package night.clock.big.clock.smart.clock.emojiclock;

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

public class Set_EmojiScreenSaver extends AppCompatActivity {

    private SharedPreferences sharedPreferences;
    /**
     * One editor is created in onCreate and shared by all eight listeners; each apply writes the
     * change to memory at once and to disk in the background.
     */
    private SharedPreferences.Editor editor;
    private RelativeLayout emoji1,emoji2,emoji3,emoji4,emoji5,emoji6,emoji7,emoji8;
    Toolbar animtoolbar;
    Context context;

    /**
     * Read from "pref_ads": 0 sends plain ad requests, any other value adds the non-personalized
     * extras.
     */
    int ads_const;
    RelativeLayout layout;
    SharedPreferences spref;

    /**
     * Always created in onCreate, but it gets a unit id, a listener and load requests only when
     * ads are active; otherwise isLoaded stays false and back simply finishes.
     */
    private InterstitialAd interstitialAd;

    /**
     * Loads the next interstitial, adding the non-personalized extras when ads_const is not 0, so
     * it can be shown on a later back press.
     */
    private void requestNewInterstitial() {
        if(ads_const == 0){
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                    .build();

            interstitialAd.loadAd(adRequest);
        }
        else{
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                    .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
                    .build();
            interstitialAd.loadAd(adRequest);
        }

    }

    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixel width over density gives the width in dp, e.g. 1440 px at density 3.5 gives 411.4,
        // truncated to 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_emoji_screen_saver);
        context = Set_EmojiScreenSaver.this;
        animtoolbar = findViewById(R.id.toolbar);
        setSupportActionBar(animtoolbar);
        // getSupportActionBar is not null here because setSupportActionBar was just called with
        // the layout's toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        spref = getSharedPreferences("pref_ads", Context.MODE_PRIVATE);
        ads_const = spref.getInt("ads_const", 0);
        layout = findViewById(R.id.adView);
        interstitialAd = new InterstitialAd(this);
        if (BlackSkyApps_Const.isActive_adMob) {
            interstitialAd.setAdUnitId(BlackSkyApps_Const.INTERSTITIAL_AD_PUB_ID);
            // Closing the ad preloads the next one and then finishes, which completes the back
            // navigation that showed the ad.
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                    finish();
                }
            });
            // Preloads at start-up so that an ad may be ready by the time the user presses back.
            requestNewInterstitial();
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
        // Must use the same preferences name as Emoji_ScreenSaver_Actvity, or the chosen emoji is
        // never seen there.
        sharedPreferences = getSharedPreferences(getResources().getString(R.string.my_shared_prefrences), MODE_PRIVATE);

        editor = sharedPreferences.edit();

        emoji1 = findViewById(R.id.emoji1);
        emoji2 = findViewById(R.id.emoji2);
        emoji3 = findViewById(R.id.emoji3);
        emoji4 = findViewById(R.id.emoji4);
        emoji5 = findViewById(R.id.emoji5);
        emoji6 = findViewById(R.id.emoji6);
        emoji7 = findViewById(R.id.emoji7);
        emoji8 = findViewById(R.id.emoji8);

        emoji1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tile stores its own code (emoji1 = 30 up to emoji8 = 37); these must match
                // the mapping in Emoji_ScreenSaver_Actvity.showChosenEmoji, so changing one side
                // requires changing the other.
                editor.putInt(Constants.EMOJI_VALUE, 30);
                editor.apply();
                Toast toast = Toast.makeText(Set_EmojiScreenSaver.this, "Emoji1  Sets Successfully", Toast.LENGTH_LONG);
                // Centers the confirmation toast instead of showing it at its default position
                // near the bottom.
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
            }
        });

        emoji2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putInt(Constants.EMOJI_VALUE, 31);
                editor.apply();
                Toast toast = Toast.makeText(Set_EmojiScreenSaver.this, "Emoji2 Sets Successfully", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
            }
        });

        emoji3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                editor.putInt(Constants.EMOJI_VALUE, 32);
                editor.apply();
                Toast toast = Toast.makeText(Set_EmojiScreenSaver.this, "Emoji3  Sets Successfully", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
            }
        });

        emoji4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                editor.putInt(Constants.EMOJI_VALUE, 33);
                editor.apply();
                Toast toast = Toast.makeText(Set_EmojiScreenSaver.this, "Emoji4  Sets Successfully", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
            }
        });
        emoji5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                editor.putInt(Constants.EMOJI_VALUE, 34);
                editor.apply();
                Toast toast = Toast.makeText(Set_EmojiScreenSaver.this, "Emoji5  Sets Successfully", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
            }
        });
        emoji6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                editor.putInt(Constants.EMOJI_VALUE, 35);
                editor.apply();
                Toast toast = Toast.makeText(Set_EmojiScreenSaver.this, "Emoji6  Sets Successfully", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
            }
        });
        emoji7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                editor.putInt(Constants.EMOJI_VALUE, 36);
                editor.apply();
                Toast toast = Toast.makeText(Set_EmojiScreenSaver.this, "Emoji7  Sets Successfully", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
            }
        });
        emoji8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                editor.putInt(Constants.EMOJI_VALUE, 37);
                editor.apply();
                Toast toast = Toast.makeText(Set_EmojiScreenSaver.this, "Emoji8  Sets Successfully", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
            }
        });

    }


    /**
     * There are three paths: with no ad object, or no loaded ad, the activity finishes at once;
     * with a loaded ad, finishing waits for onAdClosed.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd == null) {
            finish();
        }
        else if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        else{
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up is routed through onBackPressed so that it follows the same ad-then-finish
                // path as the back button.
                onBackPressed();
                return true;
            case R.id.change_consent:
                Intent consentIntent = new Intent(getApplicationContext(),ChangeConsent_Activity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target activity
                // forward and clears the activities above it in the task.
                consentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(consentIntent);
                return true;
            case R.id.privacy:
                Intent privacyIntent = new Intent(getApplicationContext(),Privacy_Policy_activity.class);
                privacyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(privacyIntent);
                return true;
            case R.id.rate:
                // Rate opens the store page for this app's package name with ACTION_VIEW; NEW_TASK
                // starts it in its own task. With no connection it shows a toast instead.
                if(isOnline())
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                else
                {
                    Toast toast=Toast.makeText(getApplicationContext(),"No Internet Connection..", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                }
                return true;
            case R.id.share:
                if(isOnline())
                {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // The share text ends with the store page for getPackageName(), so it follows
                    // the installed package.
                    String shareBody = "Hi! I'm using a Night Clock And Smart Clock for Bedtime Application. Check it out:http://play.google.com/store/apps/details?id="
                            + getPackageName();
                    intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(Intent.createChooser(intent,"Share with Friends"));
                }
                else
                {
                    Toast toast=Toast.makeText(getApplicationContext(),"No Internet Connection..", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                }
                return true;
            case R.id.contact:
                Intent i = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type lets mail apps answer the chooser; the subject and body
                // start empty.
                i.setType("message/rfc822");
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@developer.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "");
                i.putExtra(Intent.EXTRA_TEXT, "");
                // If no app can handle the mail intent, the exception is caught and nothing else
                // happens, so the menu item has no visible effect.
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    // no e-mail client installed
                }
                return true;
            default:
                // Items not handled above go to the superclass, which returns false for unknown
                // items.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns true when there is an active network that is connected or still connecting; no
     * active network (null) returns false. A connection still being set up counts as online.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
