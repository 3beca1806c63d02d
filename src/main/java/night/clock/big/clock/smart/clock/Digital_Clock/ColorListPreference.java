package night.clock.big.clock.smart.clock.Digital_Clock;

import android.content.Context;
import android.graphics.Color;
import android.preference.ListPreference;
import android.util.AttributeSet;

/**
 * A list of named colours whose values are "#AARRGGBB" strings; the chosen colour is stored as an
 * int, as the wallpaper engine reads it with getInt.
 */
public class ColorListPreference extends ListPreference
{
    public ColorListPreference(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected boolean persistString(String value)
    {
        return persistInt(Color.parseColor(value));
    }

    @Override
    protected String getPersistedString(String defaultReturnValue)
    {
        if (!shouldPersist() || !getSharedPreferences().contains(getKey()))
        {
            return defaultReturnValue;
        }
        return String.format("#%08X", getPersistedInt(0));
    }
}
