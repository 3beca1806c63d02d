/*
 * Tests of the screen saver menu, its three setup screens and the three savers. Each menu tile
 * stores the saver mode under "emoji" in "myprefs" and opens its setup screen; the digital tile
 * either toasts or opens the live wallpaper chooser, depending on whether any activity handles
 * that intent. The saver tests pick a choice on a setup screen, post a sticky battery broadcast
 * and open the saver, then check the battery display and the chosen colour or emoji, which appears
 * only at three seconds. Wake lock and time display checks follow.
 */
package night.clock.big.clock.smart.clock;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import night.clock.big.clock.smart.clock.Digital_Clock.ClockWallpaperServicedigital;
import night.clock.big.clock.smart.clock.edgeclock.Edge_ScreenSaver_Actvity;
import night.clock.big.clock.smart.clock.edgeclock.Set_EdgeScreensaver;
import night.clock.big.clock.smart.clock.emojiclock.Emoji_ScreenSaver_Actvity;
import night.clock.big.clock.smart.clock.emojiclock.Set_EmojiScreenSaver;
import night.clock.big.clock.smart.clock.screensaver.ScreenSaverActivity;
import night.clock.big.clock.smart.clock.screensaver.SetScreenSaverActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreenSaversTest {

    @Test
    public void menuTilesStoreTheModeAndOpenTheSetupScreensOrTheWallpaperChooser() {
        Activity menu = Robolectric.buildActivity(Main_ScreenSaverActivity.class).setup().get();
        int[] tiles = {R.id.li_sub_screen_saver, R.id.li_emoji_clock, R.id.li_edge_clock};
        // Mode 3 is the plain saver, 1 the emoji and 2 the edge, matching the setup screens
        // opened.
        int[] modes = {3, 1, 2};
        Class<?>[] screens = {SetScreenSaverActivity.class, Set_EmojiScreenSaver.class, Set_EdgeScreensaver.class};
        for (int i = 0; i < tiles.length; i++) {
            menu.findViewById(tiles[i]).performClick();
            assertEquals(modes[i], menu.getSharedPreferences("myprefs", 0).getInt("emoji", 0));
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }

        // With nothing resolving ACTION_CHANGE_LIVE_WALLPAPER, the tile shows its error toast.
        menu.findViewById(R.id.li_digital_clock).performClick();
        assertEquals("Error in Set Wallpaper", ShadowToast.getTextOfLatestToast());
        Intent chooser = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "android";
        info.activityInfo.name = "WallpaperChooser";
        // Registering a handler for the chooser intent makes the second click start it.
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(chooser, info);
        menu.findViewById(R.id.li_digital_clock).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.getAction());
        // The intent names the digital clock service as the live wallpaper to offer.
        assertEquals(new ComponentName(menu, ClockWallpaperServicedigital.class),
                started.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    /** Taps a tile of a setup screen, sends the battery state and opens the saver. */
    private static Activity chooseAndOpen(Class<? extends Activity> setup, int tile, String toast, Class<? extends Activity> saver, int level, int plugged) {
        // The setup screen is built, tapped and dropped; its choice survives only through what the
        // tap stored, which the toast confirms.
        Robolectric.buildActivity(setup).setup().get().findViewById(tile).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // A sticky broadcast stays delivered, so a receiver registered later by the saver still
        // gets this battery state.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
        return Robolectric.buildActivity(saver).setup().get();
    }

    private static void assertBattery(Activity saver, String percent, int icon) {
        // The looper runs first, so the battery broadcast has reached the saver before its views
        // are read.
        ShadowLooper.idleMainLooper();
        assertEquals(percent, ((TextView) saver.findViewById(R.id.batteryPercent)).getText().toString());
        // getCreatedFromResId tells which drawable resource the battery icon background came from.
        assertEquals(icon, shadowOf(((ImageView) saver.findViewById(R.id.batteryImg)).getBackground()).getCreatedFromResId());
    }

    @Test
    public void plainSaverShowsTheChosenColourAfterThreeSeconds() {
        // 57% on USB power must show the 50% charging icon.
        Activity saver = chooseAndOpen(SetScreenSaverActivity.class, R.id.blue, "Clock Blue Color Sets Successfully",
                ScreenSaverActivity.class, 57, BatteryManager.BATTERY_PLUGGED_USB);
        assertBattery(saver, "57%", R.drawable.ic_battery_charging_50_black_24dp);
        TextView time = saver.findViewById(R.id.clockTime);
        // At 2.9 s the text is still white; the next 100 ms reach three seconds and the chosen
        // blue is applied.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertEquals(Color.WHITE, time.getCurrentTextColor());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        for (int id : new int[]{R.id.clockTime, R.id.clockDay, R.id.clockDate}) {
            assertEquals(Color.parseColor("#2962FF"), ((TextView) saver.findViewById(id)).getCurrentTextColor());
        }
    }

    @Test
    public void emojiSaverShowsTheChosenEmojiAfterThreeSeconds() {
        Activity saver = chooseAndOpen(Set_EmojiScreenSaver.class, R.id.emoji3, "Emoji3  Sets Successfully",
                Emoji_ScreenSaver_Actvity.class, 8, 0);
        // 8% with plugged 0, meaning not plugged in, must show the plain battery icon.
        assertBattery(saver, "8%", R.drawable.ic_battery);
        ImageView emoji = saver.findViewById(R.id.emoji_icon);
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        // Emoji one shows until three seconds, then the chosen emoji three.
        assertEquals(R.drawable.one, shadowOf(emoji.getDrawable()).getCreatedFromResId());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(R.drawable.three, shadowOf(emoji.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void edgeSaverShowsTheChosenColourAfterThreeSeconds() {
        Activity saver = chooseAndOpen(Set_EdgeScreensaver.class, R.id.voilet, "Edge Clock Voilet Color Sets Successfully",
                Edge_ScreenSaver_Actvity.class, 0, 0);
        TextView time = saver.findViewById(R.id.clocltime);
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertEquals(Color.WHITE, time.getCurrentTextColor());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(Color.parseColor("#AA00FF"), time.getCurrentTextColor());
    }

    /** A saver wakes the screen after three seconds and lets it go when closed; closed sooner, it takes no lock. */
    @Test
    public void saversHoldTheirWakeLockOnlyWhileOpen() {
        for (Class<? extends Activity> saver : Arrays.asList(ScreenSaverActivity.class, Emoji_ScreenSaver_Actvity.class, Edge_ScreenSaver_Actvity.class)) {
            ActivityController<? extends Activity> open = Robolectric.buildActivity(saver).setup();
            // The lock is acquired after three seconds, so the looper is advanced that far first.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
            assertTrue(saver.getName(), lock.isHeld());
            // Keys still reach the window, so the back key closes the saver.
            assertEquals(0, open.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_LOCAL_FOCUS_MODE);
            open.pause().stop().destroy();
            // Closing the saver must release the lock taken while it was open.
            assertFalse(saver.getName(), lock.isHeld());

            // A second instance is closed at once; after three more seconds the latest wake lock
            // must still be the first one, so the closed saver took none.
            Robolectric.buildActivity(saver).setup().pause().stop().destroy();
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertSame(saver.getName(), lock, ShadowPowerManager.getLatestWakeLock());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saversShowTheTimeAsTheClockMovesOn() {
        Calendar time = Calendar.getInstance();
        // The time is set near midnight so that three minutes cross into the next day.
        time.set(2026, Calendar.DECEMBER, 17, 23, 58, 30);
        SystemClock.setCurrentTimeMillis(time.getTimeInMillis());
        Activity plain = Robolectric.buildActivity(ScreenSaverActivity.class).setup().get();
        Activity emoji = Robolectric.buildActivity(Emoji_ScreenSaver_Actvity.class).setup().get();
        Activity edge = Robolectric.buildActivity(Edge_ScreenSaver_Actvity.class).setup().get();

        // After three minutes the clock reads 00:01:30: the plain date and the emoji clock must
        // show the new day and 00:01, and the plain and edge times must match their formats.
        ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES);
        time.add(Calendar.MINUTE, 3);
        assertEquals(new SimpleDateFormat("hh:mm a").format(time.getTime()), ((TextView) plain.findViewById(R.id.clockTime)).getText().toString());
        assertEquals("18.12.2026", ((TextView) plain.findViewById(R.id.clockDate)).getText().toString());
        assertEquals("00:01", ((TextView) emoji.findViewById(R.id.clock)).getText().toString());
        assertEquals(new SimpleDateFormat(" dd MMM, yyyy h:mm a").format(time.getTime()), ((TextView) edge.findViewById(R.id.clocltime)).getText().toString());
    }
}
