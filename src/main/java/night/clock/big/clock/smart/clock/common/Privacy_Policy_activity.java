/*
 * Only sets up the toolbar; the policy text comes from the layout. The up arrow is sent to
 * onBackPressed, so it closes the screen as the back key does.
 */
package night.clock.big.clock.smart.clock.common;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import night.clock.big.clock.smart.clock.R;

/**
 * Shows the app's privacy policy, the string resource privacy_policy.
 */
public class Privacy_Policy_activity extends AppCompatActivity {

    Toolbar animtoolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        animtoolbar = findViewById(R.id.toolbar);
        setSupportActionBar(animtoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home; every other item goes to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
