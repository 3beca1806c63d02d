/*
 * Keeps a LockScreenReceiver registered for boot, screen-off and user-present broadcasts for as
 * long as the service runs: it is registered in onCreate and removed in onDestroy. START_STICKY
 * asks the system to recreate the service if it is killed, which registers the receiver again.
 */
package night.clock.big.clock.smart.clock;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class LockScreenService extends Service {

    private LockScreenReceiver lockScreenReceiver;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        lockScreenReceiver = new LockScreenReceiver();
        // One receiver object is registered under three filters, and the single unregisterReceiver
        // call in onDestroy removes all three registrations.
        registerReceiver(lockScreenReceiver, new IntentFilter(Intent.ACTION_BOOT_COMPLETED));
        registerReceiver(lockScreenReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        registerReceiver(lockScreenReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(lockScreenReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }
}
