/*
 * Runs an analog clock as a live wallpaper whose engine repaints the whole dial about once a
 * second while it is visible. Each tick in draw() posts a frame to the main looper, which locks
 * the surface canvas, paints it through draw(Canvas) and posts it, then schedules the next tick a
 * second later. draw(Canvas) sizes the dial into shared fields (mWidth, mHeight, the radii,
 * paddings and hand truncations) after each surface change, then paints back to front: face disc,
 * hour marks, minute ticks, four rings, the three hands and the centre caps. The width and height
 * passed to onSurfaceChanged choose between two sets of scale factors and ring radii, one for a
 * 720-wide or 1208-high surface and one for every other size. Visibility and surface callbacks
 * start and stop the tick loop by posting or removing the same runnable.
 */
package night.clock.big.clock.smart.clock.setclock.clockwallpaperservice;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.widget.Toast;

import java.util.Calendar;

import night.clock.big.clock.smart.clock.R;
import night.clock.big.clock.smart.clock.setclock.Canvas_clock.analog14;

/**
 * Each onCreateEngine call returns a new engine with its own handler, tick loop and measured
 * geometry.
 */
public class Clockwallppaerservice_nine extends WallpaperService {
     @Override
             public Engine onCreateEngine() {
                 return new ClockWallpaperEngine();
             }

    private class ClockWallpaperEngine extends Engine
    {


        private int height,width;
        float hour;

        static final float TICKLENGTH = 20;
        /**
         * One tick. draw() paints a frame and posts this same runnable again, so posting or
         * removing it starts or stops the whole loop.
         */
        private final Runnable drawRunner = new Runnable() {
            @Override
            public void run() {

                draw();
            }
        };
        /**
         * Built with no looper argument, so ticks run on the looper of the thread that constructs
         * the engine.
         */
        private final Handler handler = new Handler();

        /**
         * Starts true so the tick posted by the constructor keeps rescheduling itself before the
         * first onVisibilityChanged arrives.
         */
        private boolean visible = true;
        private int select_background_color;
        private int select_circle_color;


        private int[] clocks = {
                R.drawable.new_clock_1,R.drawable.new_clock_2,R.drawable.new_clock_3,
                R.drawable.new_clock_4,R.drawable.new_clock_5,R.drawable.new_clock_6,
                R.drawable.new_clock_7,R.drawable.new_clock_8
        };
        int back =0;
        SurfaceHolder holder;

        Canvas canvas = null;
        private Paint mPaint;

        /**
         * Canvas size in pixels from the last geometry setup. Every shape is centred at (mWidth /
         * 2, mHeight / 2), integer-divided before it reaches the float drawing calls.
         */
        private int mWidth = 0, mHeight ;
        private int[] mClockHours = {1,2,3,4,5,6,7,8,9,10,11,12};
        /**
         * Each padding is mNumeralSpacing plus a fixed sp distance, and each radius is half the
         * smaller canvas side minus one padding. So mRadius + mPadding and mRadiustwo +
         * mpaddingtwo both give back minAttr / 2, the base that the rings and ticks start from.
         */
        private int mPadding = 0;
        private int mPadding_number = 0;
        private int mPadding_three = 0;
        private int mPadding_four = 0;
        private int mpaddingtwo = 0;
        private int mNumeralSpacing = 0;
        private int mNumeralSpacing_two = 0;
        /**
         * Lengths cut from the hands: minAttr / 20 from every hand, plus a further minAttr / 17
         * from the hour hand.
         */
        private int mHandTruncation, mHourHandTruncation;
        private int mRadius = 0;
        private int mRadius_four = 0;
        private int mRadius_NUMBER = 0;
        private int mRadius_three = 0;
        private int mRadiustwo = 0;
        private Paint circlepaint;
        private Rect mRect = new Rect();
        boolean drawOk = false;
        int i = 0;


        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Clockwallppaerservice_nine.this);
        /**
         * Read on each frame only to log the stored SETTED_CLOCK_VALUE.
         */
        SharedPreferences clockSharedPreferences = getSharedPreferences(getResources().getString(R.string.my_shared_prefrences),MODE_PRIVATE);

