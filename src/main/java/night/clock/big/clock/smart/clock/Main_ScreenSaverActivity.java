/*
 * Shows the screen-saver menu: a medium-rectangle banner ad plus four tiles. Three tiles open
 * screen-saver setup screens, and the fourth asks the system wallpaper picker to preview the
 * digital-clock live wallpaper. Before opening its screen, each setup tile writes an emoji style
 * number into the Constants.MY_PREFS_NAME preference file, the same file on which MainActivity
 * opens an editor. The banner request follows the ads_const rule of the home screen, read from
 * pref_ads at start-up, and the toolbar menu and online check behave as they do there.
 */
package night.clock.big.clock.smart.clock;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import night.clock.big.clock.smart.clock.Digital_Clock.ClockWallpaperServicedigital;
import night.clock.big.clock.smart.clock.common.BlackSkyApps_Const;
import night.clock.big.clock.smart.clock.common.ChangeConsent_Activity;
import night.clock.big.clock.smart.clock.common.Privacy_Policy_activity;
import night.clock.big.clock.smart.clock.edgeclock.Set_EdgeScreensaver;
import night.clock.big.clock.smart.clock.emojiclock.Set_EmojiScreenSaver;
import night.clock.big.clock.smart.clock.screensaver.SetScreenSaverActivity;

public class Main_ScreenSaverActivity extends AppCompatActivity {

    LinearLayout li_sub_screen_saver, li_emoji_clock, li_edge_clock, li_digital_clock;
    Toolbar animtoolbar;
    RelativeLayout layout;
    SharedPreferences spref;
    /**
     * 0, which is also the value when the key is absent, gives a personalized banner request; any
     * other value adds the npa extras.
     */
    int ads_const;
    /**
     * Editor on the Constants.MY_PREFS_NAME file; it is created once in onCreate and reused by all
     * three setup tiles.
     */
    SharedPreferences.Editor editor;
    Bundle bundle;
    Context context;
    /**
     * Returns a new extras bundle with npa set to "1", which asks AdMob for non-personalized ads.
     */
    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    /**
     * The layout is set first so the toolbar, ad container and tiles can be found; ads_const is
     * read before the banner request that depends on it.
     */
    @SuppressLint("CommitPrefEdits")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screensaver);


        context = this;

        animtoolbar = findViewById(R.id.toolbar);
        setSupportActionBar(animtoolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        spref = getSharedPreferences("pref_ads", MODE_PRIVATE);
        ads_const = spref.getInt("ads_const", 0);


        //***********************Google add**************************************************

        layout = findViewById(R.id.adView);

        // Uses the fixed 300x250 dp MEDIUM_RECTANGLE size rather than an adaptive width; no banner
        // is created when ad display is off.
        if (BlackSkyApps_Const.isActive_adMob) {
            if (ads_const == 0) {

                AdView adView = new AdView(this);
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adView.setAdUnitId(BlackSkyApps_Const.BANNER_AD_PUB_ID);
                layout.addView(adView);

                AdRequest adRequest = new AdRequest.Builder()
                        .build();

                adView.loadAd(adRequest);

            } else {


                AdView adView = new AdView(this);
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adView.setAdUnitId(BlackSkyApps_Const.BANNER_AD_PUB_ID);
                layout.addView(adView);

                // Only difference from the branch above: the non-personalized extras are attached
                // to the request.
                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
                        .build();

                adView.loadAd(adRequest);

            }
        }
        // Receives the item strings written by each tile tap; every tap overwrites the same three
        // keys.
        bundle = new Bundle();
//*******************************************************************************************

        SharedPreferences pref = getSharedPreferences(Constants.MY_PREFS_NAME, MODE_PRIVATE);
        editor = pref.edit();

        li_sub_screen_saver = findViewById(R.id.li_sub_screen_saver);
        li_emoji_clock = findViewById(R.id.li_emoji_clock);
        li_edge_clock = findViewById(R.id.li_edge_clock);
        li_digital_clock = findViewById(R.id.li_digital_clock);

        li_sub_screen_saver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Main_ScreenSaverActivity.this, SetScreenSaverActivity.class);
                bundle.putString("item_id", "7");
                bundle.putString("item_name", "Screen_saver");
                bundle.putString("content_type", "Screen_saver_7");
                // Style 3 marks the general screen saver. apply updates the in-memory preferences
                // at once and writes to disk in the background, so the value can already be read
                // when the next activity starts.
                editor.putInt("emoji", 3);
                editor.apply();
                startActivity(intent);
            }
        });

        li_emoji_clock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Main_ScreenSaverActivity.this, Set_EmojiScreenSaver.class);
                bundle.putString("item_id", "8");
                bundle.putString("item_name", "Emoiji_Clock");
                bundle.putString("content_type", "Emoiji_Clock_8");
                // Style 1 marks the emoji clock, written the same way before its setup screen
                // opens.
                editor.putInt("emoji", 1);
                editor.apply();
                startActivity(intent);
            }
        });
        li_edge_clock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Main_ScreenSaverActivity.this, Set_EdgeScreensaver.class);
                bundle.putString("item_id", "9");
                bundle.putString("item_name", "Edge_Clock");
                bundle.putString("content_type", "Edge_Clock_9");
                // Style 2 marks the edge clock.
                editor.putInt("emoji", 2);
                editor.apply();
                startActivity(intent);
            }
        });

        li_digital_clock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the system live-wallpaper preview with ClockWallpaperServicedigital
                // preselected through EXTRA_LIVE_WALLPAPER_COMPONENT; unlike the other tiles, this
                // one writes no emoji style.
                Intent wallpaper = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                wallpaper.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(Main_ScreenSaverActivity.this, ClockWallpaperServicedigital.class));

                try {
                    // resolveActivity returns null when no app handles the wallpaper action, and a
                    // long centered error toast is shown instead; an ActivityNotFoundException
                    // from startActivity is dropped.
                    if (wallpaper.resolveActivity(getPackageManager()) != null) {
                        startActivity(wallpaper);
                    } else {
                        Toast errorToast = Toast.makeText(Main_ScreenSaverActivity.this, "Error in Set Wallpaper", Toast.LENGTH_LONG);
                        errorToast.setGravity(Gravity.CENTER, 0, 0);
                        errorToast.show();
                    }
                } catch (ActivityNotFoundException e) {
                }

            }
        });

    }

