/*
 * Reads ads_const from "pref_ads" once in onCreate to check one of the two radio buttons, then
 * each button's click passes its value to saveChoice, which stores it, confirms with a toast and
 * closes the screen. The toolbar's up arrow is routed to onBackPressed, so leaving that way stores
 * nothing and keeps the earlier choice.
 */
package night.clock.big.clock.smart.clock.common;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import night.clock.big.clock.smart.clock.R;

/**
 * Lets the user choose personalized or non-personalized ads. The choice is stored as ads_const in
 * "pref_ads" (0 personalized, 1 not), which every screen reads before it builds its ad requests.
 */
public class ChangeConsent_Activity extends AppCompatActivity {

    Toolbar animtoolbar;
    SharedPreferences spref;
    RadioButton personalized, non_personalized;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_consent);

        animtoolbar = findViewById(R.id.toolbar);
        setSupportActionBar(animtoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        spref = getSharedPreferences("pref_ads", MODE_PRIVATE);

        personalized = findViewById(R.id.personalized);
        non_personalized = findViewById(R.id.non_personalized);
        // A missing key reads as 0, so a first visit shows personalized checked; any stored value
        // other than 0 checks the non-personalized button.
        if (spref.getInt("ads_const", 0) == 0) {
            personalized.setChecked(true);
        } else {
            non_personalized.setChecked(true);
        }

        // A click listener rather than a checked-change one: tapping the button that is already
        // checked still saves and closes the screen.
        personalized.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveChoice(0);
            }
        });
        non_personalized.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveChoice(1);
            }
        });
    }

    private void saveChoice(int adsConst) {
        SharedPreferences.Editor editor = spref.edit();
        editor.putInt("ads_const", adsConst);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // any screen that reads "pref_ads" after this sees the new value.
        editor.apply();
        Toast toast = Toast.makeText(getApplicationContext(), "Your ad choice is saved", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        finish();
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
