package night.clock.big.clock.smart.clock.edgeclock;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import night.clock.big.clock.smart.clock.Constants;
import night.clock.big.clock.smart.clock.R;
import night.clock.big.clock.smart.clock.screensaver.SetScreenSaverActivity;

/**
 * Lets the user pick the edge clock's colour, stored as EDGE_VALUE 40 to 47 in the shared
 * preferences that Edge_ScreenSaver_Actvity reads. Toolbar, ads, menu and the colour tiles are
 * those of the plain screen saver's setup screen; only the tiles' taps differ.
 */
public class Set_EdgeScreensaver extends SetScreenSaverActivity {

    private static final int[] TILES = {R.id.white, R.id.yellow, R.id.green, R.id.orange, R.id.red, R.id.blue, R.id.cayan, R.id.voilet};
    private static final String[] NAMES = {"White", "Yellow", "Green", "Orange", "Red", "Blue", "Cayan", "Voilet"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SharedPreferences.Editor editor = getSharedPreferences(getResources().getString(R.string.my_shared_prefrences), MODE_PRIVATE).edit();
        for (int i = 0; i < TILES.length; i++) {
            final int value = 40 + i;
            final String name = NAMES[i];
            findViewById(TILES[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor.putInt(Constants.EDGE_VALUE, value);
                    editor.apply();
                    Toast toast = Toast.makeText(Set_EdgeScreensaver.this, "Edge Clock " + name + " Color Sets Successfully", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });
        }
    }
}