//****start toolbar menyo


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Same menu handling as the home screen: each handled id returns true, and any other id
        // goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.change_consent: {
                Intent intent = new Intent(getApplicationContext(), ChangeConsent_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
            }
            case R.id.share: {

                // Share and rate require isOnline; offline taps get a short centered toast
                // instead.
                if (isOnline()) {

                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_TEXT, "Hi! I'm using a Night Clock And Smart Clock for Bedtime Application. Check it out:" + "http://play.google.com/store/apps/details?id=" + getPackageName());
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(Intent.createChooser(i, "Share with Friends"));
                } else {

                    Toast offlineToast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                    offlineToast.setGravity(Gravity.CENTER, 0, 0);
                    offlineToast.show();
                }

                return true;

            }
            case R.id.contact: {


                Intent email = new Intent(Intent.ACTION_SEND);
                email.setType("message/rfc822");
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@nightclockapp.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "");
                email.putExtra(Intent.EXTRA_TEXT, "");
                // If no mail app can take the rfc822 intent, the exception is dropped and the tap
                // still counts as handled.
                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
                return true;
            }
            case R.id.privacy: {
                Intent intent = new Intent(getApplicationContext(), Privacy_Policy_activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
            }

            case R.id.rate:

                if (isOnline()) {
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                    viewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(viewIntent);
                } else {
                    Toast offlineToast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                    offlineToast.setGravity(Gravity.CENTER, 0, 0);
                    offlineToast.show();
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Returns false when no network is active and true while one is connected or still connecting.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    //*****end toolbar menyo

}
