package night.clock.big.clock.smart.clock.worldclock;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import night.clock.big.clock.smart.clock.R;

/**
 * World clock: the current time in several cities. Each city's TextClock has its time zone set in
 * the layout and keeps itself current.
 */
public class World_ClockActivity extends AppCompatActivity {

    Toolbar animtoolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_world_clock);

        animtoolbar = findViewById(R.id.toolbar);
        setSupportActionBar(animtoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