        /**
         * False until draw(Canvas) has measured the dial. onSurfaceChanged sets it back to false
         * so the next frame measures again.
         */
        private boolean isInit;

        public ClockWallpaperEngine() {

            clock = new analog14(getApplicationContext());

            // Should this tick run before the surface is ready, its canvas is null; onSurfaceChanged
            // then has the geometry set up again on a new tick.
            handler.post(drawRunner);
        }

        private analog14 clock;

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            // Showing the wallpaper posts a tick at once instead of waiting out the second. Hiding
            // it removes the pending tick, so no frames are drawn while hidden.
            if (visible) {
                handler.post(drawRunner);

            } else {
                handler.removeCallbacks(drawRunner);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // With visible cleared as well as the tick removed, any later draw() does not schedule
            // another tick; it reaches stopSelf instead.
            visible = false;
            handler.removeCallbacks(drawRunner);
        }

        /**
         * width and height feed only the 720/1208 layout checks. Dial geometry comes from the
         * canvas size, measured again on the next tick, which replaces the pending one at once
         * while visible.
         */
        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            this.width = width;
            this.height = height;
            isInit = false;
            handler.removeCallbacks(drawRunner);
            if (visible) {
                handler.post(drawRunner);
            }
            super.onSurfaceChanged(holder, format, width, height);
        }

        private void draw() {

            // Fetched on every tick and kept in the field so the frame runnable below can read it.
            holder = getSurfaceHolder();

            // Lock, draw and post the canvas on the main looper
            new Handler(getBaseContext().getMainLooper())
                    .post(new Runnable() {
                        @Override
                        public void run() {
                            // lockCanvas returns null while the surface is not available.
                            // draw(Canvas) then ends in its NullPointerException catches, and the
                            // null check below skips posting.
                            canvas = holder.lockCanvas();

                            draw(canvas);
                            if (canvas != null) {
                                try {
                                    holder.unlockCanvasAndPost(canvas);
                                } catch (IllegalArgumentException e) {
                                    // An IllegalArgumentException from posting is only printed.
                                    // Just this frame is lost, and the next tick is still
                                    // scheduled below.
                                    e.printStackTrace();
                                }
                            }
                        }
                    });


            // Removing before posting keeps at most one tick pending, even when
            // onVisibilityChanged or onSurfaceChanged has already posted another.
            handler.removeCallbacks(drawRunner);
            if (visible) {
                // A one-second gap matches the second hand, which moves in whole seconds.
                handler.postDelayed(drawRunner, 1000);
            }
            else {
                // A tick that runs while not visible stops the service instead of scheduling more
                // frames.
                stopSelf();
            }
        }


        private void draw(Canvas canvas) {

            // Logged once per frame; prints 0 when the preference was never stored.
            Log.e("postion", clockSharedPreferences.getInt("SETTED_CLOCK_VALUE",0)+"");

            try {

                // Geometry is set up on the first frame after each surface change only. mWidth and
                // mHeight are not updated on later frames; onSurfaceChanged clears isInit.
                if (!isInit) {

                    // Paints are recreated only during geometry setup. mPaint is reset and
                    // reconfigured on every frame further down.
                    mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    circlepaint = new Paint(Paint.ANTI_ALIAS_FLAG);

                        try {
                            // For a zero-by-zero canvas this shows a toast and sizes the dial from
                            // the previous mWidth and mHeight, which are both 0 on the first
                            // frame. Whatever this branch computes is computed again right after
                            // the try, from the size read just below.
                            if (canvas.getHeight() == 0 && canvas.getWidth() == 0){

                                Toast toast = Toast.makeText(Clockwallppaerservice_nine.this, "Somthing is wrong Please try Again", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();

                                mPadding = mNumeralSpacing + (int) TypedValue.applyDimension(COMPLEX_UNIT_SP, 70, getResources().getDisplayMetrics());
                                mPadding_number = mNumeralSpacing + (int) TypedValue.applyDimension(COMPLEX_UNIT_SP, 50, getResources().getDisplayMetrics());
                                mPadding_three = mNumeralSpacing + (int) TypedValue.applyDimension(COMPLEX_UNIT_SP, 40, getResources().getDisplayMetrics());
                                mpaddingtwo = mNumeralSpacing + (int) TypedValue.applyDimension(COMPLEX_UNIT_SP, 40, getResources().getDisplayMetrics());

                                final int minAttr = Math.min(mHeight, mWidth);
                                final int minAttr_2 = Math.min(mHeight, mWidth);

                                mRadius = minAttr / 2 - mPadding;
                                mRadius_NUMBER = minAttr / 2 - mPadding_number;
                                mRadius_three = minAttr / 2 - mPadding_three;
                                mRadiustwo = minAttr_2 / 2 - mpaddingtwo;


                                mHandTruncation = minAttr / 20;
                                mHourHandTruncation = minAttr / 17;

                                isInit = true;
                            }
                            // A null canvas throws at getHeight above, so these two keep their old
                            // values and the setup below uses them. isInit still ends up true.
                            mHeight = canvas.getHeight();
                            mWidth =canvas.getWidth();

                        }catch (NullPointerException e){
                            e.printStackTrace();
                        }

                    // Worked example with mNumeralSpacing at 0, 1sp = 3px and a 1080×1920 canvas:
                    // mPadding 210, mPadding_number 150, mPadding_three and mpaddingtwo 120. That
                    // gives mRadius 330, mRadius_NUMBER 390, mRadius_three and mRadiustwo 420,
                    // mHandTruncation 54 and mHourHandTruncation 63.
                    mPadding = mNumeralSpacing + (int) TypedValue.applyDimension(COMPLEX_UNIT_SP, 70, getResources().getDisplayMetrics());
                    mPadding_number = mNumeralSpacing + (int) TypedValue.applyDimension(COMPLEX_UNIT_SP, 50, getResources().getDisplayMetrics());
                    mPadding_three = mNumeralSpacing + (int) TypedValue.applyDimension(COMPLEX_UNIT_SP, 40, getResources().getDisplayMetrics());
                    mpaddingtwo = mNumeralSpacing + (int) TypedValue.applyDimension(COMPLEX_UNIT_SP, 40, getResources().getDisplayMetrics());


                    final int minAttr = Math.min(mHeight, mWidth);
                    final int minAttr_2 = Math.min(mHeight, mWidth);

                    mRadius = minAttr / 2 - mPadding;
                    mRadius_NUMBER = minAttr / 2 - mPadding_number;
                    mRadius_three = minAttr / 2 - mPadding_three;
                    mRadiustwo = minAttr_2 / 2 - mpaddingtwo;


                    mHandTruncation = minAttr / 20;
                    mHourHandTruncation = minAttr / 17;

                    isInit = true;
                }

                if (select_background_color != 0)
                {
                    Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                    p.setStyle(Paint.Style.FILL);

                    p.setColor(select_background_color);

                    try {
                        canvas.drawPaint(p);
                    }catch (NullPointerException e){
                        e.printStackTrace();
                    }

                }


                final Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                p.setStyle(Paint.Style.FILL);
                p.setColor(Color.parseColor("#ff009e"));

                Paint c = new Paint(Paint.ANTI_ALIAS_FLAG);
                c.setStyle(Paint.Style.FILL);
                c.setColor(Color.BLACK);
                c.setStrokeWidth(2);



                // applyDimension converts 6sp to pixels and the cast truncates, so radius is 0
                // only when 6sp is under one pixel.
                float radius = (int) TypedValue.applyDimension(COMPLEX_UNIT_SP, 6, getResources().getDisplayMetrics());

                // The black dot is skipped only when radius and all four geometry values are 0
                // together.
                if (!(radius == 0 && mWidth == 0 && mHeight == 0 && mRadius == 0 && mPadding == 0)){
                    try {
                        canvas.drawCircle(mWidth / 2, mHeight / 2, radius, c);
                    }catch (NullPointerException e){
                        e.printStackTrace();
                    }

                }


                // Painting is back to front. The face, marks and rings come first, then the hands,
                // then the caps last so they sit over the hand roots.
                drawFace(canvas);

                mPaint.reset();
                mPaint.setColor(Color.WHITE);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(2);
                mPaint.setAntiAlias(true);
                mPaint.setTextSize((int) TypedValue.applyDimension(COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));

                // With a null canvas this is the first call that throws outside an inner catch.
                // The outer catch then ends the frame, so no rings or hands are attempted.
                drawHourMarks(canvas);
                drawMinuteTicks(canvas);
                drawOuterRing(canvas);
                drawMiddleRing(canvas);
                drawInnerRing(canvas);
                drawInnermostRing(canvas);

             final Calendar calendar = Calendar.getInstance();
               hour = calendar.get(Calendar.HOUR_OF_DAY);
                // HOUR_OF_DAY 13–23 maps to 1–11. Hours 0 and 12 stay as they are, and both point
                // straight up because 0 and 60 minute units give the same angle.
                hour = hour > 12 ? hour - 12 : hour;
                // The hour hand gets its moment in minute units. At 3:30, (3 + 30 / 60f) * 5 =
                // 17.5, which drawHandLine turns into 105° clockwise from twelve, halfway between
                // the 3 and the 4.
                drawHandLine(canvas, (hour + calendar.get(Calendar.MINUTE) / 60f) * 5f, true, false);
                // The minute and second hands use whole field values, so they jump once per minute
                // and once per second.
                drawHandLine(canvas, calendar.get(Calendar.MINUTE), false, false);
                drawHandLine(canvas, calendar.get(Calendar.SECOND), false, true);

                // The pink 6sp cap covers the ends of all three hands, and the silver 2sp dot is
                // drawn on top of it.
                float layer_four = (int) TypedValue.applyDimension(COMPLEX_UNIT_SP, 6, getResources().getDisplayMetrics());
                canvas.drawCircle(mWidth / 2, mHeight / 2, layer_four,  p);

                Paint mCapPaintSecond = new Paint(Paint.ANTI_ALIAS_FLAG);
                mCapPaintSecond.setColor(Color.parseColor("#C0C0C0"));
                float layercircle = (int) TypedValue.applyDimension(COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics());
                canvas.drawCircle(mWidth / 2, mHeight / 2, layercircle, mCapPaintSecond);
            }catch (NullPointerException e){
                e.printStackTrace();
            }
        }

        /**
         * moment is in minute units, 0 to 60 for one full turn. isHour shortens the hand, and
         * isSecond picks the thinner pink style and the longer radius.
         */
        private void drawHandLine(Canvas canvas, double moment, boolean isHour,boolean isSecond) {
            float layer_two = (int) TypedValue.applyDimension(COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics());
            Paint mDialCutOffPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mDialCutOffPaint.setStyle(Paint.Style.STROKE);
            mDialCutOffPaint.setColor(Color.parseColor("#ffffff"));
            float layer_three = (int) TypedValue.applyDimension(COMPLEX_UNIT_SP, 5, getResources().getDisplayMetrics());
            mDialCutOffPaint.setStrokeWidth(layer_three);
            mDialCutOffPaint.setStrokeCap(Paint.Cap.ROUND);
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            float layer_three_one = (int) TypedValue.applyDimension(COMPLEX_UNIT_SP, 5, getResources().getDisplayMetrics());
            p.setStrokeWidth(layer_three_one);
            p.setColor(Color.parseColor("#F79120"));
            p.setStrokeCap(Paint.Cap.ROUND);
            // Each unit is 6° (π / 30), minus 90° so that 0 points to twelve. Canvas y grows
            // downward, so growing angles turn clockwise.
            double radian = moment * Math.PI / 30 - Math.PI / 2;
            // With the example geometry the minute hand is 330 - 54 = 276px and the hour hand 276
            // - 63 = 213px. The second hand, based on mRadiustwo, is 420 - 54 = 366px.
            int radius = mRadius - mHandTruncation;
            radius = isHour ? radius - mHourHandTruncation : radius;
            int mInnerRadius = isHour ? mRadiustwo - mHandTruncation - mHourHandTruncation : mRadiustwo - mHandTruncation;

            // The second hand reuses the white 5sp paint, recoloured pink and thinned to 2sp. The
            // hour and minute hands stay white at 5sp with round ends.
            if (isSecond)
            {
                mDialCutOffPaint.setColor(Color.parseColor("#ff009e"));
            }

            if (isSecond) {
                mDialCutOffPaint.setStrokeWidth(layer_two);
            }

            if (isSecond) {
                canvas.drawLine(mWidth / 2, mHeight / 2, (float) (mWidth / 2 + Math.cos(radian) * mInnerRadius), (float) (mHeight / 2 + Math.sin(radian) * mInnerRadius), mDialCutOffPaint);
            } else {
                canvas.drawLine(mWidth / 2, mHeight / 2, (float) (mWidth / 2 + Math.cos(radian) * radius), (float) (mHeight / 2 + Math.sin(radian) * radius), mDialCutOffPaint);
            }
        }


        /**
         * The disc radius is minAttr / 2 - 50sp, which is 390px in the example. Both gradient
         * stops are the same colour, so the disc fills with one flat colour.
         */
        public void drawFace(Canvas canvas) {
            Paint Circle = new Paint(Paint.ANTI_ALIAS_FLAG);
            float layer_6 = (int) TypedValue.applyDimension(COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
            Circle.setStrokeWidth(layer_6);
            Circle.setStyle(Paint.Style.FILL);

            float padding = (int) TypedValue.applyDimension(COMPLEX_UNIT_SP, 50, getResources().getDisplayMetrics());
            Circle.setShader(new LinearGradient(0, 0, 100, 70, new int[]{Color.parseColor("#020d25"), Color.parseColor("#020d25")}, null, Shader.TileMode.MIRROR));
            try {
                canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - padding, Circle);
            }catch (NullPointerException e){
                e.printStackTrace();
            }
        }




        public void drawHourMarks(Canvas canvas)  {

            float linewidth = (int) TypedValue.applyDimension(COMPLEX_UNIT_SP, 4, getResources().getDisplayMetrics());
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1.5f, getResources().getDisplayMetrics());
            Paint mCapPaintSecond = new Paint(Paint.ANTI_ALIAS_FLAG);
            mCapPaintSecond.setColor(Color.parseColor("#ffffff"));
            mCapPaintSecond.setStrokeWidth(linewidth);
            mCapPaintSecond.setTextSize(10);
            mCapPaintSecond.setStrokeCap(Paint.Cap.ROUND);

            // The centre and radius come from the canvas passed in, not from mWidth and mHeight,
            // and radius depends on the width only.
            final float cx = canvas.getWidth() / 2;
            final float cy = canvas.getHeight() / 2;
            float padding = (int) TypedValue.applyDimension(COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
            final float radius = cx - padding;

            // Hour marks
            for(int i = 0; i < 60; i++)
            {
                // Only every fifth i draws, giving 12 marks. The angle i * 2π / 12 then steps 150°
                // at a time (i = 5 gives 150°, i = 10 gives 300°). Because 5 and 12 share no
                // factor, the twelve marks still land once on each 30° position.
                if(i % 5 == 0) {
                    // Each mark lies on the ray from radius / 1.65 to cx / 1.65 out from the
                    // centre, using sin for x and -cos for y so that angle 0 is straight up. On a
                    // 1080-wide canvas with 1sp = 3px, radius is 480, so marks span about 291 to
                    // 327px. The 1.55 divisor used for other sizes gives about 310 to 348px.
                    if(width == 720 || height == 1208){
                        float angle = (float) (i * Math.PI * 2 / 12);
                        canvas.drawLine(
                                (float) (cx + ((float) Math.sin(angle) * (radius)) / 1.65),
                                (float) (cy + ((float) -Math.cos(angle) * (radius)) / 1.65),
                                (float) (cx + ((float) Math.sin(angle) * (cx)) / 1.65),
                                (float) (cy + ((float) -Math.cos(angle) * (cx)) / 1.65),
                                mCapPaintSecond);
                    }else{
                        float angle = (float) (i * Math.PI * 2 / 12);
                        canvas.drawLine(
                                (float) (cx + ((float) Math.sin(angle) * (radius)) / 1.55),
                                (float) (cy + ((float) -Math.cos(angle) * (radius)) / 1.55),
                                (float) (cx + ((float) Math.sin(angle) * (cx)) / 1.55),
                                (float) (cy + ((float) -Math.cos(angle) * (cx)) / 1.55),
                                mCapPaintSecond);
                    }
                }
            }
        }
        public void drawMinuteTicks(Canvas canvas) {


            Paint mCapPaintSecond_psecond = new Paint(Paint.ANTI_ALIAS_FLAG);
            mCapPaintSecond_psecond.setColor(Color.parseColor("#ffffff"));
            float linewidth_secondpaint = (int) TypedValue.applyDimension(COMPLEX_UNIT_SP, 1.5f, getResources().getDisplayMetrics());
            mCapPaintSecond_psecond.setStrokeWidth(linewidth_secondpaint);
            mCapPaintSecond_psecond.setStrokeCap(Paint.Cap.ROUND);

            final float cx = canvas.getWidth() / 2;
            final float cy = canvas.getHeight() / 2;
            float padding_new_sec = (int) TypedValue.applyDimension(COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics());
            // mRadiustwo + mpaddingtwo is minAttr / 2, so radius_seconds is minAttr / 2 - 2sp,
            // which is 534px in the example.
            final float radius_seconds = mRadiustwo + mpaddingtwo - padding_new_sec;



            // Minute marks
            for(int i = 0; i < 60; i++)
            {
                // Sixty ticks 6° apart, each running from radius_seconds / 2.4 to cx / 2.4, about
                // 222.5 to 225px in the example. With the 2.3 divisor used for other sizes they
                // run about 232.2 to 234.8px, well inside the hour marks.
                if (width == 720 || height == 1208){

                    float angle = (float) (i * Math.PI * 2 / 60);
                    canvas.drawLine(
                            (float) (cx + ((float) Math.sin(angle) * (radius_seconds)) / 2.4),
                            (float) (cy + ((float) -Math.cos(angle) * (radius_seconds)) / 2.4),
                            (float) (cx + ((float) Math.sin(angle) * (cx)) / 2.4),
                            (float) (cy + ((float) -Math.cos(angle) * (cx)) / 2.4),
                            mCapPaintSecond_psecond);

                }else {

                    float angle = (float) (i * Math.PI * 2 / 60);
                    canvas.drawLine(
                            (float) (cx + ((float) Math.sin(angle) * (radius_seconds)) / 2.3),
                            (float) (cy + ((float) -Math.cos(angle) * (radius_seconds)) / 2.3),
                            (float) (cx + ((float) Math.sin(angle) * (cx)) / 2.3),
                            (float) (cy + ((float) -Math.cos(angle) * (cx)) / 2.3),
                            mCapPaintSecond_psecond);
                }
            }

        }
        public void drawOuterRing(Canvas canvas) {

            Paint Circle = new Paint(Paint.ANTI_ALIAS_FLAG);
            float layer_6 = (int) TypedValue.applyDimension(COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
            Circle.setStrokeWidth(layer_6);
            Circle.setStyle(Paint.Style.STROKE);

            float padding = (int) TypedValue.applyDimension(COMPLEX_UNIT_SP, 50, getResources().getDisplayMetrics());
            // MIRROR tiling repeats the dark-to-light grey gradient back and forth along the
            // (0,0)–(100,70) direction. The ring therefore shows alternating bands rather than a
            // single fade.
            Circle.setShader(new LinearGradient(0, 0, 100, 70, new int[]{Color.parseColor("#4D4E4E"), Color.parseColor("#D7D7D7")}, null, Shader.TileMode.MIRROR));

            try {
                // This is the same radius as the disc in drawFace. The 20sp stroke straddles
                // the disc edge by 10sp on each side.
                canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - padding, Circle);
            }catch (NullPointerException e){
                e.printStackTrace();
            }

        }
        public void drawMiddleRing(Canvas canvas) {


            Paint Circle = new Paint(Paint.ANTI_ALIAS_FLAG);
            float layer_8 = (int) TypedValue.applyDimension(COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics());
            Circle.setStrokeWidth(layer_8);
            Circle.setStyle(Paint.Style.STROKE);
            Circle.setColor(Color.GRAY);
            float padding_circle = (int) TypedValue.applyDimension(COMPLEX_UNIT_SP, 55, getResources().getDisplayMetrics());

            try {
                // Radius minAttr / 2 - 55sp with an 8sp stroke: 375px in the example, spanning 363
                // to 387px. It is drawn over the inner part of the outer ring's 360 to 420px band.
                canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - padding_circle, Circle);
            }catch (NullPointerException e){
                e.printStackTrace();
            }

        }
        public void drawInnerRing(Canvas canvas) {

            Paint Circle = new Paint(Paint.ANTI_ALIAS_FLAG);
            float layer_9 = (int) TypedValue.applyDimension(COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
            Circle.setStrokeWidth(layer_9);
            Circle.setColor(Color.parseColor("#020d25"));
            Circle.setStyle(Paint.Style.STROKE);

            float padding_math = (int) TypedValue.applyDimension(COMPLEX_UNIT_SP, 60, getResources().getDisplayMetrics());

            try {
                // Radius minAttr / 2 - 60sp with a 10sp stroke in the face colour: 360px in the
                // example, spanning 345 to 375px. It paints over the inner edges of both earlier
                // rings and leaves the middle ring showing from 375 to 387px.
                canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - padding_math, Circle);
            }catch (NullPointerException e){
                e.printStackTrace();
            }

        }
        public void drawInnermostRing(Canvas canvas) {

                float layer_10 = (int) TypedValue.applyDimension(COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics());
                Paint Circle = new Paint(Paint.ANTI_ALIAS_FLAG);
                Circle.setStrokeWidth(layer_10);
                Circle.setStyle(Paint.Style.STROKE);
                Circle.setColor(Color.WHITE);

                float padding_math_four = (int) TypedValue.applyDimension(COMPLEX_UNIT_SP, 100, getResources().getDisplayMetrics());

                // The 720-wide or 1208-high case uses 100sp and other sizes use 110sp, giving the
                // radius minAttr / 2 - 100sp or - 110sp.
                if (width == 720 || height == 1208){

                    // In the example this ring sits at 540 - 300 = 240px, or 540 - 330 = 210px on
                    // the other branch. The branch follows the onSurfaceChanged size, while the
                    // radius base follows the canvas size.
                    canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - padding_math_four, Circle);

                }else {

                    float padding_math_four_1 = (int) TypedValue.applyDimension(COMPLEX_UNIT_SP, 110, getResources().getDisplayMetrics());
                    canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - padding_math_four_1, Circle);
                }
        }



    }

}
