/*
 * Renders each live wallpaper service into a WallpaperFrame of a given size and inspects its
 * bitmap: a face is drawn, the picture changes once the wall clock passes a second, the surface is
 * not left locked around a tick, and a resize both keeps the ticking going and redraws for the new
 * size. Native graphics mode makes canvas drawing reach real bitmap pixels, which the pixel counts
 * and sameAs comparisons rely on. Timing mixes real sleeps, so the system clock crosses a second,
 * with idling the main looper, so the posted frames run.
 */
package night.clock.big.clock.smart.clock.setclock;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

import night.clock.big.clock.smart.clock.WallpaperFrame;
import night.clock.big.clock.smart.clock.setclock.clockwallpaperservice.ClockWallpaperService;
import night.clock.big.clock.smart.clock.setclock.clockwallpaperservice.ClockWallpaperService_five;
import night.clock.big.clock.smart.clock.setclock.clockwallpaperservice.ClockWallpaperService_four;
import night.clock.big.clock.smart.clock.setclock.clockwallpaperservice.ClockWallpaperService_six;
import night.clock.big.clock.smart.clock.setclock.clockwallpaperservice.ClockWallpaperService_three;
import night.clock.big.clock.smart.clock.setclock.clockwallpaperservice.ClockWallpaperService_two;
import night.clock.big.clock.smart.clock.setclock.clockwallpaperservice.ClockWallpaperservice_seven;
import night.clock.big.clock.smart.clock.setclock.clockwallpaperservice.Clockwallppaerservice_nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockWallpapersTest {

    /**
     * Eight classes, while the manifest query in the first test expects nine wallpaper services,
     * so the remaining tests cover only these eight.
     */
    private static final Class<?>[] CLOCKS = {ClockWallpaperService.class, ClockWallpaperService_two.class,
            ClockWallpaperService_three.class, ClockWallpaperService_four.class, ClockWallpaperService_five.class,
            ClockWallpaperService_six.class, ClockWallpaperservice_seven.class, Clockwallppaerservice_nine.class};

    @Test
    public void everyLiveWallpaperOfTheAppDrawsItsClockAndMovesWithTheTime() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Limiting the intent to the app's own package returns only the wallpapers this app
        // declares.
        List<ResolveInfo> wallpapers = app.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.getPackageName()), 0);
        assertEquals(9, wallpapers.size());
        for (ResolveInfo wallpaper : wallpapers) {
            String name = wallpaper.serviceInfo.name;
            // asSubclass throws ClassCastException if a declared service is not a
            // WallpaperService.
            WallpaperFrame frame = new WallpaperFrame(Class.forName(name).asSubclass(WallpaperService.class), 480, 800);
            int painted = 0;
            // Every fourth pixel in each direction is sampled: 480 / 4 = 120 columns by 800 / 4 =
            // 200 rows, 24000 samples.
            for (int y = 0; y < 800; y += 4) {
                for (int x = 0; x < 480; x += 4) {
                    // A pixel counts as painted when its ARGB value is nonzero, so only fully
                    // transparent black counts as empty.
                    painted += frame.bitmap.getPixel(x, y) != 0 ? 1 : 0;
                }
            }
            // 120 * 200 / 5 = 4800, so more than a fifth of the samples must be painted; the
            // service name labels a failure.
            assertTrue(name, painted > 120 * 200 / 5);

            // In the next second the second hand (or digit) has moved on.
            Bitmap now = frame.bitmap.copy(Bitmap.Config.ARGB_8888, false);
            nextSecond();
            // now was copied before the tick, so it keeps the old face while frame.bitmap is
            // redrawn.
            assertFalse(name, now.sameAs(frame.bitmap));
        }
    }

    @Test
    public void eachTickPostsTheFrameItDrewAndLeavesTheSurfaceUnlocked() throws Exception {
        for (Class<?> clock : CLOCKS) {
            WallpaperFrame frame = new WallpaperFrame(clock.asSubclass(WallpaperService.class), 480, 800);
            assertFalse(clock.getName(), frame.locked());
            // A fresh ARGB_8888 bitmap is all zeros, so this requires the first frame to be drawn
            // during construction.
            assertFalse(clock.getName(), frame.bitmap.sameAs(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
            nextSecond();
            assertFalse(clock.getName(), frame.locked());
        }
    }

    @Test
    public void afterASizeChangeWhileVisibleTheClockKeepsTicking() throws Exception {
        for (Class<?> clock : CLOCKS) {
            WallpaperFrame frame = new WallpaperFrame(clock.asSubclass(WallpaperService.class), 480, 800);
            // Width and height swap, as on a rotation.
            frame.resize(800, 480);
            Bitmap turned = frame.bitmap.copy(Bitmap.Config.ARGB_8888, false);
            nextSecond();
            assertFalse(clock.getName(), turned.sameAs(frame.bitmap));
        }
    }

    @Test
    public void afterASizeChangeTheFaceIsDrawnForTheNewSize() throws Exception {
        for (Class<?> clock : CLOCKS) {
            WallpaperFrame frame = new WallpaperFrame(clock.asSubclass(WallpaperService.class), 480, 800);
            // Both faces are drawn in the same second, so their hands match.
            Thread.sleep(1050 - System.currentTimeMillis() % 1000);
            // The sleep lands about 50 ms into a new second, leaving the resize and the fresh
            // frame below the same second to draw in.
            frame.resize(800, 600);
            WallpaperFrame fresh = new WallpaperFrame(clock.asSubclass(WallpaperService.class), 800, 600);
            // sameAs needs identical pixels, so the resized face must match one built at 800 x 600
            // from the start.
            assertTrue(clock.getName(), fresh.bitmap.sameAs(frame.bitmap));
        }
    }

    /** Lets the wall clock reach the next second and the main loop run that second's frames. */
    private static void nextSecond() throws InterruptedException {
        // Waking always falls 50 ms past a second boundary: at 12.300 s the sleep is 1050 - 300 =
        // 750 ms, ending at 13.050 s; at 12.999 s it is 51 ms, ending at 13.050 s.
        Thread.sleep(1050 - System.currentTimeMillis() % 1000);
        // Advancing the looper's clock by one second runs callbacks due within it, such as the
        // next tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
