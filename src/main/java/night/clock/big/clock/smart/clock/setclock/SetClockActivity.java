/*
 * Shows eight clock tiles; tapping one shows that tile's check image, hides the other seven, and
 * asks the system live-wallpaper picker to preview one specific wallpaper service. When the
 * isActive_adMob flag is on, onCreate also loads an adaptive banner into the adView container,
 * choosing a plain or non-personalized request from the "ads_const" value stored in "pref_ads".
 * The toolbar menu handles the up arrow, sharing and rating (both allowed only when isOnline
 * reports a network), a mail chooser, and opening the privacy and consent screens. getAdSize
 * supplies the banner width in dp that onCreate passes to each AdView before loading.
 */
package night.clock.big.clock.smart.clock.setclock;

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
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import night.clock.big.clock.smart.clock.R;
import night.clock.big.clock.smart.clock.common.BlackSkyApps_Const;
import night.clock.big.clock.smart.clock.common.ChangeConsent_Activity;
import night.clock.big.clock.smart.clock.common.Privacy_Policy_activity;
import night.clock.big.clock.smart.clock.setclock.clockwallpaperservice.ClockWallpaperService;
import night.clock.big.clock.smart.clock.setclock.clockwallpaperservice.ClockWallpaperService_five;
import night.clock.big.clock.smart.clock.setclock.clockwallpaperservice.ClockWallpaperService_four;
import night.clock.big.clock.smart.clock.setclock.clockwallpaperservice.ClockWallpaperService_six;
import night.clock.big.clock.smart.clock.setclock.clockwallpaperservice.ClockWallpaperService_three;
import night.clock.big.clock.smart.clock.setclock.clockwallpaperservice.ClockWallpaperService_two;
import night.clock.big.clock.smart.clock.setclock.clockwallpaperservice.ClockWallpaperservice_seven;
import night.clock.big.clock.smart.clock.setclock.clockwallpaperservice.Clockwallppaerservice_nine;

/**
 * The chosen tile is shown only through the check images' visibility; nothing in this class writes
 * that choice to preferences.
 */
public class SetClockActivity extends AppCompatActivity {


    Toolbar animtoolbar;

    Context context;
    /**
     * The eight tappable tiles; onCreate binds each one to exactly one wallpaper service class.
     */
    LinearLayout new_clock_1, new_clock_2, new_clock_3, new_clock_4, new_clock_5, new_clock_6, new_clock_7, new_clock_8;
    /**
     * Check marks for the tiles; after any tile click, only that tile's mark is VISIBLE and the
     * other seven are GONE.
     */
    ImageView img_done1, img_done2, img_done3, img_done4, img_done5, img_done6, img_done7, img_done8;
    ImageView img_non_done1, img_non_done2, img_non_done3, img_non_done4, img_non_done5, img_non_done6, img_non_done7, img_non_done8;
    /**
     * Opened in onCreate under the name held in R.string.my_shared_prefrences.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor prefsEditor;
    /**
     * Read from "pref_ads" in onCreate, defaulting to 0 when the key is absent; 0 selects the
     * plain ad request and any other value selects the non-personalized one.
     */
    int ads_const;
    SharedPreferences spref;
    /**
     * Empty container in the layout; the banner AdView is created in code and added here.
     */
    RelativeLayout layout;

