/*
 * Checks a screen's toolbar menu. Each menu action is fired and the started intent is consumed in
 * turn with getNextStartedActivity, so each check sees only its own action's start. Then the
 * active network is removed and share and rate must each toast instead of starting anything. The
 * screen must have a toolbar with id R.id.toolbar.
 */
package night.clock.big.clock.smart.clock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import night.clock.big.clock.smart.clock.common.ChangeConsent_Activity;
import night.clock.big.clock.smart.clock.common.Privacy_Policy_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The toolbar menu that the screens share: share, rate, contact, privacy and change_consent while
 * online, then share and rate offline.
 */
public final class MenuActions {

    private MenuActions() {
    }

    public static void check(Activity screen) {
        ShadowActivity shadow = shadowOf(screen);
        // Tasks the screen posted while starting run first, so the toolbar menu is read after they
        // have run.
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu();
        // The store link must end the shared text and be the rate intent's data.
        String store = "http://play.google.com/store/apps/details?id=" + screen.getPackageName();

        menu.performIdentifierAction(R.id.share, 0);
        Intent share = shadow.getNextStartedActivity();
        // Share is wrapped in a chooser; the text sits on the inner intent under EXTRA_TEXT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith(store));
        menu.performIdentifierAction(R.id.rate, 0);
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(store, rate.getDataString());
        menu.performIdentifierAction(R.id.contact, 0);
        // Contact also goes through a chooser, and its inner intent must have the mail type
        // message/rfc822.
        Intent mail = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        menu.performIdentifierAction(R.id.privacy, 0);
        assertEquals(Privacy_Policy_activity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        menu.performIdentifierAction(R.id.change_consent, 0);
        assertEquals(ChangeConsent_Activity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Toasts are counted first, so that only those caused by the offline actions are checked.
        int toasts = ShadowToast.shownToastCount();
        // A null active network is how the screen sees itself offline.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        menu.performIdentifierAction(R.id.share, 0);
        menu.performIdentifierAction(R.id.rate, 0);
        // Exactly two new toasts, one per action, and the latest one carries the no-connection
        // text.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        // Null means neither offline action started an activity, and that the online checks
        // consumed every earlier start.
        assertNull(shadow.getNextStartedActivity());
    }
}
