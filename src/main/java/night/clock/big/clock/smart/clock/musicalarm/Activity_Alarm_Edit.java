/*
 * Lets the user create a new alarm or edit one passed in as JSON, and saves it through
 * AlarmEditViewModel. onCreate seeds the view model once, either from the intent's serialized
 * Alarm or from a fresh alarm at the current time, and LiveData observers copy each view model
 * value into its label. The time picker, dialogs and rows for name, repeat days, vibration and
 * tone write back only into the view model, so labels refresh through those observers and the
 * values survive recreation. Save persists and closes; back and Up may first show an interstitial
 * ad, whose close handler finishes the screen.
 */
package night.clock.big.clock.smart.clock.musicalarm;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.philliphsu.bottomsheetpickers.time.BottomSheetTimePickerDialog;
import com.philliphsu.bottomsheetpickers.time.numberpad.NumberPadTimePickerDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;

import night.clock.big.clock.smart.clock.R;
import night.clock.big.clock.smart.clock.common.BlackSkyApps_Const;
import night.clock.big.clock.smart.clock.common.ChangeConsent_Activity;
import night.clock.big.clock.smart.clock.common.Privacy_Policy_activity;

public class Activity_Alarm_Edit extends AppCompatActivity implements BottomSheetTimePickerDialog.OnTimeSetListener {
    /**
     * Full day names for checkbox labels and content descriptions; index j lines up with savedDays
     * index j, and index 0 is Monday or Sunday depending on which array onCreate picked.
     */
    public String[] daysFullNames;
    /**
     * Short day names in the same order as daysFullNames, joined with spaces into the repeat
     * label.
     */
    public LinkedList<String> daysOfTheWeek;
    /**
     * Read once in onCreate from the system setting; it shapes both the number pad picker and the
     * time text.
     */
    public boolean is24HourMode;
    SharedPreferences spref;
    /**
     * Ad choice read from pref_ads in onCreate; 0 gives a plain ad request, any other value adds
     * the npa extra.
     */
    int ads_const;
    Toolbar animtoolbar;
    Context context;

    /**
     * Kept as a field so onPause can dismiss it.
     */
    public Dialog editNameDialog;

    private LinearLayout li_alarmname, li_alarm_setday, li_alarm_tone , li_save ,li_vibrate;

    /**
     * Holds the edited values; the unique-id checks in onCreate use it to tell a first start from
     * a recreated screen.
     */
    public AlarmEditViewModel alarmEditViewModel;

    public TextView alarmTimeTV;
    public TextView alarmNameSetTV;
    public TextView alarmRepeatingSetTV;
    public TextView alarmToneSetTV;
    public TextView vibrationStateTV;


    /**
     * The Alarm parsed or built in onCreate; once handed to the view model, the screen reads
     * everything from there.
     */
    private Alarm alarm;

