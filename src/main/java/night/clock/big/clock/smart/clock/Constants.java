/*
 * Holds the shared-preferences file name and key strings; LockScreenReceiver opens its preferences
 * through MY_PREFS_NAME.
 */
package night.clock.big.clock.smart.clock;

public class Constants {

    public static final String MY_PREFS_NAME = "myprefs";
    public static final String COLOR_VALUE = "COLOR_VALUE";
    public static final String EMOJI_VALUE = "EMOJI_VALUE";
    public static final String EDGE_VALUE = "EDGE_VALUE";
    public static final String SETTED_CLOCK_VALUE = "SETTED_CLOCK_VALUE";
}
