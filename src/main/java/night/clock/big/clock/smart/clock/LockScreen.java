/*
 * Shows a full-screen lock display with an analog clock and a digital text clock set in a bundled
 * digital font. Tapping the background moves five selection indexes together through parallel
 * arrays of text colors and face, hour, minute and second hand drawables, then re-initialises the
 * analog clock with the new set. Touching the pulsing prompt text closes the activity. Init has to
 * run after setContentView because every view it uses comes from the lock_screen layout.
 */
package night.clock.big.clock.smart.clock;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import night.clock.big.clock.smart.clock.customanalogclockview.CustomAnalogClock;

public class LockScreen extends AppCompatActivity implements View.OnClickListener {
    private TextView unslideText;
    CustomAnalogClock customAnalogClock;
    /**
     * Text colors for the digital clock, indexed by selected_color; because the cycle wraps at the
     * shortest array, only indexes 0 to 6 are reached.
     */
    private int[] colors = {Color.YELLOW, Color.RED, Color.MAGENTA,
            Color.CYAN, Color.BLUE, Color.GREEN,
            Color.WHITE, Color.DKGRAY, Color.LTGRAY,
            Color.DKGRAY
    };
    private Typeface custom_font;
    private TextClock tClock;
    /**
     * Index i here goes with index i of hourArray, minuteArray and secondArray, so the four
     * drawable arrays must stay in the same order and keep the same length.
     */
    private int[] faceArray = {
            R.drawable.new_clock_1,
            R.drawable.new_clock_2,
            R.drawable.new_clock_3,
            R.drawable.new_clock_4,
            R.drawable.new_clock_5,
            R.drawable.new_clock_6,
            R.drawable.new_clock_7
    };

    private int[] hourArray = {
            R.drawable.new_hr_needle1,
            R.drawable.new_hr_needle2,
            R.drawable.new_hr_needle3,
            R.drawable.new_hr_needle4,
            R.drawable.new_hr_needle5,
            R.drawable.new_hr_needle6,
            R.drawable.new_hr_needle7
    };

    private int[] minuteArray = {
            R.drawable.new_mint_needle1,
            R.drawable.new_mint_needle2,
            R.drawable.new_mint_needle3,
            R.drawable.new_mint_needle4,
            R.drawable.new_mint_needle5,
            R.drawable.new_mint_needle6,
            R.drawable.new_mint_needle7
    };

    private int[] secondArray = {
            R.drawable.new_sec_needle1,
            R.drawable.new_sec_needle2,
            R.drawable.new_sec_needle3,
            R.drawable.new_sec_needle4,
            R.drawable.new_sec_needle5,
            R.drawable.new_sec_needle6,
            R.drawable.new_sec_needle7
    };

    /**
     * Every index starts at 7, which fails the bounds check on the first tap, so that tap wraps
     * all of them to 0 instead of reading past the seven-entry drawable arrays.
     */
    private int selected_color = 7,
            selected_face = 7,
            selected_hour = 7,
            selected_minute = 7,
            selected_second = 7;

    RelativeLayout homeScreenTouch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lock_screen);
        Init();
    }

    private void Init() {
        custom_font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/digital.ttf");
        unslideText = findViewById(R.id.unslideText);
        homeScreenTouch = findViewById(R.id.homeScreenTouch);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            tClock = findViewById(R.id.textClock1);
        }
        unslideText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            tClock.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            tClock.setTypeface(custom_font);
        }
        homeScreenTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // The indexes advance only while each one is below its array's last index;
                    // with seven drawables per array they run 0 to 6, and the tap after 6 wraps
                    // every index back to 0.
                    if (
                            selected_color < colors.length - 1 &&
                                    selected_face < faceArray.length - 1 &&
                                    selected_hour < hourArray.length - 1 &&
                                    selected_minute < minuteArray.length - 1 &&
                                    selected_second < secondArray.length - 1
                    ) {
                        selected_color++;
                        selected_face++;
                        selected_hour++;
                        selected_minute++;
                        selected_second++;
                    } else {
                        selected_color = 0;
                        selected_face = 0;
                        selected_hour = 0;
                        selected_minute = 0;
                        selected_second = 0;
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        tClock.setTextColor(colors[selected_color]);
                    }
                    // Only the drawables change between taps; the trailing arguments are the same
                    // as in the startup call below.
                    customAnalogClock.init(LockScreen.this, faceArray[selected_face], hourArray[selected_hour], minuteArray[selected_minute], secondArray[selected_second], 0, false, false);

                } catch (Exception e) {

                }
            }
        });

        // Any touch event, even the initial press, ends the activity, and returning true consumes
        // the event.
        unslideText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                finish();
                return true;
            }
        });

        // Both helpers call startAnimation on the same text view, and each call replaces the
        // view's current animation, so the order of these calls decides what the text ends up
        // running.
        zoomIn();
        zoomOut();

        // The field is assigned after the click listener is registered; the listener reads it only
        // when tapped, by which time onCreate has set it.
        customAnalogClock = findViewById(R.id.analog_clock);
        customAnalogClock.init(LockScreen.this, R.drawable.new_clock, R.drawable.new_hr_needle, R.drawable.new_mint_needle, R.drawable.new_sec_needle, 0, false, false);
        customAnalogClock.setAutoUpdate(true);

    }

    @Override
    public void onResume() {
        // onCreate always runs before onResume, so the clock field is already set when auto-update
        // is switched back on here.
        customAnalogClock.setAutoUpdate(true);
        super.onResume();
    }

    public void onPause() {

        super.onPause();
    }


    private void zoomIn() {
        Animation zoomInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
        unslideText.startAnimation(zoomInAnimation);
        zoomInAnimation.setRepeatCount(1000);
        final Animation zoomOutAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.zoomout);
        unslideText.startAnimation(zoomOutAnimation);
        // When the zoom-in animation ends, this listener starts the zoom-out animation on the same
        // text view.
        zoomInAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationRepeat(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) {
                unslideText.startAnimation(zoomOutAnimation);
            }
        });
    }

    private void zoomOut() {
        Animation zoomOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomout);
        unslideText.startAnimation(zoomOutAnimation);
        zoomOutAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationRepeat(Animation animation) {


            }

            // Nothing is chained after zoom-out, so no further animation is started from here.
            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
    }

    @Override
    public void onClick(View view) {

    }

}