    /**
     * Always created in onCreate, but an ad unit and listener are set only when AdMob is active,
     * so otherwise it never loads and back simply finishes.
     */
    private InterstitialAd interstitialAd;
    /**
     * Loads the next ad; both branches carry the same test device entry and differ only in the npa
     * bundle added when ads_const is non-zero.
     */
    private void requestNewInterstitial() {
        if (ads_const==0) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                    .build();
            interstitialAd.loadAd(adRequest);
        } else {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                    .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
                    .build();
            interstitialAd.loadAd(adRequest);
        }
    }
    /**
     * Network extras for AdMobAdapter; npa set to 1 asks AdMob for non-personalized ads.
     */
    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    /**
     * LiveData observers registered here deliver only while the activity is started, so the values
     * seeded at the end of this method reach the labels once onStart runs.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_edit);

        context = this;

        // set up toolbar
        animtoolbar = findViewById(R.id.toolbar);
        setSupportActionBar(animtoolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The ads_const value decides which ad request
        // requestNewInterstitial builds.
        spref = getSharedPreferences("pref_ads", MODE_PRIVATE);
        ads_const = spref.getInt("ads_const", 0);

        interstitialAd = new InterstitialAd(this);

        if (BlackSkyApps_Const.isActive_adMob) {

            interstitialAd.setAdUnitId(BlackSkyApps_Const.INTERSTITIAL_AD_PUB_ID);

            // Closing a shown ad preloads the next one and ends the screen; this is how the back
            // path finishes after an ad.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                    finish();
                }
            });
            requestNewInterstitial();
        }



        is24HourMode = DateFormat.is24HourFormat(getApplicationContext());

        // Scoped to this activity, so a rotation hands back the same view model with the user's
        // edits still in it.
        alarmEditViewModel = ViewModelProviders.of(this).get(AlarmEditViewModel.class);

        alarmTimeTV = findViewById(R.id.alarmTimeTV);
        alarmNameSetTV = findViewById(R.id.alarmNameSetTV);
        alarmToneSetTV = findViewById(R.id.alarmToneSetTV);
        alarmRepeatingSetTV = findViewById(R.id.alarmRepeatingSetTV);
        li_save =  findViewById(R.id.li_save);
        li_alarmname = findViewById(R.id.li_alarmname);
        li_alarm_setday = findViewById(R.id.li_alarm_setday);
        li_vibrate = findViewById(R.id.li_vibrate);
        vibrationStateTV = findViewById(R.id.vibrationStateTV);
        li_alarm_tone = findViewById(R.id.li_alarm_tone);

        // set up days of the week strings
        daysOfTheWeek = new LinkedList<>();
        // Picks the pair of arrays whose order starts on the locale's first day; any first day
        // other than Monday uses the Sunday-first arrays.
        if(Calendar.getInstance().getFirstDayOfWeek() == Calendar.MONDAY) {
            daysFullNames = getResources().getStringArray(R.array.days_of_the_week);
            daysOfTheWeek.addAll(Arrays.asList(getResources().getStringArray(R.array.days_of_the_week_abbr)));

        } else {
            daysFullNames = getResources().getStringArray(R.array.days_of_the_week_sunday);
            daysOfTheWeek.addAll(Arrays.asList(getResources().getStringArray(R.array.days_of_the_week_abbr_sun)));

        }

        alarmTimeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This activity implements OnTimeSetListener and is passed in, so the chosen hour
                // and minute arrive in onTimeSet.
                new NumberPadTimePickerDialog.Builder(Activity_Alarm_Edit.this, is24HourMode)
                        .setThemeDark(true)
                        .build()
                        .show(getSupportFragmentManager(), getPackageName());
            }
        });

        // change time string based on new time in milliseconds
        alarmEditViewModel.getTime().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer time) {
                // The stored value is milliseconds since midnight, so the text is rebuilt by the
                // view model in the current 12 or 24 hour mode.
                alarmTimeTV.setText(alarmEditViewModel.getTimeAsString(is24HourMode));
            }
        });

        // change alarm name string based on new alarm name string
        alarmEditViewModel.getName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String name) {
                // A null or empty name shows the no_name string, both as text and for
                // accessibility.
                if(!TextUtils.isEmpty(name)) {
                    alarmNameSetTV.setText(name);
                    alarmNameSetTV.setContentDescription(name);
                } else {
                    alarmNameSetTV.setText(getString(R.string.no_name));
                    alarmNameSetTV.setContentDescription(getString(R.string.no_name));
                }
            }
        });

        // change vibration string based on new vibration true/false
        alarmEditViewModel.getIsVibrationOn().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean isVibrationOn) {
                // On uses the accent colour and off the grey one; the vibrate row's click handler
                // reads this label text back to decide the toggle.
                if (isVibrationOn) {
                    vibrationStateTV.setText(getString(R.string.on));

                    vibrationStateTV.setTextColor(Color.parseColor("#f3af5a"));
                }else {
                    vibrationStateTV.setText(getString(R.string.off));
                    vibrationStateTV.setTextColor(Color.parseColor("#817f84"));
                }
            }
        });

        // change repeating string based on what days of the week user set
        alarmEditViewModel.getDays().observe(this, new Observer<LinkedList<Boolean>>() {
            @Override
            public void onChanged(LinkedList<Boolean> days) {
                StringBuilder text = new StringBuilder();
                StringBuilder contentDescription = new StringBuilder();

                // savedDays takes the view model's current list, so the days dialog opens from and
                // edits that same list; in edit mode this observer is what fills savedDays, since
                // onCreate does not.
                savedDays = alarmEditViewModel.getDays().getValue();

                if (!savedDays.contains(false)) { // if user wants alarm to repeat on all days, write all days
                    alarmRepeatingSetTV.setText(getString(R.string.all_week));
                    alarmRepeatingSetTV.setContentDescription(getString(R.string.all_week));
                } else if(!savedDays.contains(true)) { // if user wants alarm to repeat on no days, write "None"
                    alarmRepeatingSetTV.setText("None");
                    alarmRepeatingSetTV.setContentDescription("None");
                } else { // if user wants alarm to repeat on certain days, iterate through all days and write abbreviations
                    // Example: with flags true, false, true, false, false, false, false, the label
                    // is the first and third abbreviations, each followed by a space, and the
                    // description uses the matching full names.
                    for(int j = 0; j < savedDays.size(); j++) {
                        if(savedDays.get(j)) {
                            text.append(daysOfTheWeek.get(j) + " ");
                            contentDescription.append(daysFullNames[j] + " ");
                        }
                    }
                    alarmRepeatingSetTV.setText(text.toString());
                    alarmRepeatingSetTV.setContentDescription(contentDescription.toString());
                }
            }
        });

        // when an alarm object is set, set data based on this alarm's properties
        alarmEditViewModel.getAlarmObject().observe(this, new Observer<Alarm>() {
            @Override
            public void onChanged(Alarm alarm) {
                // A null Alarm is skipped, and so is one handed again to a recreated screen (the
                // view model already holds an id), so the user's edits stay. Otherwise every field
                // is copied into its own LiveData, which then drives the observers above.
                if(alarm != null && alarmEditViewModel.getUniqueId().getValue() == null) {
                    alarmEditViewModel.setDays(alarm.getDays());
                    alarmEditViewModel.setUniqueId(alarm.getUniqueId());
                    alarmEditViewModel.setName(alarm.getName());
                    alarmEditViewModel.setAlarmTone(alarm.getAlarmToneName(), alarm.getAlarmToneUri());
                    alarmEditViewModel.setTime(alarm.getTime());
                    alarmEditViewModel.setIsVibrationOn(alarm.getIsVibrationOn());
                }
            }
        });

        alarmEditViewModel.getAlarmToneUri().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String alarmToneUri) {

                // Fires when the URI changes but shows the tone name held in the view model at
                // that moment.
                alarmToneSetTV.setText(alarmEditViewModel.getAlarmToneName().getValue());
            }
        });

        // show edit name dialog
        li_alarmname.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showEditNameDialog();
            }
        });

        li_alarm_setday.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialogForDays();
            }
        });

        li_save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Saves with the second argument true and closes at once, without the interstitial
                // used by back.
                alarmEditViewModel.saveAlarm(Activity_Alarm_Edit.this, true);

                finish();
            }
        });

        li_vibrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current state is read from the label, compared case-insensitively with the
                // on string, and the opposite is set; the observer then redraws the label.
                if (vibrationStateTV.getText().toString().equalsIgnoreCase(getString(R.string.on))){
                    alarmEditViewModel.setIsVibrationOn(false);
                } else {
                    alarmEditViewModel.setIsVibrationOn(true);
                }
            }
        });

        // Any extras at all mean edit mode. With none, a fresh alarm is built. A screen recreated
        // on a view model that already holds an alarm (e.g. after rotation) keeps it as it is.
        if (getIntent() != null && alarmEditViewModel.getUniqueId().getValue() == null) {
            if(getIntent().getExtras() != null) {
                Gson gson = new Gson();
                // The AlarmObject extra is an Alarm serialized as JSON and read back with Gson;
                // the alarm observer then spreads it into the separate fields.
                alarm = gson.fromJson(getIntent().getStringExtra("AlarmObject"), Alarm.class);
                alarmEditViewModel.setAlarmObject(alarm);
            }else {

                // Seven false entries, so a new alarm starts with no repeat days; this same list
                // is what the days dialog later edits.
                savedDays = new LinkedList<>();
                for(int i = 0; i < 7; i++ ) {
                    savedDays.add(false);
                }
                Calendar c = Calendar.getInstance();
                // Time is milliseconds since midnight: at 07:30 it is 7*3600000 + 30*60000 =
                // 27,000,000. The id is epoch milliseconds mod 1,000,000, so it lies in 0 to
                // 999,999; a clock reading ending in 1,234,567 gives 234,567.
                alarm = new Alarm("", (c.get(Calendar.HOUR_OF_DAY) * 60 * 60 * 1000) + (c.get(Calendar.MINUTE) * 60 * 1000),  savedDays, SharedPref.getDefaultAlarmToneName() , SharedPref.getDefaultAlarmToneUri() , true ,(int)( System.currentTimeMillis() % 1000000), true);
                alarmEditViewModel.setAlarmObject(alarm);
            }
        }
        // show dialog of ringtones
        li_alarm_tone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in Activity_Setting: without the storage permission (granted at runtime from
                // API 23), request it with code 31 and let onRequestPermissionsResult open the picker.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(Activity_Alarm_Edit.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Activity_Alarm_Edit.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 31);
                    return;
                }
                showAlarmToneDialog();
            }
        });
    }

    /**
     * Code 31 comes from the tone row's click handler; here the tone picker opens once the
     * permission prompt returns, and other codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 31: {
                showAlarmToneDialog();
            }
            break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Code 2 is the one showAlarmToneDialog uses; the picker replies under the same two keys it
     * was sent, and name and URI are stored together.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == RESULT_OK && requestCode == 2) {
            alarmEditViewModel.setAlarmTone(data.getStringExtra("AlarmToneChoiceName"), data.getStringExtra("AlarmToneChoiceUri"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * Converts the picked time to milliseconds since midnight, the unit the view model and Alarm
     * use; 23:59 gives 86,340,000, well within int range.
     */
    @Override
    public void onTimeSet(ViewGroup viewGroup, int hour, int minute) {
        alarmEditViewModel.setTime((hour*60*60*1000) + (minute*60*1000));
    }

    /**
     * Kept as a field so onDestroy can dismiss it.
     */
    public Dialog daysDialog;
    /**
     * Seven repeat flags indexed like the day-name arrays; onCreate or the days observer sets it,
     * and it must be set before showDialogForDays runs.
     */
    public LinkedList<Boolean> savedDays;
    /**
     * Builds a fresh dialog on each call. The view model's name must be non-null here, because
     * equalsIgnoreCase is called on it; the cursor ends after the text. OK stores the typed text,
     * which may be empty and then shows as no_name.
     */
    public void showEditNameDialog() {

        editNameDialog = new Dialog(this);
        editNameDialog.setContentView(R.layout.dialog_alarm_name);
        editNameDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final EditText editText = editNameDialog.findViewById(R.id.editText);

        if(!alarmEditViewModel.getName().getValue().equalsIgnoreCase("")) {
            editText.setText(alarmEditViewModel.getName().getValue());
        } else {
            editText.setText("");
        }
        editText.setSelection(editText.getText().length());

        final LinearLayout li_editname_ok = editNameDialog.findViewById(R.id.li_done);
        LinearLayout li_editname_cancel = editNameDialog.findViewById(R.id.li_cancel);

        li_editname_ok .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alarmEditViewModel.setName(editText.getText().toString());
                editNameDialog.dismiss();
            }
        });

        li_editname_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editNameDialog.dismiss();
            }
        });

        editNameDialog.setCancelable(true);
        // A dialog shown on a finishing activity has no live window to attach to, so it is shown
        // only while the activity is not finishing.
        if(!this.isFinishing()) {
        editNameDialog.show();}
        }

    // show dialog to set days of the week for repeating
    public void showDialogForDays() {

        // Checkbox k is labelled with daysFullNames[k] and preset from savedDays entry k; OK
        // writes all seven back in that same order, so savedDays must hold at least seven entries.
        daysDialog = new Dialog(this);
        daysDialog.setContentView(R.layout.dialog_alarm_days);
        daysDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final CheckBox checkbox0 = daysDialog.findViewById(R.id.checkbox0);
        final CheckBox checkbox1 = daysDialog.findViewById(R.id.checkbox1);
        final CheckBox checkbox2 = daysDialog.findViewById(R.id.checkbox2);
        final CheckBox checkbox3 = daysDialog.findViewById(R.id.checkbox3);
        final CheckBox checkbox4 = daysDialog.findViewById(R.id.checkbox4);
        final CheckBox checkbox5 = daysDialog.findViewById(R.id.checkbox5);
        final CheckBox checkbox6 = daysDialog.findViewById(R.id.checkbox6);
        checkbox0.setText(daysFullNames[0]);
        checkbox1.setText(daysFullNames[1]);
        checkbox2.setText(daysFullNames[2]);
        checkbox3.setText(daysFullNames[3]);
        checkbox4.setText(daysFullNames[4]);
        checkbox5.setText(daysFullNames[5]);
        checkbox6.setText(daysFullNames[6]);

        checkbox0.setChecked(savedDays.get(0));
        checkbox1.setChecked(savedDays.get(1));
        checkbox2.setChecked(savedDays.get(2));
        checkbox3.setChecked(savedDays.get(3));
        checkbox4.setChecked(savedDays.get(4));
        checkbox5.setChecked(savedDays.get(5));
        checkbox6.setChecked(savedDays.get(6));

        final LinearLayout li_days_ok = daysDialog.findViewById(R.id.li_days_done);
        LinearLayout li_days_cancel = daysDialog.findViewById(R.id.li_days_cancel);

        li_days_ok .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savedDays.set(0, checkbox0.isChecked());
                savedDays.set(1, checkbox1.isChecked());
                savedDays.set(2, checkbox2.isChecked());
                savedDays.set(3, checkbox3.isChecked());
                savedDays.set(4, checkbox4.isChecked());
                savedDays.set(5, checkbox5.isChecked());
                savedDays.set(6, checkbox6.isChecked());
                // setValue re-emits the list, so the days observer rebuilds the repeat label;
                // cancel leaves savedDays as it was.
                alarmEditViewModel.getDays().setValue(savedDays);
                daysDialog.dismiss();
            }
        });

        li_days_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                daysDialog.dismiss();
            }
        });

        daysDialog.setCancelable(true);
        if(!this.isFinishing()) {
        daysDialog.show();

        // need to set width and height of this dialog because it does not scale itself to this device
        daysDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);}
    }

    public void showAlarmToneDialog() {
        // Sends the current tone so the picker starts from it; the choice returns in
        // onActivityResult under request code 2.
        Intent alarmtone = new Intent(this, Activity_Alarm_Tone.class);
        alarmtone.putExtra("AlarmToneChoiceName", alarmEditViewModel.getAlarmToneName().getValue());
        alarmtone.putExtra("AlarmToneChoiceUri", alarmEditViewModel.getAlarmToneUri().getValue());

        startActivityForResult(alarmtone, 2);

    }


    @Override
    public void onDestroy() {
        // Dismisses the days dialog if it exists so its window does not outlive the activity.
        if(daysDialog != null) {
            daysDialog.dismiss(); }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The name dialog closes whenever the screen pauses, and any text typed but not confirmed
        // is dropped.
        if(editNameDialog !=null) {
            editNameDialog.dismiss(); }
        super.onPause();
    }


    @Override
    public void onBackPressed() {
        // A loaded ad is shown and its close handler finishes the screen; otherwise the screen
        // finishes at once. interstitialAd is set early in onCreate.
        if (interstitialAd == null) {
            finish();
        } else if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }


    @Override
    public boolean onCreateOptionsMenu( Menu menu) {

        // Inflates the shared main menu, whose items are handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up goes through onBackPressed so it follows the same ad-then-finish path.
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.contact:
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_EMAIL  , new String[]{"support@apps.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                emailIntent.putExtra(Intent.EXTRA_TEXT   , "");
                // With no app able to send mail, the ActivityNotFoundException is caught and
                // nothing else happens.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
                return true;

            case R.id.privacy:
                Intent privacy = new Intent(getApplicationContext(), Privacy_Policy_activity.class);
                privacy.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(privacy);
                return true;

            case R.id.rate:
                // Rating and sharing first check connectivity; offline, a centred toast is shown
                // instead, and both paths report the item as handled.
                if(isOnline()) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(browserIntent);

                    return true;
                }else{
                    Toast internet_msg = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                    internet_msg.setGravity(Gravity.CENTER, 0, 0);
                    internet_msg.show();
                    return true;
                }

            case R.id.share:
                if(isOnline()) {
                    // SHARE APP dialog
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT,
                            "Hi! I'm using a Night Clock And Smart Clock for Bedtime Application. Check it out:"
                                    + "http://play.google.com/store/apps/details?id="
                                    + getPackageName());
                    sendIntent.setType("text/plain");
                    sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(Intent.createChooser(sendIntent, "Share with Friends"));
                    return true;
                }else{

                    Toast internet_msg = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                    internet_msg.setGravity(Gravity.CENTER, 0, 0);
                    internet_msg.show();
                    return true;
                }



            case  R.id.change_consent:
                Intent consent = new Intent(getApplicationContext(), ChangeConsent_Activity.class);
                consent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(consent);

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Returns false when there is no active network; a network still connecting counts as online.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
