/*
 * Runs the app's home screen: a one-page clock pager, an adaptive banner ad, four tiles that open
 * the clock-setting, alarm, screen-saver and world-clock screens, and a toolbar menu for consent,
 * sharing, contact, privacy and rating. When ad display is on, a tile tap first tries to show a
 * preloaded interstitial. The tap stores its destination in ad_code, and the interstitial's close
 * callback reads that code to open the screen afterwards, so the tap handlers and the listener
 * share that field. The int ads_const is read once from the pref_ads file in onCreate and decides
 * whether every ad request carries the non-personalized extra. onCreate also starts the
 * lock-screen service and marks it enabled in preferences.
 */
package night.clock.big.clock.smart.clock;

import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import night.clock.big.clock.smart.clock.common.BlackSkyApps_Const;
import night.clock.big.clock.smart.clock.common.ChangeConsent_Activity;
import night.clock.big.clock.smart.clock.common.Privacy_Policy_activity;
import night.clock.big.clock.smart.clock.musicalarm.Activity_Main_Alarm;
import night.clock.big.clock.smart.clock.setclock.SetClockActivity;
import night.clock.big.clock.smart.clock.worldclock.World_ClockActivity;

public class MainActivity extends AppCompatActivity {

    Toolbar animtoolbar;
    RelativeLayout layout;
    SharedPreferences spref;
    /**
     * Read from key ads_const in the pref_ads file, with 0 when the key is missing; 0 gives
     * personalized ad requests and any other value adds the non-personalized extras bundle.
     */
    int ads_const;
    LinearLayout li_change_clock, li_set_alarm, li_screen_saver, li_world_clock;
    /**
     * Receives the item_id, item_name and content_type strings written when the screen-saver tile
     * is used; each write replaces the earlier values under the same three keys.
     */
    Bundle bundle;
    ViewPager clockViewPager;
    Context context;
    private InterstitialAd interstitialAd;
    /**
     * Destination picked by the last tile tap: 1 clock setting, 2 alarm, 3 screen saver, 4 world
     * clock. It stays 0 until a tile is tapped, and onAdClosed opens nothing for 0.
     */
    int ad_code;
    SharedPreferences.Editor myPrefsEditor;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    /**
     * Starts loading the next interstitial into the shared interstitialAd. It is called once at
     * start-up and again after every close, so a fresh ad can be ready for the following tap; a
     * non-zero ads_const adds the non-personalized extras.
     */
    private void requestNewInterstitial() {

        if (ads_const == 0){
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                    .build();
            interstitialAd.loadAd(adRequest);
        }else {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                    .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
                    .build();
            interstitialAd.loadAd(adRequest);
        }

    }

    /**
     * Builds AdMob network extras with npa set to "1", which asks for non-personalized ads; each
     * call returns a new Bundle.
     */
    public Bundle getNonPersonalizedAdsBundle() {

        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;

    }

    //===============Google Banner Ad========================================

