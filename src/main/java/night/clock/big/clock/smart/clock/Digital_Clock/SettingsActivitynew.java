/*
 * Shows the wallpaper's settings screen from the prefs XML resource and defines the preference
 * keys the wallpaper engine reads. Change listeners decide whether each edit is stored: the two
 * display toggles pass straight through, colour and background picks also show a centred toast,
 * and the font preference gets its own listener. Stored values reach the running wallpaper through
 * the engine's SharedPreferences listener, not through this class.
 */
package night.clock.big.clock.smart.clock.Digital_Clock;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.Gravity;
import android.widget.Toast;

import night.clock.big.clock.smart.clock.R;

public class SettingsActivitynew extends PreferenceActivity
{
    public static final String DISPLAY_DATE_KEY = "displayDate";
    public static final String SELECT_COLOR = "selectColor";
    public static final String SELECT_BACKGROUND = "selectBackground";
    /**
     * The font choice is stored under "theme", and DigitalClock matches the stored value against
     * "1" and "a" to "i".
     */
    public static final String SELECT_FONT = "theme";
    private Preference displayHandSecPref;
    private Preference displayDatePref;
    private Preference selectColorPref;
    private Preference selectBackgroundPref;
    private Preference selectFontPref;
    /**
     * Returning true lets the preference save the new value. Returning false, which happens only
     * for a key not named here, leaves the stored value unchanged.
     */
    private Preference.OnPreferenceChangeListener prefChangeListener = new Preference.OnPreferenceChangeListener()
    {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue)
        {
            if ("displayHandSec".equals(preference.getKey()) || DISPLAY_DATE_KEY.equals(preference.getKey()))
            {
                return true;
            }
            if (SELECT_COLOR.equals(preference.getKey()))
            {
                Toast toast = Toast.makeText(SettingsActivitynew.this, "Color Selected", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return true;
            }
            if (SELECT_BACKGROUND.equals(preference.getKey()))
            {
                Toast toast = Toast.makeText(SettingsActivitynew.this, "Background Selected", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return true;
            }
            return false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Each findPreference below returns null if prefs.xml lacks the key, so the resource must
        // declare all five keys before the listeners are attached.
        addPreferencesFromResource(R.xml.prefs);
        displayHandSecPref = findPreference("displayHandSec");
        displayHandSecPref.setOnPreferenceChangeListener(prefChangeListener);
        displayDatePref = findPreference(DISPLAY_DATE_KEY);
        displayDatePref.setOnPreferenceChangeListener(prefChangeListener);
        selectColorPref = findPreference(SELECT_COLOR);
        selectColorPref.setOnPreferenceChangeListener(prefChangeListener);
        selectBackgroundPref = findPreference(SELECT_BACKGROUND);
        selectBackgroundPref.setOnPreferenceChangeListener(prefChangeListener);
        selectFontPref = findPreference(SELECT_FONT);
        selectFontPref.setOnPreferenceChangeListener(prefChangeListener);

        // replaces the shared listener for the font preference; every value is accepted
        selectFontPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if (newValue.equals("a"))
                {

                }


                else if(newValue.equals("b"))
                {

                }


                else if (newValue.equals("c"))
                {

                }
                else if (newValue.equals("d"))
                {

                }
                else if (newValue.equals("e"))
                {

                }
                else if (newValue.equals("f"))
                {

                }

                // Returning true saves the chosen key, and the engine picks it up on its next
                // frame.
                return true;
            }
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

}
