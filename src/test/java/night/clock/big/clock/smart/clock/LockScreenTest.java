/*
 * Tests of the lock screen service and activity. The first test checks that the service opens the
 * saver stored under "emoji" in "myprefs" when the screen turns off and opens LockScreen on
 * unlock, and that after destroy the service opens nothing. The second fixes the clock, checks the
 * digital text, and checks the analog clock by comparing sampled pixels with pixels of its
 * drawables, through eight taps that each move to the next colour and drawable set; a touch on the
 * unlock text finishes the activity. The third checks that the analog clock is invalidated every
 * second until auto-update is turned off.
 */
package night.clock.big.clock.smart.clock;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import night.clock.big.clock.smart.clock.customanalogclockview.CustomAnalogClock;
import night.clock.big.clock.smart.clock.edgeclock.Edge_ScreenSaver_Actvity;
import night.clock.big.clock.smart.clock.emojiclock.Emoji_ScreenSaver_Actvity;
import night.clock.big.clock.smart.clock.screensaver.ScreenSaverActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The analog clock reads the time through Robolectric's clock, so that a test can set it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "night.clock.big.clock.smart.clock.customanalogclockview")
public class LockScreenTest {

    @Test
    public void serviceOpensTheChosenSaverOnScreenOffAndLockScreenOnUnlock() {
        Application app = RuntimeEnvironment.getApplication();
        // Only create() is run, so what the broadcasts start comes from the service's creation
        // alone.
        ServiceController<LockScreenService> service = Robolectric.buildService(LockScreenService.class).create();
        // The stored mode indexes this array: 0 opens nothing, and 1 to 3 open the emoji, edge and
        // plain savers.
        Class<?>[] savers = {null, Emoji_ScreenSaver_Actvity.class, Edge_ScreenSaver_Actvity.class, ScreenSaverActivity.class};
        for (int mode = 0; mode < savers.length; mode++) {
            // commit() writes synchronously, so the receiver reads the new mode when the broadcast
            // arrives.
            app.getSharedPreferences("myprefs", 0).edit().putInt("emoji", mode).commit();
            Intent started = broadcast(app, Intent.ACTION_SCREEN_OFF);
            // Comparing names, null included, lets mode 0 pass only when no activity was started.
            assertEquals(savers[mode] == null ? null : savers[mode].getName(), started == null ? null : started.getComponent().getClassName());
        }
        assertEquals(LockScreen.class.getName(), broadcast(app, Intent.ACTION_USER_PRESENT).getComponent().getClassName());

        service.destroy();
        // Once destroyed, the service's handling of unlock is gone, so no LockScreen starts.
        assertNull(broadcast(app, Intent.ACTION_USER_PRESENT));
    }

