/*
 * Tests of the home screen, whose activity is built anew for each test through the field
 * initializer. The first test checks the clock in the view pager, the start of LockScreenService
 * and the stored lock screen flag. For each tile, it then reads the interstitial ad's private
 * request before and after a click, and checks which screen was opened. Menu checks are left to
 * MenuActions.
 */
package night.clock.big.clock.smart.clock;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import night.clock.big.clock.smart.clock.customanalogclockview.CustomAnalogClock;
import night.clock.big.clock.smart.clock.musicalarm.Activity_Main_Alarm;
import night.clock.big.clock.smart.clock.setclock.SetClockActivity;
import night.clock.big.clock.smart.clock.worldclock.World_ClockActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own activity built through
     * setup().
     */
    private final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void homeShowsTheClockStartsTheLockScreenAndEachTileOpensItsScreenAfterTheAd() throws Exception {
        CustomAnalogClock clock = home.findViewById(R.id.clockViewPager).findViewById(R.id.analog_clock1);
        // isShown and a positive width mean the pager's clock was laid out and visible, not just
        // inflated.
        assertTrue(clock.isShown() && clock.getWidth() > 0);
        // Starting the home screen must start LockScreenService and store isLockScreenEnabled as
        // true.
        assertEquals(LockScreenService.class.getName(), shadowOf(home.getApplication()).getNextStartedService().getComponent().getClassName());
        assertTrue(home.getSharedPreferences(home.getString(R.string.my_shared_prefrences), 0).getBoolean("isLockScreenEnabled", false));

        // Tiles and screens pair by index; each click must start the matching activity.
        int[] tiles = {R.id.li_change_clock, R.id.li_set_alarm, R.id.li_screen_saver, R.id.li_world_clock};
        Class<?>[] screens = {SetClockActivity.class, Activity_Main_Alarm.class, Main_ScreenSaverActivity.class, World_ClockActivity.class};
        ShadowActivity shadow = shadowOf(home);
        InterstitialAd interstitial = (InterstitialAd) Fields.get(home, "interstitialAd");
        for (int i = 0; i < tiles.length; i++) {
            // The request is compared by identity, so a new object after the click means the ad
            // was loaded again.
            Object loadedAd = Fields.get(interstitial, "request");
            home.findViewById(tiles[i]).performClick();
            // The ad was shown and closed, and its close opened the screen and loaded the next ad.
            assertNotSame(loadedAd, Fields.get(interstitial, "request"));
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void menuActionsOnlineAndOffline() {
        // The shared menu checks run against this screen's toolbar.
        MenuActions.check(home);
    }
}