    private AdSize getAdSize() {

        // Measures the default display so the banner width can be given in density-independent
        // pixels, which the anchored adaptive size call expects.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // The cast truncates: 1080 px wide at density 2.625 gives 411.43, so 411 dp is passed, and
        // the library picks the banner height for that width in the current orientation.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }

    /**
     * Order matters here: the layout must be set before any findViewById, and ads_const must be
     * read before either ad request is built, because both requests branch on it.
     */
    @SuppressLint("CommitPrefEdits")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        context = this;

        animtoolbar = findViewById(R.id.toolbar);
        setSupportActionBar(animtoolbar);
        // getSupportActionBar returns this toolbar only because it was installed as the action bar
        // on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        spref = getSharedPreferences("pref_ads", MODE_PRIVATE);
        ads_const = spref.getInt("ads_const", 0);

        layout = findViewById(R.id.adView);
        //****************Interstitial ADD ********************************************

        interstitialAd = new InterstitialAd(this);
        // When ad display is off, the interstitial gets no unit id and is never loaded, so
        // isLoaded stays false and every tile opens its screen directly.
        if (BlackSkyApps_Const.isActive_adMob) {
            interstitialAd.setAdUnitId(BlackSkyApps_Const.INTERSTITIAL_AD_PUB_ID);

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Reloads before navigating so the next tap can show an ad; the screen opened
                    // then follows ad_code, which the tile handler set just before calling show.
                    requestNewInterstitial();
                    if (ad_code == 1) {
                        Intent intent = new Intent(MainActivity.this, SetClockActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    if (ad_code == 2) {
                        Intent intent = new Intent(MainActivity.this, Activity_Main_Alarm.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    if (ad_code == 3) {
                        Intent intent = new Intent(MainActivity.this, Main_ScreenSaverActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        bundle.putString("item_id", "2");
                        bundle.putString("item_name", "More_feature");
                        bundle.putString("content_type", "More_feature_2");
                        startActivity(intent);
                    }
                    if (ad_code == 4) {
                        Intent intent = new Intent(MainActivity.this, World_ClockActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
            });

            // First load. Until it completes, taps fall through to direct navigation.
            requestNewInterstitial();
        }

        //==============================Show Banner AD=====================================

        if (BlackSkyApps_Const.isActive_adMob) {
            // Both branches build the same banner; only the request differs, gaining the
            // non-personalized extras when ads_const is not 0.
            if (ads_const == 0) {

                AdView adView = new AdView(this);
                adView.setAdSize(getAdSize());
                adView.setAdUnitId(BlackSkyApps_Const.BANNER_AD_PUB_ID);
                layout.addView(adView);

                AdRequest adRequest = new AdRequest.Builder()
                        .build();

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

        bundle = new Bundle();
        myPrefsEditor = getSharedPreferences(Constants.MY_PREFS_NAME, MODE_PRIVATE).edit();

        // A separate preference file named by a string resource; it holds the lock-screen flag
        // written below.
        sharedPreferences = getSharedPreferences(getResources().getString(R.string.my_shared_prefrences),
                MODE_PRIVATE);
        editor = sharedPreferences.edit();

//Lock Screen
        try {
            // The flag is written only after startService returns. If startService throws
            // IllegalArgumentException, the flag is left as it was and the stack trace is printed.
            startService(new Intent(MainActivity.this, LockScreenService.class));
            editor.putBoolean("isLockScreenEnabled", true);
            editor.apply();
        } catch (IllegalArgumentException ex) {

            ex.printStackTrace();
        }

        li_change_clock = findViewById(R.id.li_change_clock);
        li_set_alarm = findViewById(R.id.li_set_alarm);
        li_screen_saver = findViewById(R.id.li_screen_saver);
        li_world_clock = findViewById(R.id.li_world_clock);

        clockViewPager = findViewById(R.id.clockViewPager);

        // Must run after clockViewPager is found, since the adapter is attached to that view.
        setupViewPager(clockViewPager);

        li_change_clock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Set before show so that onAdClosed, which runs later when the ad is dismissed,
                // opens the clock-setting screen.
                ad_code = 1;

                // A null interstitial or one that has not finished loading means no ad. The screen
                // then opens at once, and FLAG_ACTIVITY_CLEAR_TOP brings back an instance already
                // in the task by closing the activities above it.
                if (interstitialAd == null) {
                    Intent intent = new Intent(MainActivity.this, SetClockActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        Intent intent = new Intent(MainActivity.this, SetClockActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }

            }
        });

        li_set_alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 2 sends the close callback to the alarm screen.
                ad_code = 2;

                if (interstitialAd == null) {
                    Intent intent = new Intent(MainActivity.this, Activity_Main_Alarm.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        Intent intent = new Intent(MainActivity.this, Activity_Main_Alarm.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
            }
        });

        li_screen_saver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 3 sends the close callback to the screen-saver menu; the same three bundle
                // strings are written here and in onAdClosed.
                ad_code = 3;

                if (interstitialAd == null) {
                    Intent intent = new Intent(MainActivity.this, Main_ScreenSaverActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bundle.putString("item_id", "2");
                    bundle.putString("item_name", "More_feature");
                    bundle.putString("content_type", "More_feature_2");
                    startActivity(intent);
                } else {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        Intent intent = new Intent(MainActivity.this, Main_ScreenSaverActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        bundle.putString("item_id", "2");
                        bundle.putString("item_name", "More_feature");
                        bundle.putString("content_type", "More_feature_2");
                        startActivity(intent);
                    }
                }
            }
        });

        li_world_clock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 4 sends the close callback to the world-clock screen.
                ad_code = 4;
                if (interstitialAd == null) {
                    Intent intent = new Intent(MainActivity.this, World_ClockActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        Intent intent = new Intent(MainActivity.this, World_ClockActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
            }
        });

    }

    /**
     * Registers one Clock1Fragment with an empty title before the adapter is attached, so getCount
     * already reports 1 when the pager first asks. An offscreen limit of 1 keeps one page on each
     * side alive, and a single page has no neighbours.
     */
    private void setupViewPager(ViewPager viewPager) {


        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        adapter.addFragment(new Clock1Fragment(), "");

        viewPager.setAdapter(adapter);

        viewPager.setOffscreenPageLimit(1);
    }


    /**
     * Keeps fragments and titles in two parallel lists. addFragment appends to both, so one
     * position indexes a fragment and its title, and getCount uses the fragment list size; a
     * position past the end throws IndexOutOfBoundsException from the list.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

    }

    @Override
    public void onBackPressed() {
        // Also reached from the toolbar up arrow through onOptionsItemSelected; either way this
        // screen is closed.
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

        // Each handled id returns true to consume the tap; any other id goes to the superclass.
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

                // Share and rate both check isOnline first and show a short centered toast instead
                // when there is no network.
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


                // The rfc822 type limits the chooser to mail apps. If none can handle it, the
                // ActivityNotFoundException is dropped and the tap still counts as handled.
                Intent email = new Intent(Intent.ACTION_SEND);
                email.setType("message/rfc822");
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@nightclockapp.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "");
                email.putExtra(Intent.EXTRA_TEXT, "");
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
                    // FLAG_ACTIVITY_NEW_TASK opens the store page in its own task.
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
     * Returns false when getActiveNetworkInfo gives null because no network is active. It returns
     * true while a connection is still being set up, not only once it is up.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

}