    private static Intent broadcast(Application app, String action) {
        app.sendBroadcast(new Intent(action));
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent it returns, so each call sees what the latest
        // broadcast started, or null.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * The text colour on tap n is TEXT_COLORS[n % 7], so the eighth tap wraps back to yellow along
     * with drawable set "1".
     */
    private static final int[] TEXT_COLORS = {Color.YELLOW, Color.RED, Color.MAGENTA, Color.CYAN, Color.BLUE, Color.GREEN, Color.WHITE};

    @Test
    public void lockScreenShowsTheTimeAndEachTapMovesFaceHandsAndTextColourOn() {
        Calendar time = Calendar.getInstance();
        // clear() zeroes every field, milliseconds included, so the set time is exactly 15:40:10
        // local.
        time.clear();
        time.set(1970, Calendar.JANUARY, 1, 15, 40, 10);
        SystemClock.setCurrentTimeMillis(time.getTimeInMillis());
        LockScreen lock = Robolectric.buildActivity(LockScreen.class).setup().get();
        // Five seconds on, the clock reads 3:40:15, the time whose hand angles assertClockShows
        // expects.
        SystemClock.setCurrentTimeMillis(time.getTimeInMillis() + 5000);
        TextClock digital = lock.findViewById(R.id.textClock1);
        assertTrue(digital.getText().toString(), digital.getText().toString().startsWith("3:40"));
        View analog = lock.findViewById(R.id.analog_clock);
        // The empty set name selects the default drawables, new_clock and new_hr_needle and the
        // others, before any tap.
        assertClockShows(analog, "");

        for (int tap = 0; tap < 8; tap++) {
            lock.findViewById(R.id.homeScreenTouch).performClick();
            assertEquals(TEXT_COLORS[tap % 7], digital.getCurrentTextColor());
            assertClockShows(analog, String.valueOf(tap % 7 + 1));
        }

        assertFalse(lock.isFinishing());
        lock.findViewById(R.id.unslideText).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(lock.isFinishing());
    }

    /**
     * At 3:40:15 the hour hand stands a third of the way from 3 to 4 (110 degrees), the minute hand
     * at 241.5 and the second hand at 90; each is sampled past the tip of the shorter hands, and
     * the face near its rim. The set's drawables are new_clock_N and new_hr/mint/sec_needleN.
     */
    private static void assertClockShows(View clock, String set) {
        Bitmap picture = Bitmap.createBitmap(clock.getWidth(), clock.getHeight(), Bitmap.Config.ARGB_8888);
        clock.draw(new Canvas(picture));
        // Each part is compared by exact colour with a pixel of its own drawable: the face at 0
        // degrees and 0.94 of the radius against row 7 of new_clock.
        assertEquals("face " + set, drawn(set.isEmpty() ? "new_clock" : "new_clock_" + set, 7), at(picture, 0, 0.94));
        // At 3:40:15 the hour hand is at (3 + 40.25/60) * 30 = 110.125 degrees, the minute hand at
        // 40.25 * 6 = 241.5 and the second hand at 15 * 6 = 90.
        assertEquals("hour hand " + set, drawn("new_hr_needle" + set, 60), at(picture, 110.125, 0.3));
        assertEquals("minute hand " + set, drawn("new_mint_needle" + set, 30), at(picture, 241.5, 0.6));
        assertEquals("second hand " + set, drawn("new_sec_needle" + set, 20), at(picture, 90, 0.82));
    }

    /** The colour of a drawable at (100, y) on its 200x200 picture: on the bar of a hand. */
    private static int drawn(String name, int y) {
        Application app = RuntimeEnvironment.getApplication();
        // The resource is looked up by name, so the set suffix builds names such as
        // new_sec_needle3.
        return BitmapFactory.decodeResource(app.getResources(), app.getResources().getIdentifier(name, "drawable", app.getPackageName())).getPixel(100, y);
    }

    /** The colour at a clockwise angle from twelve, a fraction of the radius from the centre. */
    private static int at(Bitmap picture, double degrees, double radius) {
        // The width's half serves as both centre coordinates and the radius, so the view is taken
        // to be square. For 200 px and 0.6 at 90 degrees: r = 60, x = 100 + 60 = 160, y = 100.
        double half = picture.getWidth() / 2.0, r = radius * half, a = Math.toRadians(degrees);
        return picture.getPixel((int) (half + r * Math.sin(a)), (int) (half - r * Math.cos(a)));
    }

    @Test
    public void analogClockIsDrawnAgainEverySecondWhileAutoUpdateIsOn() {
        LockScreen lock = Robolectric.buildActivity(LockScreen.class).setup().get();
        View analog = lock.findViewById(R.id.analog_clock);
        for (int second = 0; second < 2; second++) {
            // The flag is cleared before each second, so each pass proves a fresh invalidation.
            shadowOf(analog).clearWasInvalidated();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertTrue(shadowOf(analog).wasInvalidated());
        }
        ((CustomAnalogClock) analog).setAutoUpdate(false);
        shadowOf(analog).clearWasInvalidated();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(shadowOf(analog).wasInvalidated());
    }
}
