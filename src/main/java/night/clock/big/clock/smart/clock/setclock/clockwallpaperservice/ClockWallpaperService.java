/*
 * Renders an analog clock as a live wallpaper and redraws the whole face about once a second. The
 * engine's handler runs drawRunner, which calls draw(). That method posts a main-looper task that
 * locks the surface canvas, renders through draw(Canvas) and posts the frame, then queues
 * drawRunner again after 1000 ms while the engine is visible. draw(Canvas) first derives its radii
 * and paddings from the canvas size whenever isInit is false. It then paints a filled face,
 * numerals, tick rings, decorative circles and the hour, minute and second hands read from
 * Calendar. Visibility and surface callbacks start, stop or restart that loop, and a surface
 * change clears isInit so the next frame measures the new size.
 */
package night.clock.big.clock.smart.clock.setclock.clockwallpaperservice;

import android.content.Context;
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
import night.clock.big.clock.smart.clock.setclock.Canvas_clock.clockviewfive;

/**
 * Hands the wallpaper system a new ClockWallpaperEngine on each onCreateEngine call; all drawing
 * state lives in that engine.
 */
public class ClockWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new ClockWallpaperEngine();
    }

    /**
     * Draws the dial, numerals, tick rings and hands on the wallpaper surface. All layout sizes
     * come from the shorter side of the first canvas it sees after each surface change.
     */
    private class ClockWallpaperEngine extends Engine {

        /**
         * Created with the no-argument constructor, so it uses the looper of the thread that
         * builds the engine; only the once-a-second loop runs here, and draw() hands the painting
         * itself to the main looper.
         */
        private final Handler handler = new Handler();
        /**
         * Set by the main-looper task in draw() from lockCanvas and posted again right after
         * drawing; it can be null, which draw(Canvas) survives through its NullPointerException
         * catches.
         */
        Canvas canvas = null;


        /**
         * draw() queues this same instance again, so removeCallbacks on it cancels whichever tick
         * is pending.
         */
        private final Runnable drawRunner = new Runnable() {
            @Override
            public void run() {
                draw();

            }
        };


        /**
         * Starts true so that the constructor's first tick reschedules itself;
         * onVisibilityChanged(false) and onSurfaceDestroyed clear it, after which draw() stops
         * rescheduling.
         */
        private boolean visible = true;

        static final float TICKLENGTH = 20.0f;
        SharedPreferences prefs;
        SharedPreferences clockSharedPreferences;

        int i = 0;
        private clockviewfive clock;

        /**
         * One numeral per entry; the value also fixes its angle, with 3 at the right and 12 at the
         * top.
         */
        private int[] mClockHours = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};

        /**
         * Layout values in pixels, filled by draw(Canvas) while isInit is false and read by the
         * hand and ring helpers until the next surface change.
         */
        private int mHourHandTruncation = 0;
        private int mNumeralSpacing = 0;
        private int mPadding = 0;
        private int mPadding_Six = 0;
        private int mPadding_five = 0;
        private int mPadding_four = 0;
        private int mPadding_number = 0;
        private int mPadding_three = 0;
        /**
         * mRadius + mPadding always equals half the shorter canvas side, which the face disc and
         * both gradient rings use as their base radius.
         */
        private int mRadius = 0;
        private int mRadius_NUMBER = 0;
        private int mRadius_five = 0;
        private int mRadius_four = 0;
        private int mRadius_six = 0;
        private int mRadius_three = 0;
        private int mRadiustwo = 0;

        /**
         * Reused for each numeral's text bounds so that the numeral can be centred on its point.
         */
        private Rect mRect = new Rect();
        /**
         * mWidth and mHeight hold the last measured canvas size; the face, numerals, hands and
         * rings are centred on them, while smalltick and the centre dot read the canvas size
         * directly.
         */
        private int mWidth = 0;
        private int mpaddingtwo = 0;
        private Paint mPaint;
        /**
         * False until draw(Canvas) has measured a canvas; onSurfaceChanged sets it back to false.
         */
        private boolean isInit;
        private int mHeight;
        /**
         * width and height are the surface size from onSurfaceChanged; only smalltick reads them,
         * to decide on the outer tick ring.
         */
        private int width;
        private int height;
        SurfaceHolder holder;


        private int mHandTruncation;
        /**
         * Hour of day folded into 0..12, rewritten on every frame.
         */
        float hour;

        int tailRadius;


        /**
         * Reads both preference stores and posts the first tick at once; the layout waits until
         * draw(Canvas) sees a canvas.
         */
        public ClockWallpaperEngine() {
            super();
            prefs = PreferenceManager.getDefaultSharedPreferences(ClockWallpaperService.this);
            clockSharedPreferences = getSharedPreferences(getResources().getString(R.string.my_shared_prefrences), Context.MODE_PRIVATE);
            clock = new clockviewfive(getApplicationContext());
            handler.post(drawRunner);


        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Stored before posting or removing, so a draw() that runs later sees the new state
            // and stops rescheduling when hidden.
            this.visible = visible;
            if (visible) {
                handler.post(drawRunner);
            } else {
                // Only the pending tick is removed; a frame that draw() already posted to the main
                // looper still runs.
                handler.removeCallbacks(drawRunner);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // With visible cleared, any later draw() will not queue itself again and will call
            // stopSelf() instead.
            this.visible = false;
            handler.removeCallbacks(drawRunner);


        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            this.width = width;
            this.height = height;
            // The sizes are measured again from the next canvas, and while visible the loop
            // restarts at once in place of the pending frame.
            isInit = false;
            handler.removeCallbacks(drawRunner);
            if (visible) {
                handler.post(drawRunner);
            }
            super.onSurfaceChanged(holder, format, width, height);
        }


        /**
         * Posts a frame to the main thread and schedules the next
         * redraw one second later while the wallpaper is visible
         */
        private void draw() {

            // Fetched on each tick so that the posted task uses the holder current at that moment.
            holder = getSurfaceHolder();
            // A new main-looper Handler is made on each tick and carries the locking, drawing and
            // posting of the frame.
            Handler mainHandler = new Handler(getBaseContext().getMainLooper());
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    // lockCanvas returns null when no valid surface is available; draw(Canvas)
                    // still runs, and the null check below skips the unlock.
                    canvas = holder.lockCanvas();
                    draw(canvas);
                    // The frame just drawn is posted here. An IllegalArgumentException from
                    // unlockCanvasAndPost is printed and ignored.
                    if (canvas != null)
                        try {
                            holder.unlockCanvasAndPost(canvas);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                }
            };
            mainHandler.post(myRunnable);
            // Clearing before re-posting keeps a single pending drawRunner. Without it, a post
            // from onVisibilityChanged, onSurfaceChanged or the constructor would start a second
            // once-a-second chain.
            handler.removeCallbacks(drawRunner);

            if (visible) {
                handler.postDelayed(drawRunner, 1000);
            } else {
                // Once hidden, the loop ends here and the service is asked to stop itself.
                stopSelf();
            }

        }


        private void draw(Canvas canvas) {
            clockSharedPreferences.getInt("SETTED_CLOCK_VALUE", 0);

            try {
                if (!isInit) {
                    // Created once per surface size; the numeral step resets it before each use.
                    mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


                    try {
                        // Runs only when the canvas reports 0x0, and it is the only place that
                        // sets mPadding_three and mRadiustwo. Its sizes come from the mWidth and
                        // mHeight of the previous frame, because those fields are updated only
                        // after this block.
                        if (canvas.getHeight() == 0 && canvas.getWidth() == 0) {
                            Toast toast = Toast.makeText(ClockWallpaperService.this, "Something is wrong", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            int paddingone = (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics());
                            mpaddingtwo = (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());
                            mPadding = mNumeralSpacing + (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());
                            mPadding_five = mNumeralSpacing + (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 83, getResources().getDisplayMetrics());
                            mPadding_Six = mNumeralSpacing + (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
                            mPadding_four = mNumeralSpacing + (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 88, getResources().getDisplayMetrics());
                            mPadding_number = mNumeralSpacing + (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());

                            if (paddingone != 0) {
                                // Uses the 100dp value just put in mpaddingtwo, before the next
                                // assignment replaces it with the 150dp value; at density 3 that
                                // is 300 px.
                                mPadding_three = mNumeralSpacing + mpaddingtwo;
                            }
                            mpaddingtwo = paddingone;
                            int min2 = Math.min(mHeight, mWidth);
                            int min = Math.min(mHeight, mWidth);
                            mRadius = min2 / 2 - mPadding;
                            mRadius_five = min2 / 2 - mPadding_five;
                            mRadius_six = min2 / 2 - mPadding_five;
                            mRadius_four = min2 / 2 - mPadding_four;
                            mRadius_NUMBER = min2 / 2 - mPadding_number;
                            mRadius_three = min2 / 2 - mPadding_three;
                            if (min2 != 0) {
                                // With a previous 1080 px side at density 3 this gives 540 - 450 =
                                // 90.
                                mRadiustwo = min / 2 - mpaddingtwo;
                            }
                            mHandTruncation = min2 / 20;
                            mHourHandTruncation = min2 / 17;
                            isInit = true;
                        }
                        // A null canvas throws on the height check, and the catch leaves mWidth
                        // and mHeight at their previous values; the layout below is still computed
                        // from them.
                        mHeight = canvas.getHeight();
                        mWidth = canvas.getWidth();
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                    }
                    // Repeats the padding setup for the freshly read size. mPadding_three and
                    // mRadiustwo are left untouched, so unless the 0x0 block has run,
                    // mPadding_three is 0 and mRadius_three becomes half the shorter side, 540 px
                    // for a 1080 px side.
                    int paddingone = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics());
                    mPadding = mNumeralSpacing + (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());
                    mPadding_five = mNumeralSpacing + (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 83, getResources().getDisplayMetrics());
                    mPadding_Six = mNumeralSpacing + (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
                    mPadding_four = mNumeralSpacing + (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 88, getResources().getDisplayMetrics());
                    mPadding_number = mNumeralSpacing + (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());

                    mpaddingtwo = paddingone;
                    // Sizes are captured once per surface size: onSurfaceChanged clears isInit, so
                    // the next frame measures the new canvas. For example, at density
                    // and font scale 3 on a 1080x1920 canvas: min2 is 1080 and mPadding is 300, so
                    // mRadius is 240. mRadius_NUMBER is 540 - 240 = 300, mRadius_five is 291 and
                    // mRadius_four is 276. mHandTruncation is 54 and mHourHandTruncation is 63.
                    int min2 = Math.min(mHeight, mWidth);
                    mRadius = min2 / 2 - mPadding;
                    mRadius_five = min2 / 2 - mPadding_five;
                    mRadius_six = min2 / 2 - mPadding_five;
                    mRadius_four = min2 / 2 - mPadding_four;
                    mRadius_NUMBER = min2 / 2 - mPadding_number;
                    mRadius_three = min2 / 2 - mPadding_three;

                    mHandTruncation = min2 / 20;
                    mHourHandTruncation = min2 / 17;


                    isInit = true;
                }
                // The face is painted first on each frame, and each later call paints over earlier
                // ones, so this order decides what stays visible.
                Paint facePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                facePaint.setColor(Color.parseColor("#151514"));

                facePaint.setStyle(Paint.Style.FILL);
                int faceInset = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, 50, getResources().getDisplayMetrics());
                Log.e("valueint", "" + faceInset);
                if (faceInset != 0) {
                    try {
                        // The disc stops 50sp short of half the shorter side: 540 - 150 = 390 px
                        // on a 1080 px side at scale 3.
                        canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - faceInset, facePaint);
                    } catch (NullPointerException ne) {
                        ne.printStackTrace();
                    }
                }


                // reset drops the settings of the previous frame before the numeral style is
                // applied again.
                mPaint.reset();
                mPaint.setColor(Color.parseColor("#ebff00"));
                // With the stroke style, the numerals are drawn as outlined rather than solid
                // glyphs.
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(2);
                mPaint.setAntiAlias(true);
                mPaint.setTextSize((int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));

                for (int hour : mClockHours) {
                    String tmp = String.valueOf(hour);
                    mPaint.getTextBounds(tmp, 0, tmp.length(), mRect);
                    // Each hour is 30 degrees. Subtracting 3 puts 3 at angle 0, pointing right,
                    // and 12 at 3π/2, pointing up, because canvas y grows downward.
                    double angle = Math.PI / 6 * (hour - 3);
                    // Taking off half the text width and adding half its height to the baseline
                    // centres the numeral on a point mRadius_NUMBER from the centre, which is 300
                    // px for a 1080 px side at scale 3.
                    int x = (int) (mWidth / 2 + Math.cos(angle) * mRadius_NUMBER - mRect.width() / 2);
                    int y = (int) (mHeight / 2 + Math.sin(angle) * mRadius_NUMBER + mRect.height() / 2);
                    // Drawing is skipped only when x, y and angle are all 0, which can happen only
                    // for hour 3.
                    if (x != 0 || y != 0 || angle != 0) {
                        try {
                            canvas.drawText(String.valueOf(hour), x, y, mPaint);
                        } catch (NullPointerException ne) {
                            ne.printStackTrace();
                        }

                    }

                }


                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);


                // Ticks and circles are drawn after the numerals and before the hands, so the
                // hands stay on top.
                smalltick(canvas);
                circlelarge(canvas);
                circlelargetwo(canvas);
                drawOuterRing(canvas);
                drawMiddleRing(canvas);

                final Calendar calendar = Calendar.getInstance();
                hour = (float) calendar.get(Calendar.HOUR_OF_DAY);


                // Folds 13..23 into 1..11. Hours 0 and 12 stay as they are and both put the hour
                // hand at the top, as 0 and 60 on the 60-step scale.
                hour = hour > 12 ? hour - 12 : hour;

                // Puts the hour hand on the 60-step dial with its minute fraction; for example,
                // 15:45 gives (3 + 0.75) * 5 = 18.75.
                drawHandLine(canvas, (hour + calendar.get(Calendar.MINUTE) / 60.0f) * 5.0f, true, false);
                drawHandLine(canvas, calendar.get(Calendar.MINUTE), false, false);
                // The second hand moves in whole steps, one per tick of the loop.
                drawHandLine(canvas, calendar.get(Calendar.SECOND), false, true);
                // The centre dot has a 2sp radius, takes its centre from the canvas rather than
                // mWidth and mHeight, and uses the paint's default colour.
                canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() / 2,
                        (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics()), paint);

            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
        }


        /**
         * Draws one hand at a position on the 0..60 scale. The hour and minute hands are two
         * overlaid lines of the same colour: a wide one reaching the mRadius_three-based length
         * and a narrower one reaching the mRadius-based length. The second hand is a thin accent
         * line, a ring near its tip and a tail pointing the other way. Every length of the hour
         * hand is shorter by mHourHandTruncation.
         */
        private void drawHandLine(Canvas canvas, double moment, boolean isHour, boolean isSecond) {

            int lineThickness = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics());

            Paint paint12 = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint12.setStyle(Paint.Style.STROKE);
            paint12.setStrokeWidth((int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 3, getResources().getDisplayMetrics()));
            paint12.setColor(Color.parseColor("#fffeea"));


            Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            pointerPaint.setStyle(Paint.Style.STROKE);
            pointerPaint.setStrokeCap(Paint.Cap.ROUND);
            Paint paintcolorred = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintcolorred.setStrokeWidth((int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 5, getResources().getDisplayMetrics()));
            paintcolorred.setColor(Color.parseColor("#fffeea"));
            paintcolorred.setStrokeCap(Paint.Cap.ROUND);
            // moment is on a 0..60 scale that starts at the top and runs clockwise. 0 gives -π/2,
            // which points up because canvas y grows downward, and 15 gives 0, which points right.
            // The hour hand passes (hour + minute/60) * 5, so 3:30 gives 17.5.
            double angle = Math.PI * moment / 30 - Math.PI / 2;
            // At a 1080 px side and scale 3 this is 240 - 54 = 186 px for the minute hand and 186
            // - 63 = 123 px for the hour hand.
            int handRadius1 = mRadius - mHandTruncation;
            handRadius1 = (isHour) ? handRadius1 - mHourHandTruncation : handRadius1;


            // With mRadius_three at 540, this is 486 px for the minute hand and 423 px for the
            // hour hand, so the wide line reaches well past the narrow one.
            int handRadius3 = mRadius_three - mHandTruncation;
            handRadius3 = (isHour) ? handRadius3 - mHourHandTruncation : handRadius3;
            // mRadiustwo is set only in the 0x0 branch of draw(Canvas). While it is 0,
            // tailRadius keeps its last value (starting at 0), so the tail of the second hand
            // has no length.
            if (mRadiustwo != 0) {


                tailRadius = mRadiustwo - mHandTruncation;
                tailRadius = (isHour) ? tailRadius - mHourHandTruncation : tailRadius;

            }
            // The second hand's line reaches 276 - 54 = 222 px at a 1080 px side and scale 3; its
            // tip ring sits a little further out at handRadius5, 291 - 54 = 237 px.
            int handRadius4 = mRadius_four - mHandTruncation;
            handRadius4 = (isHour) ? handRadius4 - mHourHandTruncation : handRadius4;

            int handRadius5 = mRadius_five - mHandTruncation;
            handRadius5 = (isHour) ? handRadius5 - mHourHandTruncation : handRadius5;

            if (isSecond) {
                pointerPaint.setColor(Color.parseColor("#ebff00"));
            }
            if (isSecond) {
                pointerPaint.setStrokeWidth(lineThickness);

            }
            if (isSecond) {
                canvas.drawLine(mWidth / 2, mHeight / 2, (float) (mWidth / 2 + Math.cos(angle) * handRadius4), (float) (mHeight / 2 + Math.sin(angle) * handRadius4), pointerPaint);
                // pointerPaint has the stroke style, so this draws a ring of radius 4sp around the
                // point, not a filled dot.
                canvas.drawCircle((float) (mWidth / 2 + Math.cos(angle) * handRadius5), (float) (mHeight / 2 + Math.sin(angle) * handRadius5),
                        (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_SP, 4, getResources().getDisplayMetrics()), pointerPaint);
                Paint paintcolorblack = new Paint(Paint.ANTI_ALIAS_FLAG);
                paintcolorblack.setStrokeWidth((int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, 6, getResources().getDisplayMetrics()));
                paintcolorblack.setColor(Color.parseColor("#ebff00"));
                paintcolorblack.setStrokeCap(Paint.Cap.ROUND);
                // Subtracting the offsets points this segment away from the hand, from the centre
                // out to tailRadius on the opposite side.
                canvas.drawLine(mWidth / 2, mHeight / 2, (float) (mWidth / 2 - Math.cos(angle) * tailRadius), (float) (mHeight / 2 - Math.sin(angle) * tailRadius), paintcolorblack);

            } else {

                // The wide 5sp line is drawn first, then the 3sp line of the same colour over it.
                canvas.drawLine(mWidth / 2, mHeight / 2, (float) (mWidth / 2 + Math.cos(angle) * handRadius3), (float) (mHeight / 2 + Math.sin(angle) * handRadius3), paintcolorred);
                canvas.drawLine(mWidth / 2, mHeight / 2, (float) (mWidth / 2 + Math.cos(angle) * handRadius1), (float) (mHeight / 2 + Math.sin(angle) * handRadius1), paint12);

            }
            if (isSecond) {
                Paint paintcolorblack = new Paint(Paint.ANTI_ALIAS_FLAG);
                paintcolorblack.setStrokeWidth((int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, 6, getResources().getDisplayMetrics()));
                paintcolorblack.setColor(Color.parseColor("#ebff00"));
                paintcolorblack.setStrokeCap(Paint.Cap.ROUND);
                canvas.drawLine(mWidth / 2, mHeight / 2, (float) (mWidth / 2 - Math.cos(angle) * tailRadius), (float) (mHeight / 2 - Math.sin(angle) * tailRadius), paintcolorblack);
            }

        }

        /**
         * Draws 60 radial ticks in up to two concentric rings. Both the centre offset and the tick
         * radius come from the canvas width, and every fifteenth tick uses the accent colour.
         */
        public void smalltick(Canvas canvas) {
            int lineThickness = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics());
            Paint paintcolorwhite = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintcolorwhite.setStrokeWidth(lineThickness);
            paintcolorwhite.setColor(Color.parseColor("#fffeea"));
            paintcolorwhite.setStrokeCap(Paint.Cap.ROUND);
            paintcolorwhite.setStyle(Paint.Style.STROKE);
            int tickInset = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics());
            float centerWidth, centerHeight, innerRadius;

            try {
                centerWidth = canvas.getWidth() / 2;
                centerHeight = canvas.getHeight() / 2;
                // Before ring scaling, a tick runs from tickInset inside centerWidth out to
                // centerWidth.
                innerRadius = centerWidth - tickInset;
            } catch (NullPointerException ne) {
                ne.printStackTrace();
                // Without a canvas there is nothing to draw on, so the method returns before the
                // loop.
                return;
            }

            try {
                int maxInt = 60;
                int i = 0;

                while (i < maxInt) {

                    // Quarter-hour ticks use the accent colour
                    Paint tickPaint;
                    if (i % 15 == 0) {
                        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        tickPaint.setStrokeWidth(lineThickness);
                        tickPaint.setColor(Color.parseColor("#ebff00"));
                        tickPaint.setStrokeCap(Paint.Cap.ROUND);
                        tickPaint.setStyle(Paint.Style.STROKE);
                    } else {
                        tickPaint = paintcolorwhite;
                    }

                    // Calculate the angle
                    double alpha = (float) (i * Math.PI * 2 / 60);

                    // Offsets from the centre on the inner and outer radius
                    double innerX = (float) Math.sin(alpha) * innerRadius;
                    // Sine for x and minus cosine for y put i = 0 at the top and i = 15 at the
                    // right, turning clockwise.
                    double innerY = (float) -Math.cos(alpha) * innerRadius;
                    double outerX = (float) Math.sin(alpha) * centerWidth;
                    double outerY = (float) -Math.cos(alpha) * centerWidth;

                    // Two rings of ticks are drawn by scaling the offsets by 1/1.98 and 1/2.2.
                    // With width 1080 at scale 3, centerWidth is 540 and innerRadius is 534. The
                    // outer ring then spans about 269.7 to 272.7 px from the centre and the inner
                    // ring about 242.7 to 245.5 px. The outer ring is left out when the surface
                    // from onSurfaceChanged is 720 wide or 1208 high. The inner ring is always drawn.
                    if (width != 720 && height != 1208) {
                        try {
                            canvas.drawLine((float) (innerX / 1.98 + centerWidth), (float) (innerY / 1.98 + centerHeight),
                                    (float) (outerX / 1.98 + centerWidth), (float) (centerHeight + outerY / 1.98), tickPaint);
                        } catch (NullPointerException ne) {
                            ne.printStackTrace();
                        }
                    }

                    canvas.drawLine((float) (innerX / 2.2 + centerWidth), (float) (innerY / 2.2 + centerHeight),
                            (float) (centerWidth + outerX / 2.2), (float) (centerHeight + outerY / 2.2), tickPaint);
                    i++;


                }
            } catch (NullPointerException ne) {
                ne.printStackTrace();
            }
        }

        /**
         * Thin dark circle at mRadiustwo + mpaddingtwo minus 65sp. With mRadiustwo at 0 and
         * density and scale 3, this is 450 - 195 = 255 px.
         */
        public void circlelarge(Canvas canvas) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth((int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics()));
            paint.setColor(Color.parseColor("#050012"));
            paint.setStyle(Paint.Style.STROKE);
            try {
                canvas.drawCircle(mWidth / 2, mHeight / 2,
                        (mRadiustwo + mpaddingtwo) - (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_SP, 65, getResources().getDisplayMetrics()), paint);
            } catch (NullPointerException ne) {
                ne.printStackTrace();
            }

        }

        /**
         * Same as circlelarge but 70sp in, which gives 240 px, 15 px inside that circle at scale
         * 3.
         */
        public void circlelargetwo(Canvas canvas) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth((int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics()));
            paint.setColor(Color.parseColor("#050012"));
            paint.setStyle(Paint.Style.STROKE);
            try {
                canvas.drawCircle(mWidth / 2, mHeight / 2,
                        (mRadiustwo + mpaddingtwo) - (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_SP, 70, getResources().getDisplayMetrics()), paint);
            } catch (NullPointerException ne) {
                ne.printStackTrace();
            }
        }

        /**
         * A 20sp-wide ring with a grey gradient running from (0,0) to (100,70) in canvas pixels.
         * The gradient mirrors past that point, so the shading repeats in diagonal bands about 122
         * px long instead of following the circle. At a 1080 px side and scale 3 the ring covers
         * 360 to 420 px.
         */
        public void drawOuterRing(Canvas canvas) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth((int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
            paint.setStyle(Paint.Style.STROKE);
            int inset = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 50, getResources().getDisplayMetrics());
            paint.setShader(new LinearGradient(0, 0, 100, 70, new int[]{Color.parseColor("#535454"), Color.parseColor("#d8d8d8")}, null, Shader.TileMode.MIRROR));

            try {
                // mRadius + mPadding is half the shorter side, so this ring sits 50sp inside it.
                // drawMiddleRing uses 58sp instead, giving 540 - 174 = 366 px on a 1080 px side at
                // scale 3.
                canvas.drawCircle(mWidth / 2, mHeight / 2,
                        (mRadius + mPadding) - inset, paint);
            } catch (NullPointerException ne) {
                ne.printStackTrace();

            }
        }

        /**
         * A darker 7sp ring that uses the same mirrored diagonal gradient. It is drawn after
         * drawOuterRing, so it covers that band's inner edge: 355.5 to 376.5 px against 360 to 420
         * px at a 1080 px side and scale 3.
         */
        public void drawMiddleRing(Canvas canvas) {

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth((int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 7, getResources().getDisplayMetrics()));
            paint.setStyle(Paint.Style.STROKE);
            int inset = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 58, getResources().getDisplayMetrics());
            paint.setShader(new LinearGradient(0, 0, 100, 70, new int[]{Color.parseColor("#232323"), Color.parseColor("#444444")}, null, Shader.TileMode.MIRROR));

            try {
                canvas.drawCircle(mWidth / 2, mHeight / 2,
                        (mRadius + mPadding) - inset, paint);
            } catch (NullPointerException ne) {
                ne.printStackTrace();
            }
        }

    }
}
