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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockWallpapersTest {

    @Test
    public void everyLiveWallpaperOfTheAppDrawsItsClockAndMovesWithTheTime() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        List<ResolveInfo> wallpapers = app.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.getPackageName()), 0);
        assertEquals(9, wallpapers.size());
        for (ResolveInfo wallpaper : wallpapers) {
            String name = wallpaper.serviceInfo.name;
            WallpaperFrame frame = new WallpaperFrame(Class.forName(name).asSubclass(WallpaperService.class), 480, 800);
            int painted = 0;
            for (int y = 0; y < 800; y += 4) {
                for (int x = 0; x < 480; x += 4) {
                    painted += frame.bitmap.getPixel(x, y) != 0 ? 1 : 0;
                }
            }
            assertTrue(name, painted > 120 * 200 / 5);

            // In the next second the second hand (or digit) has moved on.
            Bitmap now = frame.bitmap.copy(Bitmap.Config.ARGB_8888, false);
            Thread.sleep(1050 - System.currentTimeMillis() % 1000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse(name, now.sameAs(frame.bitmap));
        }
    }
}
