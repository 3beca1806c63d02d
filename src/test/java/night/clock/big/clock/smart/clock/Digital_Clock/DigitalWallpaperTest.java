/*
 * Robolectric tests of the digital clock live wallpaper, which draws into a WallpaperFrame bitmap
 * that the tests read pixel by pixel. Setup builds the frame first, then finds the settings
 * activity through the wallpaper metadata of the service's manifest entry and starts it as the
 * system would. choose() taps settings rows and dialog entries, then runs the main looper so the
 * change has reached the bitmap before pixels(), lit() or edgesClear() measure it. The last test
 * tears the engine and service down in the system's order and checks that no task is left
 * scheduled.
 */
package night.clock.big.clock.smart.clock.Digital_Clock;

import android.app.AlertDialog;
import android.app.WallpaperInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.service.wallpaper.WallpaperService;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import night.clock.big.clock.smart.clock.WallpaperFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes canvas calls paint real pixels, which every pixel count here depends
 * on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// Instrumented, the clock reads Robolectric's time, which stands still between frames.
@Config(instrumentedPackages = "night.clock.big.clock.smart.clock.Digital_Clock")
public class DigitalWallpaperTest {

    private WallpaperFrame frame;
    private PreferenceActivity settings;

    @Before
    public void openWallpaperAndItsSettings() throws Exception {
        // 1080 by 1920 is a portrait screen size; every test reads this frame's bitmap.
        frame = new WallpaperFrame(ClockWallpaperServicedigital.class, 1080, 1920);
        Context app = RuntimeEnvironment.getApplication();
        // GET_META_DATA is needed so WallpaperInfo can read the service's wallpaper metadata;
        // get(0) throws if the manifest declares no matching service.
        ResolveInfo service = app.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE).setClass(app, ClockWallpaperServicedigital.class),
                PackageManager.GET_META_DATA).get(0);
        WallpaperInfo info = new WallpaperInfo(app, service);
        // The settings screen is opened by the component named in the metadata, so a wrong
        // settings class name in the wallpaper XML fails here.
        Intent open = new Intent().setComponent(new ComponentName(info.getPackageName(), info.getSettingsActivity()));
        // asSubclass throws if the named activity is not a PreferenceActivity; setup() runs
        // create, start and resume.
        settings = (PreferenceActivity) Robolectric.buildActivity(
                Class.forName(info.getSettingsActivity()).asSubclass(PreferenceActivity.class), open).setup().get();
    }

    /** Taps the setting at row 'row' of the settings list, then, for a list, its entry 'entry'. */
    private void choose(int row, int entry) {
        ListView list = settings.getListView();
        // getChildAt takes the row's laid-out view, so only rows visible on the list can be tapped
        // this way; the tests use rows 0 to 4.
        list.performItemClick(list.getChildAt(row), row, row);
        if (entry >= 0) {
            // The ListPreference's dialog is shown only after the main looper runs, so the latest
            // dialog is read after idling.
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // entry is a position in the preference's entry list; a negative entry marks a row
            // with no dialog, such as a checkbox.
            dialog.getListView().performItemClick(null, entry, entry);
        }
        // Runs tasks due within 200 ms, so work posted by the change has run before the bitmap is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private int pixels(int color) {
        int count = 0;
        for (int y = 0; y < frame.bitmap.getHeight(); y++) {
            for (int x = 0; x < frame.bitmap.getWidth(); x++) {
                // Only exact ARGB matches count, so antialiased text edges are left out and the
                // count is a lower bound of the coloured area.
                if (frame.bitmap.getPixel(x, y) == color) {
                    count++;
                }
            }
        }
        return count;
    }

    private int lit() {
        // The top-left pixel is taken as background; at 1080x1920 that is 2,073,600 pixels minus
        // those matching it.
        return frame.bitmap.getWidth() * frame.bitmap.getHeight() - pixels(frame.bitmap.getPixel(0, 0));
    }

    @Test
    public void chosenColoursDrawTheNextFrame() {
        assertEquals(0xFF111111, frame.bitmap.getPixel(0, 0));
        assertTrue(pixels(0xFF00AB47) > 0);

        // Row 2, entry 1 picks a text colour and row 3, entry 7 a background; the toasts confirm
        // each choice landed.
        choose(2, 1);
        assertEquals("Color Selected", ShadowToast.getTextOfLatestToast());
        choose(3, 7);
        assertEquals("Background Selected", ShadowToast.getTextOfLatestToast());
        assertEquals(0xFF0D1B4C, frame.bitmap.getPixel(0, 0));
        assertTrue(pixels(0xFFFF1744) > 0);
        // No pixel of the former text colour remains, so the whole clock was redrawn and not only
        // the changed digits.
        assertEquals(0, pixels(0xFF00AB47));

        // Opened again, the screen reads the stored int colours back as the chosen entries.
        settings = Robolectric.buildActivity(SettingsActivitynew.class).setup().get();
        // The stored values are ints, and the new screen must show them as these #AARRGGBB strings
        // to match its entries.
        assertEquals("#FFFF1744", ((ListPreference) settings.findPreference("selectColor")).getValue());
        assertEquals("#FF0D1B4C", ((ListPreference) settings.findPreference("selectBackground")).getValue());
    }

    /** Nothing is drawn in the first and last columns: the text is not cut off at either edge. */
    private boolean edgesClear() {
        int background = frame.bitmap.getPixel(0, 0);
        for (int y = 0; y < frame.bitmap.getHeight(); y++) {
            // Every row of the first and last columns is compared; one non-background pixel means
            // the text reaches an edge.
            if (frame.bitmap.getPixel(0, y) != background || frame.bitmap.getPixel(frame.bitmap.getWidth() - 1, y) != background) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void dateSecondsAndFontSettingsChangeTheNextFrame() {
        int withSeconds = lit();
        assertTrue(edgesClear());
        // Row 0 is toggled without a dialog; turning seconds off must light fewer pixels, and row
        // 1 then drops the date likewise.
        choose(0, -1);
        int withoutSeconds = lit();
        assertTrue(withoutSeconds < withSeconds);
        choose(1, -1);
        int withoutDate = lit();
        assertTrue(withoutDate < withoutSeconds);

        // The copy keeps the earlier frame for comparison even if frame.bitmap is redrawn in
        // place.
        Bitmap before = frame.bitmap.copy(Bitmap.Config.ARGB_8888, false);
        // Row 4, entry 4 stores the theme as "d", and the frame must differ afterwards.
        choose(4, 4);
        assertEquals("d", settings.getPreferenceManager().getSharedPreferences().getString("theme", ""));
        assertTrue(!before.sameAs(frame.bitmap));
        int otherFontWithoutSeconds = lit();
        // Toggling row 0 again turns seconds back on, so the other font must light more pixels and
        // still clear both edges.
        choose(0, -1);
        assertTrue(lit() > otherFontWithoutSeconds);
        assertTrue(edgesClear());
    }

    @Test
    public void removedWallpaperLeavesNothingRunning() {
        // Teardown follows the system's order: hidden, surface gone, engine destroyed, then the
        // service.
        frame.engine.onVisibilityChanged(false);
        frame.engine.onSurfaceDestroyed(frame.engine.getSurfaceHolder());
        frame.engine.onDestroy();
        frame.service.onDestroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Duration.ZERO here means the main looper has no task left, after ten seconds in which
        // any delayed task would have run.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
