/*
 * Reacts to broadcasts that LockScreenService registers it for. When the user unlocks the device
 * it opens LockScreen. When the screen turns off it reads the saved saver mode from the "myprefs"
 * preferences and opens the matching emoji, edge or plain screen-saver activity. Each start adds
 * FLAG_ACTIVITY_NEW_TASK because a receiver's context is not an activity.
 */
package night.clock.big.clock.smart.clock;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import night.clock.big.clock.smart.clock.edgeclock.Edge_ScreenSaver_Actvity;
import night.clock.big.clock.smart.clock.emojiclock.Emoji_ScreenSaver_Actvity;
import night.clock.big.clock.smart.clock.screensaver.ScreenSaverActivity;

public class LockScreenReceiver extends BroadcastReceiver {

    SharedPreferences prefs;

    @Override
    public void onReceive(Context context, Intent intent) {
        prefs = context.getSharedPreferences(Constants.MY_PREFS_NAME, Context.MODE_PRIVATE);

        // Any other action, including the boot-completed broadcast the service also registers for,
        // matches neither branch and does nothing.
        if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
            try {
                Intent lockScreenIntent = new Intent(context, LockScreen.class);
                context.startActivity(lockScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {

            // Mode 1 opens the emoji saver, 2 the edge saver and 3 the plain screen saver; the
            // default 0 or any other value opens nothing.
            int saverMode = prefs.getInt("emoji", 0); //0 is the default value

            Log.e("idddd", saverMode + "");

            if (saverMode == 1) {
                try {
                    Intent i = new Intent(context, Emoji_ScreenSaver_Actvity.class);
                    context.startActivity(i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    Log.e("Emoji1","EMM");
                } catch (ActivityNotFoundException E) {
                    Log.e("EEEE1","error1");
                    E.printStackTrace();
                }
            } else if (saverMode == 2) {

                    try {
                        Intent i = new Intent(context, Edge_ScreenSaver_Actvity.class);
                        context.startActivity(i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        Log.e("Edge","Edd");
                    }catch (ActivityNotFoundException er){
                        Log.e("EEEE","error2");
                        er.printStackTrace();
                    }
                } else if (saverMode == 3) {

                    try {
                        Intent i = new Intent(context, ScreenSaverActivity.class);
                        context.startActivity(i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        Log.e("Screensaverrrrr","Ss");
                    }catch (ActivityNotFoundException eg){
                        Log.e("EEEE","error3");
                        eg.printStackTrace();
                    }

                }
            }


        }

    }
