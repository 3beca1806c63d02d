/*
 * Checks the two shared screens, consent and privacy, through Robolectric. The consent choice is
 * stored as an int under "ads_const" in the "pref_ads" preferences, and the test reads it back
 * through the banner of the next opened screen: a choice of 1 puts an "npa" value of "1" in the
 * AdMobAdapter extras, and a choice of 0 leaves those extras out. bannerExtras reaches the
 * request's extras through reflection, and containsText searches the view tree for an exact
 * string.
 */
package night.clock.big.clock.smart.clock.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import night.clock.big.clock.smart.clock.Fields;
import night.clock.big.clock.smart.clock.R;
import night.clock.big.clock.smart.clock.screensaver.SetScreenSaverActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommonScreensTest {

    /** The extras that the banner of a newly opened screen asked for. */
    static Map<?, ?> bannerExtras(Activity screen) throws Exception {
        // The adView container holds the banner as its first child, so this cast depends on that
        // layout.
        AdView banner = (AdView) ((ViewGroup) screen.findViewById(R.id.adView)).getChildAt(0);
        // Reads the banner's last ad request through reflection and then reads that request's
        // networkExtras map, which is keyed by adapter class.
        return (Map<?, ?>) Fields.get(Fields.get(banner, "request"), "networkExtras");
    }

    @Test
    public void consentChoiceDecidesWhetherTheNextAdRequestIsNonPersonalized() throws Exception {
        ActivityController<ChangeConsent_Activity> consent = Robolectric.buildActivity(ChangeConsent_Activity.class).setup();
        consent.get().findViewById(R.id.non_personalized).performClick();
        // The fallback of 0 means this only passes if the click actually wrote 1.
        assertEquals(1, consent.get().getSharedPreferences("pref_ads", Context.MODE_PRIVATE).getInt("ads_const", 0));
        assertTrue(consent.get().isFinishing());

        Bundle npa = (Bundle) bannerExtras(Robolectric.buildActivity(SetScreenSaverActivity.class).setup().get()).get(AdMobAdapter.class);
        assertEquals("1", npa.getString("npa"));

        // A newly built consent screen reads the stored choice back, so the non-personalized
        // button starts out checked.
        consent = Robolectric.buildActivity(ChangeConsent_Activity.class).setup();
        assertTrue(((RadioButton) consent.get().findViewById(R.id.non_personalized)).isChecked());
        consent.get().findViewById(R.id.personalized).performClick();
        // Here the fallback is 1, so a pass shows that 0 was written rather than nothing at all.
        assertEquals(0, consent.get().getSharedPreferences("pref_ads", Context.MODE_PRIVATE).getInt("ads_const", 1));
        assertNull(bannerExtras(Robolectric.buildActivity(SetScreenSaverActivity.class).setup().get()).get(AdMobAdapter.class));
    }

    @Test
    public void privacyScreenShowsThePolicy() {
        Activity privacy = Robolectric.buildActivity(Privacy_Policy_activity.class).setup().get();
        String policy = privacy.getString(R.string.privacy_policy);
        assertFalse(policy.isEmpty());
        assertTrue(containsText((ViewGroup) privacy.findViewById(android.R.id.content), policy));
    }

    static boolean containsText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            // && binds tighter than ||, so a child counts if it is a TextView with exactly that
            // text or a group whose subtree contains it; the search is depth-first and stops at
            // the first match.
            if (group.getChildAt(i) instanceof TextView && ((TextView) group.getChildAt(i)).getText().toString().equals(text)
                    || group.getChildAt(i) instanceof ViewGroup && containsText((ViewGroup) group.getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
