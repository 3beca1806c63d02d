/*
 * onCreate builds two lists of equal length, names for display and uri strings for the result,
 * with the built-in tone first and then MediaStore's audio titles, so a row's position indexes
 * both. The uri passed in checks its row, and a tap returns that row's pair and closes. Leaving by
 * back or the up arrow sets no result, so the caller gets RESULT_CANCELED.
 */
package night.clock.big.clock.smart.clock.musicalarm;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import night.clock.big.clock.smart.clock.R;

/**
 * Tone picker, started for a result with the current choice in "AlarmToneChoiceName" and
 * "AlarmToneChoiceUri". It lists the built-in tone and, when storage may be read, the audio files
 * MediaStore knows, and returns the picked one under the same extras with RESULT_OK.
 */
public class Activity_Alarm_Tone extends AppCompatActivity {
    Toolbar animtoolbar;
    /**
     * Paired by index with toneUris: each add to one is matched by an add to the other, so the
     * tapped position picks both the name and the uri.
     */
    private final ArrayList<String> toneNames = new ArrayList<>();
    private final ArrayList<String> toneUris = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_tone);

        animtoolbar = findViewById(R.id.toolbar);
        setSupportActionBar(animtoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The built-in tone, under the name and uri SharedPref gives as the default.
        toneNames.add("Amazing Grace");
        toneUris.add("android.resource://" + getPackageName() + "/raw/amazing_grace_2011");

        // The permission is only checked here, never requested; without it the list holds just the
        // built-in tone.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Sorted by title; column 0 is _ID and column 1 is TITLE, in the projection's order,
            // which the reads below rely on.
            Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE},
                    null, null, MediaStore.Audio.Media.TITLE);
            // query can return null, in which case the storage tones are skipped and only the
            // built-in tone is listed.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    toneNames.add(cursor.getString(1));
                    // Each file's uri is the audio collection uri with its _ID appended; for
                    // example _ID 42 becomes the collection uri followed by /42.
                    toneUris.add(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)).toString());
                }
                cursor.close();
            }
        }

        ListView toneList = findViewById(R.id.toneList);
        toneList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, toneNames));
        toneList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // A missing extra, or a uri not in the list such as a deleted file's, gives -1 and leaves
        // every row unchecked.
        int current = toneUris.indexOf(getIntent().getStringExtra("AlarmToneChoiceUri"));
        if (current >= 0) {
            toneList.setItemChecked(current, true);
        }

        toneList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The result uses the same extra names the caller sent, so it can read the choice
                // back under the keys it used.
                Intent data = new Intent();
                data.putExtra("AlarmToneChoiceName", toneNames.get(position));
                data.putExtra("AlarmToneChoiceUri", toneUris.get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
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
