/*
 * Checks under Robolectric that application start leaves the app ready: the running application is
 * an AppController and is published as AppController.context, stored preferences give a snooze
 * length of 5, MobileAds reports itself initialized, and the app-open manager already holds an ad.
 * It then brings an activity to the foreground and expects that held ad to be replaced by a
 * different one.
 */
package night.clock.big.clock.smart.clock.musicalarm;

import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import night.clock.big.clock.smart.clock.Fields;
import night.clock.big.clock.smart.clock.StartHost;
import night.clock.big.clock.smart.clock.common.AppOpenManager;
import night.clock.big.clock.smart.clock.common.Privacy_Policy_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {

    @Test
    public void appStartReadiesStorageAdsAndShowsAppOpenAdInForeground() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppController);
        assertSame(RuntimeEnvironment.getApplication(), AppController.context);
        assertEquals(5, SharedPref.getSnoozeLength());
        // Fields.get returns an Object, hence the cast; a missing flag would fail here with a
        // NullPointerException on unboxing, not with an assertion message.
        assertTrue((Boolean) Fields.get(MobileAds.class, "initialized"));

        // The class itself is passed rather than an instance, so appOpenManager is looked up as a
        // static member of AppController.
        AppOpenManager manager = (AppOpenManager) Fields.get(AppController.class, "appOpenManager");
        Object waitingAd = Fields.get(manager, "appOpenAd");
        // An ad must already be waiting before any activity exists, so it was requested during
        // application start.
        assertNotNull(waitingAd);

        // Coming to the foreground shows the waiting ad; once dismissed it is spent and the next one loads.
        StartHost.installProviders();
        // setup() runs create, start and resume, which brings the app to the foreground.
        Robolectric.buildActivity(Privacy_Policy_activity.class).setup();
        Object nextAd = Fields.get(manager, "appOpenAd");
        assertNotNull(nextAd);
        // assertNotSame compares identity, so this passes only if a new ad object was stored, not
        // if the shown one was kept.
        assertNotSame(waitingAd, nextAd);
    }
}