    // Extras that ask AdMob for non-personalized ads
    public Bundle getNonPersonalizedAdsBundle() {
        // The key "npa" with value "1" travels as network extras for AdMobAdapter and is used only
        // in the branch where ads_const is not 0.
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below, since lookups return null
        // until the views exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setclock);
        context = this;

        animtoolbar = findViewById(R.id.toolbar);
        setSupportActionBar(animtoolbar);

        // getSupportActionBar returns the toolbar only because setSupportActionBar ran just
        // before; the up arrow enabled here arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        spref = getSharedPreferences("pref_ads", MODE_PRIVATE);
        ads_const = spref.getInt("ads_const", 0);
        layout = findViewById(R.id.adView);
        // When the flag is off, no AdView is created and the container stays empty.
        if (BlackSkyApps_Const.isActive_adMob){
            if (ads_const == 0) {
                // The AdView is built in code so its size can come from the current display width;
                // size and ad unit id are set before loadAd is called.
                final AdView adView = new AdView(this);
                adView.setAdSize(getAdSize());
                adView.setAdUnitId(BlackSkyApps_Const.BANNER_AD_PUB_ID);
                layout.addView(adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            } else {
                final AdView adView = new AdView(this);
                adView.setAdSize(getAdSize());
                adView.setAdUnitId(BlackSkyApps_Const.BANNER_AD_PUB_ID);
                layout.addView(adView);
                // Same banner as the branch above, but the request carries the non-personalized
                // extras bundle.
                AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class,getNonPersonalizedAdsBundle()).build();
                adView.loadAd(adRequest);

            }
        }


        // The editor is taken once here and kept in a field alongside the preferences.
        sharedPreferences = getSharedPreferences(getResources().getString(R.string.my_shared_prefrences), MODE_PRIVATE);
        prefsEditor = sharedPreferences.edit();

        new_clock_1 = findViewById(R.id.new_clock_1);
        new_clock_2 = findViewById(R.id.new_clock_2);
        new_clock_3 = findViewById(R.id.new_clock_3);
        new_clock_4 = findViewById(R.id.new_clock_4);
        new_clock_5 = findViewById(R.id.new_clock_5);
        new_clock_6 = findViewById(R.id.new_clock_6);
        new_clock_7 = findViewById(R.id.new_clock_7);
        new_clock_8 = findViewById(R.id.new_clock_8);

        img_done1 = findViewById(R.id.img_done1);
        img_done2 = findViewById(R.id.img_done2);
        img_done3 = findViewById(R.id.img_done3);
        img_done4 = findViewById(R.id.img_done4);
        img_done5 = findViewById(R.id.img_done5);
        img_done6 = findViewById(R.id.img_done6);
        img_done7 = findViewById(R.id.img_done7);
        img_done8 = findViewById(R.id.img_done8);

        img_non_done1 = findViewById(R.id.img_non_done1);
        img_non_done2 = findViewById(R.id.img_non_done2);
        img_non_done3 = findViewById(R.id.img_non_done3);
        img_non_done4 = findViewById(R.id.img_non_done4);
        img_non_done5 = findViewById(R.id.img_non_done5);
        img_non_done6 = findViewById(R.id.img_non_done6);
        img_non_done7 = findViewById(R.id.img_non_done7);
        img_non_done8 = findViewById(R.id.img_non_done8);


        // All eight listeners follow one pattern: update the check marks, then build a
        // live-wallpaper change intent naming a service class; for example tile 1 targets
        // ClockWallpaperService.
        new_clock_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The mark is set before the picker opens, so it stays visible even if the user
                // backs out of the preview without applying it.
                img_done1.setVisibility(View.VISIBLE);

                img_done2.setVisibility(View.GONE);
                img_done3.setVisibility(View.GONE);
                img_done4.setVisibility(View.GONE);
                img_done5.setVisibility(View.GONE);
                img_done6.setVisibility(View.GONE);
                img_done7.setVisibility(View.GONE);
                img_done8.setVisibility(View.GONE);

                // ACTION_CHANGE_LIVE_WALLPAPER with EXTRA_LIVE_WALLPAPER_COMPONENT asks the system
                // to open the preview for that one service directly instead of a list of
                // wallpapers.
                Intent p = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                p.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(getApplicationContext(), ClockWallpaperService.class));
                // resolveActivity returns null when no installed activity handles the action, so
                // the centered toast is shown instead of calling startActivity; this tile has no
                // try block around the launch.
                if (p.resolveActivity(getPackageManager()) != null) {
                    startActivity(p);
                } else {
                    Toast toast = Toast.makeText(SetClockActivity.this, "Eror in Set WallPaper", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

            }
        });

        new_clock_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_done2.setVisibility(View.VISIBLE);

                img_done1.setVisibility(View.GONE);
                img_done3.setVisibility(View.GONE);
                img_done4.setVisibility(View.GONE);
                img_done5.setVisibility(View.GONE);
                img_done6.setVisibility(View.GONE);
                img_done7.setVisibility(View.GONE);
                img_done8.setVisibility(View.GONE);

                Intent p = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                p.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(getApplicationContext(), ClockWallpaperService_two.class));

                // Besides the resolveActivity check, the try catches ActivityNotFoundException if
                // the launch still fails; that path only prints the stack trace and shows no
                // toast.
                try {
                    if (p.resolveActivity(getPackageManager()) != null) {
                        startActivity(p);
                    } else {
                        Toast toast = Toast.makeText(SetClockActivity.this, "Eror in Set WallPaper", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            }
        });

        new_clock_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_done3.setVisibility(View.VISIBLE);

                img_done1.setVisibility(View.GONE);
                img_done2.setVisibility(View.GONE);
                img_done4.setVisibility(View.GONE);
                img_done5.setVisibility(View.GONE);
                img_done6.setVisibility(View.GONE);
                img_done7.setVisibility(View.GONE);
                img_done8.setVisibility(View.GONE);

                Intent p = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                // Tile 3 targets ClockWallpaperService_three, with the same check-then-catch
                // handling as tile 2.
                p.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(getApplicationContext(), ClockWallpaperService_three.class));
                try {
                    if (p.resolveActivity(getPackageManager()) != null) {
                        startActivity(p);
                    } else {
                        Toast toast = Toast.makeText(SetClockActivity.this, "Eror in Set WallPaper", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            }
        });

        new_clock_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_done4.setVisibility(View.VISIBLE);

                img_done2.setVisibility(View.GONE);
                img_done3.setVisibility(View.GONE);
                img_done1.setVisibility(View.GONE);
                img_done5.setVisibility(View.GONE);
                img_done6.setVisibility(View.GONE);
                img_done7.setVisibility(View.GONE);
                img_done8.setVisibility(View.GONE);

                Intent p = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                // Tile 4 targets ClockWallpaperService_four.
                p.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(getApplicationContext(), ClockWallpaperService_four.class));
                try {
                    if (p.resolveActivity(getPackageManager()) != null) {
                        startActivity(p);
                    } else {
                        Toast toast = Toast.makeText(SetClockActivity.this, "Eror in Set WallPaper", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            }
        });

        new_clock_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_done5.setVisibility(View.VISIBLE);

                img_done2.setVisibility(View.GONE);
                img_done3.setVisibility(View.GONE);
                img_done4.setVisibility(View.GONE);
                img_done1.setVisibility(View.GONE);
                img_done6.setVisibility(View.GONE);
                img_done7.setVisibility(View.GONE);
                img_done8.setVisibility(View.GONE);

                Intent p = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                p.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(getApplicationContext(), ClockWallpaperService_five.class));
                // Tile 5 skips the resolveActivity check and launches directly; a missing handler
                // raises ActivityNotFoundException, and the catch shows the same centered toast
                // the other tiles show on their null branch.
                try {
                    startActivity(p);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Toast toast = Toast.makeText(SetClockActivity.this, "Eror in Set WallPaper", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

            }
        });

        new_clock_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_done6.setVisibility(View.VISIBLE);

                img_done2.setVisibility(View.GONE);
                img_done3.setVisibility(View.GONE);
                img_done4.setVisibility(View.GONE);
                img_done5.setVisibility(View.GONE);
                img_done1.setVisibility(View.GONE);
                img_done7.setVisibility(View.GONE);
                img_done8.setVisibility(View.GONE);

                Intent p = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                // Tile 6 targets ClockWallpaperService_six.
                p.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(getApplicationContext(), ClockWallpaperService_six.class));
                try {
                    if (p.resolveActivity(getPackageManager()) != null) {
                        startActivity(p);
                    } else {
                        Toast toast = Toast.makeText(SetClockActivity.this, "Eror in Set WallPaper", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            }
        });

        new_clock_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_done7.setVisibility(View.VISIBLE);

                img_done2.setVisibility(View.GONE);
                img_done3.setVisibility(View.GONE);
                img_done4.setVisibility(View.GONE);
                img_done5.setVisibility(View.GONE);
                img_done6.setVisibility(View.GONE);
                img_done1.setVisibility(View.GONE);
                img_done8.setVisibility(View.GONE);

                Intent p = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                // Tile 7 targets ClockWallpaperservice_seven.
                p.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(getApplicationContext(), ClockWallpaperservice_seven.class));
                try {
                    if (p.resolveActivity(getPackageManager()) != null) {
                        startActivity(p);
                    } else {
                        Toast toast = Toast.makeText(SetClockActivity.this, "Eror in Set WallPaper", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            }
        });

        new_clock_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_done8.setVisibility(View.VISIBLE);

                img_done2.setVisibility(View.GONE);
                img_done3.setVisibility(View.GONE);
                img_done4.setVisibility(View.GONE);
                img_done5.setVisibility(View.GONE);
                img_done6.setVisibility(View.GONE);
                img_done7.setVisibility(View.GONE);
                img_done1.setVisibility(View.GONE);

                Intent p = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                // Tile 8 is paired with Clockwallppaerservice_nine; the pairing is by the class
                // passed here, not by any number in the tile's name.
                p.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(getApplicationContext(), Clockwallppaerservice_nine.class));
                try {
                    if (p.resolveActivity(getPackageManager()) != null) {
                        startActivity(p);
                    } else {
                        Toast toast = Toast.makeText(SetClockActivity.this, "Eror in Set WallPaper", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Also reached from the toolbar up arrow through onOptionsItemSelected, so both paths
        // close this screen the same way.
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_main supplies the share, rate, contact, privacy and change_consent items handled in
        // onOptionsItemSelected; returning true makes the menu show.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Sent by the up arrow enabled in onCreate, and routed through onBackPressed so both
            // exits behave alike.
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.share:
                // Share runs only when isOnline is true; otherwise a short centered toast appears,
                // and the item is still reported as handled by returning true.
                if (isOnline()) {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // The message ends with a store listing address built from getPackageName, so
                    // it names whichever package is actually installed.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi! I'm using a Night Clock And Smart Clock for Bedtime Application. Check it out:"
                            + "http://play.google.com/store/apps/details?id=" + getPackageName());
                    sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // createChooser makes the system show the app picker on every share rather
                    // than reusing a default app.
                    startActivity(Intent.createChooser(sendIntent, "Share with Friends"));
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                return true;

            case R.id.rate:
                // Rate uses the same online check and offline toast as share.
                if (isOnline()) {
                    Intent rateintent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                    rateintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // FLAG_ACTIVITY_NEW_TASK lets the store or browser open in its own task
                    // instead of on top of this activity's task.
                    rateintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(rateintent);
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                return true;
            case R.id.contact:
                Intent i = new Intent(Intent.ACTION_SEND);
                // The "message/rfc822" type narrows the chooser to apps that handle email; the
                // recipient is preset and the subject and body start empty.
                i.setType("message/rfc822");
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "");
                i.putExtra(Intent.EXTRA_TEXT, "");
                // If no app can take the mail intent, ActivityNotFoundException is caught with no
                // message and the item still returns true.
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
                return true;

            case R.id.privacy:
                Intent pv = new Intent(getApplicationContext(), Privacy_Policy_activity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if the privacy screen is already in this task, the
                // activities above it are closed and it is brought forward instead of a second
                // copy being stacked.
                pv.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(pv);
                return true;
            case R.id.change_consent:
                // Opens the consent screen with the same CLEAR_TOP handling as the privacy item.
                Intent cc = new Intent(getApplicationContext(), ChangeConsent_Activity.class);
                cc.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(cc);
                return true;

            default:
                // Ids not listed above go to the superclass, which returns false for items it does
                // not handle.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns true when an active network exists and is connected or connecting; a null result
     * from getActiveNetworkInfo, such as with no network at all, gives false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }
    /**
     * Converts the screen width from pixels to dp and asks the ads library for an anchored
     * adaptive banner sized for the current orientation.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Dividing by density turns pixels into dp, and the cast drops the fraction; for example
        // 1080 pixels at density 2.625 gives 411.43, passed on as 411.
        int adWidth = (int) (widthPixels / density);

        // The library chooses the banner height for this width; onCreate sets the result on the
        // AdView before the ad request is loaded.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
