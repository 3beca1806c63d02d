/*
 * Draws an analog clock as a live wallpaper that redraws itself about once a second. The service
 * hands out an engine whose Handler tick posts the real lock, paint and post step to the main
 * looper, then queues the next tick 1000 ms later while the wallpaper is visible. On the first
 * frame, and again after a surface change, the engine reads the canvas size and derives radii and
 * hand lengths into fields that every draw helper shares. A frame paints the face, hour dots and
 * rings, then the hour, minute and second hands from the current Calendar time, then the center
 * caps. Visibility and surface callbacks start and stop the tick loop.
 */
package night.clock.big.clock.smart.clock.setclock.clockwallpaperservice;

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
import android.util.TypedValue;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.widget.Toast;

import java.util.Calendar;

import night.clock.big.clock.smart.clock.R;
import night.clock.big.clock.smart.clock.setclock.Canvas_clock.clockviewfive;

/**
 * Wallpaper service whose shown work is creating a new ClockWallpaperEngine for each
 * onCreateEngine call.
 */
public class ClockWallpaperService_five extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new ClockWallpaperEngine();
    }

    /**
     * Holds the tick loop and the geometry shared by the draw helpers; mWidth, mHeight and the
     * radius fields are written only in draw(Canvas) and read by every helper.
     */
    private class ClockWallpaperEngine extends Engine {

        /**
         * Bound to the looper of the thread that constructs the engine; it carries only
         * drawRunner, and pending posts are removed before each reschedule.
         */
        private final Handler handler = new Handler();
        private final Runnable drawRunner = new Runnable() {
            @Override
            public void run() {
                draw();
            }
        };

        float hour;
        private int width;
        private int height;
        /**
         * Starts true so the tick posted by the constructor reschedules itself instead of reaching
         * stopSelf.
         */
        private boolean visible = true;
        private int mHeight;
        /**
         * False means the next draw(Canvas) recomputes paints and geometry from the canvas size;
         * onSurfaceChanged clears it.
         */
        private boolean isInit;
        static final float TICKLENGTH = 20f;
        private Paint mPaint;
        private Paint circlepaint;
        private int mHandTruncation;
        SurfaceHolder holder;
        private int[] clocks = {R.drawable.new_clock_1,R.drawable.new_clock_2,R.drawable.new_clock_3,R.drawable.new_clock_4,R.drawable.new_clock_5,R.drawable.new_clock_6,
                R.drawable.new_clock_7,R.drawable.new_clock_8};

        int back = 0;

        Canvas canvas = null;
        private int mWidth = 0;
        private int[] mClockHours = {1, 2, 3, 4, 5, 6,
                7, 8, 9, 10, 11, 12};
        private int mPadding = 0;
        private int mPadding_number = 0;
        private int mPadding_three = 0;
        private int mPadding_four = 0;
        private int mpaddingtwo = 0;
        private int mNumeralSpacing = 0;
        private int mNumeralSpacing_two = 0;
        private int mHourHandTruncation = 0;
        /**
         * Set to min/2 - mPadding, so mRadius + mPadding gives back exactly min/2, the base that
         * the face and ring radii subtract from.
         */
        private int mRadius = 0;
        private int mRadius_four = 0;
        private int mRadius_NUMBER = 0;
        private int mRadius_three = 0;
        /**
         * Set to min/2 - 150sp; it is the base length of the second hand's tail.
         */
        private int mRadiustwo = 0;
        private Rect mRect = new Rect();

        boolean drawOk = false;
        int i = 0;
        private SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ClockWallpaperService_five.this);
        private SharedPreferences clockSharedPreferences = getSharedPreferences(getResources().getString(R.string.my_shared_prefrences), MODE_PRIVATE);
        private clockviewfive clock = new clockviewfive(getApplicationContext());


        /**
         * The first tick is queued before any surface may exist; lockCanvas can then return null,
         * that frame is skipped, and the tick still reschedules.
         */
        public ClockWallpaperEngine() {

            handler.post(drawRunner);
        }

        /**
         * Showing the wallpaper queues a fresh tick at once; hiding it drops the queued tick so no
         * further frames are drawn.
         */
        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;

            if (visible) {
                handler.post(drawRunner);
            } else {
                handler.removeCallbacks(drawRunner);
            }
        }

        /**
         * Clearing visible makes a tick that is already running call stopSelf instead of
         * rescheduling.
         */
        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            this.visible = false;
            handler.removeCallbacks(drawRunner);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            this.width = width;
            this.height = height;
            // Geometry is set up again on the next frame, and while visible the pending frame is
            // replaced by one at once, which resumes the tick loop.
            isInit = false;
            handler.removeCallbacks(drawRunner);
            if (visible) {
                handler.post(drawRunner);
            }
            super.onSurfaceChanged(holder, format, width, height);
        }


        /**
         * One tick: it queues a frame on the main looper and then decides the next tick, so the
         * frame runs only after this method returns.
         */
        private void draw() {
            holder = getSurfaceHolder();

            // Locking, painting and posting the canvas run later on the main looper, not inside
            // this call.
            Handler mainHandler = new Handler(getBaseContext().getMainLooper());
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    // lockCanvas may return null; draw(Canvas) then hits a NullPointerException it
                    // catches itself, and the null check below skips posting.
                    canvas = holder.lockCanvas();
                    draw(canvas);
                    if (canvas != null) {
                        try {
                            // An IllegalArgumentException from posting is caught and printed, so a
                            // failed post costs only this frame.
                            holder.unlockCanvasAndPost(canvas);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }

                    }
                }
            };
            mainHandler.post(myRunnable);

            // Removing first keeps this tick from piling onto one already queued by a visibility
            // or surface callback.
            handler.removeCallbacks(drawRunner);
            if (visible) {
                // When not visible the whole service is stopped rather than the loop merely
                // pausing.
                handler.postDelayed(drawRunner, 1000);
            } else {
                stopSelf();
            }

        }

        /**
         * Paints one frame back to front, so later shapes cover earlier ones; a
         * NullPointerException anywhere, such as from a null canvas, is caught at the end and
         * leaves the frame partly drawn.
         */
        private void draw(Canvas canvas) {

            clockSharedPreferences.getInt("SETTED_CLOCK_VALUE", 0);

            try {
                // Paints and geometry are set up on the first frame. Later frames reuse them until
                // onSurfaceChanged resets isInit.
                if (!isInit) {
                    mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    circlepaint = new Paint(Paint.ANTI_ALIAS_FLAG);

                    try {
                        // With both sides zero a centered long toast is shown; the values set in
                        // this branch are replaced by the recomputation below, which runs after
                        // the size is read.
                        if (canvas.getHeight() == 0 && canvas.getWidth() == 0) {
                            Toast toast = Toast.makeText(ClockWallpaperService_five.this, "Somthing is Wrong", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            mPadding = mNumeralSpacing + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 70,
                                    getResources().getDisplayMetrics());
                            mPadding_number = mNumeralSpacing + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50,
                                    getResources().getDisplayMetrics());

                            mPadding_three = mNumeralSpacing + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50,
                                    getResources().getDisplayMetrics());

                            mpaddingtwo = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 150,
                                    getResources().getDisplayMetrics());

                            final int min = Math.min(mHeight, mWidth);
                            final int minHT = Math.min(mHeight, mWidth);

                            mRadius = min / 2 - mPadding;
                            mRadius_NUMBER = min / 2 - mPadding_number;
                            mRadius_three = min / 2 - mPadding_three;
                            mRadiustwo = minHT / 2 - mpaddingtwo;
                            mHandTruncation = min / 20;
                            mHourHandTruncation = min / 17;
                            isInit = true;
                        }
                        // A null canvas throws at the size check above, so these reads are skipped
                        // and mWidth and mHeight keep their previous values.
                        mHeight = canvas.getHeight();
                        mWidth = canvas.getWidth();

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                    // mNumeralSpacing is never assigned in this class and stays 0, so mPadding is
                    // 70sp converted to pixels with the scaled density and truncated to int.
                    mPadding = mNumeralSpacing + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 70,
                            getResources().getDisplayMetrics());
                    mPadding_number = mNumeralSpacing + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50,
                            getResources().getDisplayMetrics());

                    mPadding_three = mNumeralSpacing + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50,
                            getResources().getDisplayMetrics());

                    mpaddingtwo = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 150,
                            getResources().getDisplayMetrics());

                    // Example with a 1080 x 1920 canvas and scaled density 3: min is 1080,
                    // mPadding 210, mRadius 330, mRadius_NUMBER 390, mRadiustwo 540 - 450 = 90,
                    // mHandTruncation 54, mHourHandTruncation 63 (1080/17 truncated).
                    final int min = Math.min(mHeight, mWidth);
                    final int minHT = Math.min(mHeight, mWidth);

                    mRadius = min / 2 - mPadding;
                    mRadius_NUMBER = min / 2 - mPadding_number;
                    mRadius_three = min / 2 - mPadding_three;
                    mRadiustwo = minHT / 2 - mpaddingtwo;
                    mHandTruncation = min / 20;
                    mHourHandTruncation = min / 17;
                    // Set even when the canvas size was zero, so such geometry stays until the
                    // next onSurfaceChanged clears isInit.
                    isInit = true;

                }


                circlepaint.setColor(Color.parseColor("#505050"));
                circlepaint.setStyle(Paint.Style.FILL);
                int faceInset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50,
                        getResources().getDisplayMetrics());
                if (faceInset != 0 || mWidth != 0 || mHeight != 0 || mRadius != 0 || mPadding != 0) {
                    try {
                        // Radius reduces to min/2 - 50sp because mRadius + mPadding equals min/2.
                        canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - faceInset, circlepaint);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }


                Paint mcircle = new Paint(Paint.ANTI_ALIAS_FLAG);
                mcircle.setStyle(Paint.Style.FILL);
                mcircle.setColor(Color.parseColor("#2cd976"));


                Paint mdotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                mdotPaint.setStyle(Paint.Style.FILL);
                mdotPaint.setColor(Color.parseColor("#2cd976"));
                mdotPaint.setStrokeWidth(2);

                int size_circle = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4,
                        getResources().getDisplayMetrics());

                if (mWidth != 0 || mHeight != 0) {
                    try {
                        canvas.drawCircle(mWidth / 2, mHeight / 2, size_circle, mdotPaint);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                // The face disc below uses the same min/2 - 50sp radius and is drawn after the
                // gray disc and green dot above, so it lies over them.
                drawFace(canvas);

                mPaint.reset();
                mPaint.setColor(Color.parseColor("#505050"));
                mPaint.setStyle(Paint.Style.STROKE);

                // set strok width of line
                mPaint.setStrokeWidth(2);

                mPaint.setAntiAlias(true);
                mPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        10, getResources().getDisplayMetrics()));
                // Dots and the three rings are drawn before the hands so every hand lies on top of
                // them.
                drawHourMarks(canvas);
                drawOuterRing(canvas);
                drawMiddleRing(canvas);
                drawInnerRing(canvas);

                Calendar calendar = Calendar.getInstance();
                // HOUR_OF_DAY runs 0 to 23; 13 to 23 fold to 1 to 11, while 0 and 12 stay and both
                // point to twelve, since 12 × 5 = 60 units is one full turn.
                hour = calendar.get(Calendar.HOUR_OF_DAY);
                if (hour > 12) hour -= 12;


                int size_middle_cercle = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4,
                        getResources().getDisplayMetrics());

                // The hour hand moves 5 units per hour and creeps with the minutes: at 3:30, (3 +
                // 30/60) × 5 = 17.5, halfway between the 3 (15) and the 4 (20).
                drawHandLine(canvas, (hour + calendar.get(Calendar.MINUTE) / 60f
                ) * 5f, true, false);

                // Whole minutes only, so the minute hand jumps once a minute and ignores seconds.
                drawHandLine(canvas, calendar.get(Calendar.MINUTE), false, false);

                drawHandLine(canvas, calendar.get(Calendar.SECOND), false, true);

                // Center caps go last so they cover where the hands meet: a 4sp green disc, then a
                // 2sp silver disc over it.
                canvas.drawCircle(mWidth / 2, mHeight / 2, size_middle_cercle, mcircle);

                Paint paintCircle = new Paint(Paint.ANTI_ALIAS_FLAG);
                paintCircle.setColor(Color.parseColor("#C0C0C0"));

                int radiuus = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2,
                        getResources().getDisplayMetrics());
                canvas.drawCircle(mWidth / 2, mHeight / 2, radiuus, paintCircle);


            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        /**
         * Draws one hand from the canvas center; moment is in minute units, hour hands are shorter
         * by mHourHandTruncation, and the second hand is thinner, green and gets a tail with a dot
         * on the opposite side.
         */
        private void drawHandLine(Canvas canvas, double moment, boolean isHour, boolean isSecond) {
            int handwidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2,
                    getResources().getDisplayMetrics());
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#c8c29c"));
            int circluar = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5,
                    getResources().getDisplayMetrics());
            paint.setStrokeWidth(circluar);
            paint.setStrokeCap(Paint.Cap.ROUND);
            Paint mdotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mdotPaint.setStrokeWidth(circluar);
            mdotPaint.setColor(Color.parseColor("#F79120"));
            mdotPaint.setStrokeCap(Paint.Cap.ROUND);

            // moment is in minute units: 60 units make one full turn (PI/30 rad each), and
            // subtracting PI/2 puts 0 at twelve o'clock. Canvas y grows downward, so angles run
            // clockwise. moment=15 gives angle 0 (three o'clock), and moment=45 gives PI (nine o'clock).
            double angle = Math.PI * moment / 30.0 - Math.PI / 2.0;

            // With the 1080-pixel example, 330 - 54 = 276 pixels for minute and second hands, and
            // 276 - 63 = 213 for the hour hand.
            int handRadius = mRadius - mHandTruncation;


            if (isHour) {
                handRadius = handRadius - mHourHandTruncation;
            }


            // With the example, 90 - 54 = 36 pixels; when min/2 - 150sp is less than min/20 the
            // value is negative, e.g. min 800 at scaled density 3 gives 400 - 450 - 40 = -90, and
            // the tail and its dot then land on the hand's side of center.
            int tailRadius = mRadiustwo - mHandTruncation;


            if (isHour) {
                tailRadius = tailRadius - mHourHandTruncation;
            }


            // Hour and minute hands keep the 5sp beige stroke; the second hand switches to green
            // at 2sp.
            if (isSecond) {
                paint.setColor(Color.parseColor("#69ae38"));
            }

            if (isSecond) {
                paint.setStrokeWidth(handwidth);

            }


            if (isSecond) {

                canvas.drawLine(mWidth / 2, mHeight / 2, (float) (mWidth / 2 + Math.cos(angle) * handRadius),
                        (float) (mHeight / 2 + Math.sin(angle) * handRadius), paint);

            } else {

                canvas.drawLine(mWidth / 2, mHeight / 2, (float) (mWidth / 2 + Math.cos(angle) * handRadius),
                        (float) (mHeight / 2 + Math.sin(angle) * handRadius), paint);
            }

            if (isSecond) {
                Paint paintl = new Paint(Paint.ANTI_ALIAS_FLAG);
                int width2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2,
                        getResources().getDisplayMetrics());
                paintl.setStrokeWidth(width2);
                paintl.setColor(Color.parseColor("#69ae38"));
                paintl.setStrokeCap(Paint.Cap.ROUND);

                Paint m2dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                m2dotPaint.setStrokeWidth(width2);
                m2dotPaint.setColor(Color.parseColor("#69ae38"));
                m2dotPaint.setStrokeCap(Paint.Cap.ROUND);
                m2dotPaint.setStyle(Paint.Style.FILL);

                // Subtracting the cosine and sine points the tail 180 degrees from the hand,
                // ending in a filled 4sp dot.
                canvas.drawLine(mWidth / 2, mHeight / 2, (float) (mWidth / 2 - Math.cos(angle) * tailRadius),
                        (float) (mHeight / 2 - Math.sin(angle) * tailRadius), paintl);

                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4,
                        getResources().getDisplayMetrics());
                canvas.drawCircle((float) (mWidth / 2 - Math.cos(angle) * tailRadius),
                        (float) (mHeight / 2 - Math.sin(angle) * tailRadius), size, m2dotPaint);


            }
        }


        /**
         * Draws the twelve hour marks as very short round-capped strokes, which show as 6sp dots;
         * its radius comes from the canvas width alone, not from the smaller side.
         */
        public void drawHourMarks(Canvas canvas) {

            Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            linePaint.setColor(Color.parseColor("#e7e6e6"));
            int mark_width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6,
                    getResources().getDisplayMetrics());
            linePaint.setStrokeWidth(mark_width);
            linePaint.setTextSize(10);
            linePaint.setStrokeCap(Paint.Cap.ROUND);


            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2.5f,
                    getResources().getDisplayMetrics());

            int padding_writing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1.5f,
                    getResources().getDisplayMetrics());


            try {
                // Width and height are divided as ints before widening, so an odd size loses the
                // half pixel.
                float centerX = canvas.getWidth() / 2;
                float centerY = canvas.getHeight() / 2;
                float leng = centerX - padding;

                // The angle advances 2π/12 per pass, so the 60 passes land on only the twelve hour
                // positions, each drawn five times over itself.
                for (int i = 0; i < 60; i++) {
                    double angle = (float) (Math.PI * 2 * i / 12);
                    // Sine for x and negative cosine for y put i = 0 at twelve o'clock and run
                    // clockwise; each stroke runs from leng/1.78 to centerX/1.78, e.g. width 1080
                    // at scaled density 3 gives leng 533 and radii of about 299.4 to 303.4.
                    float startX = (float) (centerX + (float) Math.sin(angle) * leng / 1.78);
                    float startY = (float) (centerY + ((float) -Math.cos(angle) * leng) / 1.78);
                    float endX = (float) (centerX + (float) Math.sin(angle) * centerX / 1.78);
                    float endY = (float) (centerY + ((float) -Math.cos(angle) * centerX) / 1.78);
                    canvas.drawLine(startX, startY, endX, endY, linePaint);

                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }


        /**
         * A 20sp-wide stroke centered on radius min/2 - 50sp, so it straddles the face edge by
         * 10sp on each side.
         */
        public void drawOuterRing(Canvas canvas) {
            Paint mcircle = new Paint(Paint.ANTI_ALIAS_FLAG);
            int circluarthreedata = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                    getResources().getDisplayMetrics());
            mcircle.setStrokeWidth(circluarthreedata);
            mcircle.setStyle(Paint.Style.STROKE);
            int shadow = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50,
                    getResources().getDisplayMetrics());


            // The gradient is fixed in canvas coordinates from (0,0) to (100,70) and mirrored, so
            // the two colors alternate in bands about 122 pixels wide (the length of that vector)
            // across the ring rather than following it.
            Shader mShader = new LinearGradient(0, 0, 100, 70,
                    new int[]{
                            Color.parseColor("#454031"),
                            Color.parseColor("#605842")
                    },
                    null, Shader.TileMode.MIRROR);


            mcircle.setShader(mShader);
            try {
                canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - shadow, mcircle);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }

        /**
         * A 7sp gray gradient stroke at radius min/2 - 60sp, using the same mirrored-band gradient
         * geometry as the outer ring.
         */
        public void drawMiddleRing(Canvas canvas) {
            Paint mcircle = new Paint(Paint.ANTI_ALIAS_FLAG);
            int circluarthreedata = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7,
                    getResources().getDisplayMetrics());
            mcircle.setStrokeWidth(circluarthreedata);
            mcircle.setStyle(Paint.Style.STROKE);
            int shadow = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 60,
                    getResources().getDisplayMetrics());


            Shader mShader = new LinearGradient(0, 0, 100, 70,
                    new int[]{
                            Color.parseColor("#565656"),
                            Color.parseColor("#8a8c8c")
                    },
                    null, Shader.TileMode.MIRROR);


            mcircle.setShader(mShader);
            try {
                // The radius reduces to min/2 - 60sp. The white ring in
                // drawInnerRing uses the same radius and is drawn later, so it lies
                // over this one.
                canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - shadow, mcircle);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }


        /**
         * White 10sp stroke at min/2 - 60sp; being wider than the 7sp middle ring at the same
         * radius, it hides that ring completely.
         */
        public void drawInnerRing(Canvas canvas) {
            Paint mcircle = new Paint(Paint.ANTI_ALIAS_FLAG);
            int circluarthreedata = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                    getResources().getDisplayMetrics());
            mcircle.setStrokeWidth(circluarthreedata);
            mcircle.setColor(Color.parseColor("#ffffff"));
            mcircle.setStyle(Paint.Style.STROKE);
            int shadow = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 60,
                    getResources().getDisplayMetrics());

            try {
                canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - shadow, mcircle);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }


        /**
         * Fills a dark gradient disc of radius min/2 - 50sp as the clock face; the stroke width
         * set here has no effect with the FILL style.
         */
        public void drawFace(Canvas canvas) {
            Paint mcircle = new Paint(Paint.ANTI_ALIAS_FLAG);
            int circluarthreedata = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                    getResources().getDisplayMetrics());
            mcircle.setStrokeWidth(circluarthreedata);
            mcircle.setStyle(Paint.Style.FILL);
            int shadow = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50,
                    getResources().getDisplayMetrics());


            Shader mShader = new LinearGradient(0, 0, 100, 70,
                    new int[]{
                            Color.parseColor("#111311"),
                            Color.parseColor("#1a1b1a")
                    },
                    null, Shader.TileMode.MIRROR);


            mcircle.setShader(mShader);
            try {
                canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - shadow, mcircle);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }
    }
}
