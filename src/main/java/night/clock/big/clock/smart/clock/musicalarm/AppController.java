/*
 * Initializes shared state when the app process starts. It publishes the application context
 * through a static field that AlarmScheduler reads for resources and toasts, prepares SharedPref
 * storage, starts the Mobile Ads SDK and creates the app-open ad manager.
 */
package night.clock.big.clock.smart.clock.musicalarm;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import night.clock.big.clock.smart.clock.common.AppOpenManager;

public class AppController extends Application {

    /*
     * Application context
     */
    public static Context context;
    /*
     * App open manager
     */
    private static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that code run afterwards can read AppController.context.
        context = getApplicationContext();
        // Storage init
        SharedPref.init(this);

        // Initialize AdMob SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // App open AdManager
        appOpenManager = new AppOpenManager(AppController.this);

    }

}
