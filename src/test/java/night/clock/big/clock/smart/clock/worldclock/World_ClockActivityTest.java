/*
 * Opens World_ClockActivity, collects each city's TextClock by walking the view tree, and checks
 * two cities' zone IDs and that nine cities are shown. It then advances the main looper 95 minutes
 * and expects every clock to show the current time of the shadow clock in its own zone, formatted
 * "h:mm a". Native graphics mode lets the TextClocks tick as on a device.
 */
package night.clock.big.clock.smart.clock.worldclock;

import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystem;

import java.time.Duration;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
// Under legacy graphics a TextClock never gets its first tick; native graphics runs it as a device does.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class World_ClockActivityTest {

    @Test
    public void showsEachCityCurrentTimeInItsZoneAndKeepsItCurrent() {
        World_ClockActivity screen = Robolectric.buildActivity(World_ClockActivity.class).setup().get();
        Map<String, TextClock> clocks = new HashMap<>();
        // android.R.id.content is the container holding the activity's layout, so every row lies
        // below it.
        collectCities(screen.findViewById(android.R.id.content), clocks);
        assertEquals("Asia/Tokyo", clocks.get("Tokyo").getTimeZone());
        assertEquals("America/New_York", clocks.get("New York").getTimeZone());
        // Rows with the same name overwrite each other in the map, so nine also requires nine
        // distinct city names.
        assertEquals(9, clocks.size());

        // Any 95-minute span crosses an hour boundary and many minute ticks, so a clock that
        // stopped updating would show a stale time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(95));
        for (TextClock clock : clocks.values()) {
            Calendar now = Calendar.getInstance(TimeZone.getTimeZone(clock.getTimeZone()));
            // ShadowSystem.currentTimeMillis follows the clock idleFor advanced, so the expected
            // text is for the instant the clocks were moved to.
            now.setTimeInMillis(ShadowSystem.currentTimeMillis());
            // "h:mm a" is a 12-hour hour without padding, such as 9:05 PM.
            assertEquals(DateFormat.format("h:mm a", now).toString(), clock.getText().toString());
        }
    }

    /** Each row holds a city's name and its TextClock. */
    private static void collectCities(View view, Map<String, TextClock> clocks) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        // A row is a group of exactly two children whose second is a TextClock; the first is cast
        // to TextView, and a row's children are not searched further.
        if (group.getChildCount() == 2 && group.getChildAt(1) instanceof TextClock) {
            clocks.put(((TextView) group.getChildAt(0)).getText().toString(), (TextClock) group.getChildAt(1));
            return;
        }
        // Other groups are searched depth-first.
        for (int i = 0; i < group.getChildCount(); i++) {
            collectCities(group.getChildAt(i), clocks);
        }
    }
}
