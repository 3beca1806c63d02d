/*
 * Display names for notification channels; CHANNEL_NAME is used by both services.
 */
package night.clock.big.clock.smart.clock.musicalarm;

class Constants {
    static final CharSequence FULLSCREEN_CHANNEL_NAME = "Alarm Notification";
    static final CharSequence CHANNEL_NAME = "Alarm Notifications";
}
