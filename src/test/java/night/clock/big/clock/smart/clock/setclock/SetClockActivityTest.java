/*
 * Drives SetClockActivity's eight clock tiles. With a live wallpaper chooser registered in the
 * package manager, a tap marks only that tile and starts ACTION_CHANGE_LIVE_WALLPAPER naming the
 * matching wallpaper service; with activity checking on and no chooser, each tap shows one toast
 * and starts nothing. A shared menu check also runs against the same screen.
 */
package night.clock.big.clock.smart.clock.setclock;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.service.wallpaper.WallpaperService;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import night.clock.big.clock.smart.clock.MenuActions;
import night.clock.big.clock.smart.clock.R;
import night.clock.big.clock.smart.clock.setclock.clockwallpaperservice.ClockWallpaperService;
import night.clock.big.clock.smart.clock.setclock.clockwallpaperservice.ClockWallpaperService_five;
import night.clock.big.clock.smart.clock.setclock.clockwallpaperservice.ClockWallpaperService_four;
import night.clock.big.clock.smart.clock.setclock.clockwallpaperservice.ClockWallpaperService_six;
import night.clock.big.clock.smart.clock.setclock.clockwallpaperservice.ClockWallpaperService_three;
import night.clock.big.clock.smart.clock.setclock.clockwallpaperservice.ClockWallpaperService_two;
import night.clock.big.clock.smart.clock.setclock.clockwallpaperservice.ClockWallpaperservice_seven;
import night.clock.big.clock.smart.clock.setclock.clockwallpaperservice.Clockwallppaerservice_nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetClockActivityTest {

    /**
     * TILES, DONE and WALLPAPERS are parallel by index: tapping tile n should show done mark n and
     * request wallpaper n.
     */
    private static final int[] TILES = {R.id.new_clock_1, R.id.new_clock_2, R.id.new_clock_3, R.id.new_clock_4,
            R.id.new_clock_5, R.id.new_clock_6, R.id.new_clock_7, R.id.new_clock_8};
    private static final int[] DONE = {R.id.img_done1, R.id.img_done2, R.id.img_done3, R.id.img_done4,
            R.id.img_done5, R.id.img_done6, R.id.img_done7, R.id.img_done8};
    private static final Class<?>[] WALLPAPERS = {ClockWallpaperService.class, ClockWallpaperService_two.class,
            ClockWallpaperService_three.class, ClockWallpaperService_four.class, ClockWallpaperService_five.class,
            ClockWallpaperService_six.class, ClockWallpaperservice_seven.class, Clockwallppaerservice_nine.class};

    /**
     * JUnit builds a new test instance per method, so every test gets its own freshly created and
     * resumed screen.
     */
    private final SetClockActivity screen = Robolectric.buildActivity(SetClockActivity.class).setup().get();
    private final ShadowActivity shadow = shadowOf(screen);

    @Test
    public void tappedTileAloneIsMarkedAndItsWallpaperGoesToTheSystemChooser() {
        PackageManager pm = screen.getPackageManager();
        // A chooser activity is registered so the implicit start has something to resolve to.
        ComponentName chooser = new ComponentName("com.android.wallpaper.livepicker", "LiveWallpaperChange");
        shadowOf(pm).addActivityIfNotPresent(chooser);
        IntentFilter filter = new IntentFilter(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        // Implicit activity starts only match filters that include CATEGORY_DEFAULT, so without it
        // the chooser would not resolve.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(pm).addIntentFilterForActivity(chooser, filter);
        for (int n = 0; n < TILES.length; n++) {
            screen.findViewById(TILES[n]).performClick();
            for (int m = 0; m < DONE.length; m++) {
                // Every other mark must be GONE, not INVISIBLE; marks from earlier taps must have
                // been cleared.
                assertEquals(m == n ? View.VISIBLE : View.GONE, screen.findViewById(DONE[m]).getVisibility());
            }
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // tap's request.
            Intent asked = shadow.getNextStartedActivity();
            assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, asked.getAction());
            ComponentName wallpaper = asked.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
            // ComponentName(screen, class) pairs the activity's package with the class name.
            assertEquals(new ComponentName(screen, WALLPAPERS[n]), wallpaper);
            // Resolving it as a wallpaper service shows the component is declared with that
            // action, not just named.
            assertNotNull(pm.resolveService(new Intent(WallpaperService.SERVICE_INTERFACE).setComponent(wallpaper), 0));
        }
    }

    @Test
    public void withoutAChooserEveryTileShowsTheError() {
        // With checking on and no chooser registered, starting the change intent fails instead of
        // being recorded.
        shadowOf(screen.getApplication()).checkActivities(true);
        for (int n = 0; n < TILES.length; n++) {
            int toasts = ShadowToast.shownToastCount();
            screen.findViewById(TILES[n]).performClick();
            // Counting before and after requires exactly one new toast per tap.
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            // Null means no activity start was recorded for this tap.
            assertNull(shadow.getNextStartedActivity());
        }
        // Compared verbatim, so this must match the text the activity shows exactly.
        assertEquals("Eror in Set WallPaper", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuActionsOnlineAndOffline() {
        MenuActions.check(screen);
    }
}
