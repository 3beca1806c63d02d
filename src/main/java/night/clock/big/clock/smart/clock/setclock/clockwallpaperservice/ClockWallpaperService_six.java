/*
 * Runs a live wallpaper that redraws an analog clock once a second. The service only creates
 * engines. Each engine keeps a Runnable that reschedules itself on the engine's own Handler. Each
 * run posts a job to the main looper that locks the surface canvas, paints one frame and posts it
 * back. A frame is painted in a fixed order (background disc, face, three rings, twelve hour
 * marks, hour, minute and second hands, then a hub), so later shapes cover earlier ones. Layout
 * sizes live in fields that draw(Canvas) computes once after each surface change, and the drawing
 * helpers read those fields.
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
 * Every call of onCreateEngine returns a fresh engine, so each engine keeps its own timer, sizes
 * and paints.
 */
public class ClockWallpaperService_six extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new ClockWallpaperEngine();
    }

    /**
     * Holds the timer, the surface sizes and the computed radii, and paints each frame onto the
     * wallpaper surface.
     */
    private class ClockWallpaperEngine extends Engine {

        /**
         * Each run calls draw(), which posts this same object again, so
         * removeCallbacks(drawRunner) cancels every pending tick at once.
         */
        private final Runnable drawRunner = new Runnable() {
            @Override
            public void run() {
                draw();
            }
        };
        /**
         * Carries only the drawRunner ticks. The painting itself goes through a separate
         * main-looper Handler created in draw().
         */
        private final Handler handler = new Handler();

        /**
         * Starts true, so the tick posted by the constructor keeps rescheduling before any
         * visibility callback arrives. When it is false, draw() stops the service instead of
         * posting again.
         */
        private boolean visible = true;

        /**
         * Surface size from onSurfaceChanged. Only drawHourMarks reads width and height, to choose
         * its divisor; all geometry uses mWidth and mHeight, taken from the canvas.
         */
        private int width;

        private int height;

        private int[] clocks = {R.drawable.new_clock_1, R.drawable.new_clock_2, R.drawable.new_clock_3,
                R.drawable.new_clock_4, R.drawable.new_clock_5, R.drawable.new_clock_6, R.drawable.new_clock_7, R.drawable.new_clock_8};

        int back = 0;
        Canvas canvas = null;
        SurfaceHolder holder;

        /**
         * Canvas size, copied in draw(Canvas) while isInit is false. Every center point is (mWidth
         * / 2, mHeight / 2).
         */
        private int mWidth = 0;

        private int mHeight;

        /**
         * Set to min / 20 and min / 17 of the shorter canvas side. drawHandLine subtracts them
         * from its radii: every hand loses the first, and the hour hand also loses the second.
         */
        private int mHandTruncation;

        private int mHourHandTruncation;

        /**
         * Each radius is half the shorter canvas side minus its own padding. mRadius bounds the
         * hour and minute hands, mRadius_three the long green seconds stroke, and mRadiustwo the
         * seconds tail.
         */
        private int mRadius, mRadius_four, mRadius_three, mRadiustwo, mRadius_NUMBER;

        private int[] mClockHours = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};

        private Paint mPaint, circlepaint;

        private Rect mRect = new Rect();

        private int mPadding = 0;
        private int mPadding_number = 0;
        private int mPadding_three = 0;
        private int mPadding_four = 0;
        private int mpaddingtwo = 0;

        private int mNumeralSpacing = 0;
        private int mNumeralSpacing_two = 0;

        private SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ClockWallpaperService_six.this);
        private SharedPreferences clockSharedPreferences;

        boolean drawOk = false;

        private clockviewfive clock;

        int i = 0;

        /**
         * False until draw(Canvas) has measured the canvas. onSurfaceChanged clears it, so the
         * next frame measures again.
         */
        private boolean isInit;
        /**
         * Last hour read in draw(Canvas), on a 12-hour scale where hour 0 stays 0 and hour 12
         * stays 12.
         */
        float hour;
        static final float TICKLENGTH = 20;


        public ClockWallpaperEngine() {
            // Preferences are opened by a name held in a string resource. Each frame reads one
            // value from them, only for a log line.
            clockSharedPreferences = getSharedPreferences(getResources().getString(R.string.my_shared_prefrences), Context.MODE_PRIVATE);
            clock = new clockviewfive(getApplicationContext());
            // The first tick is posted at once. Because isInit is still false, that frame measures
            // whatever canvas lockCanvas returns.
            handler.post(drawRunner);
        }


        @Override
        public void onVisibilityChanged(boolean visible) {
            // Becoming visible posts an immediate tick, and becoming hidden drops every pending
            // one. A second post does no harm, because each draw() removes all pending ticks
            // before it schedules the next.
            this.visible = visible;
            if (visible) {
                handler.post(drawRunner);
            } else {
                handler.removeCallbacks(drawRunner);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Clearing visible as well as the pending ticks makes any later draw() take the
            // stopSelf branch instead of rescheduling.
            this.visible = false;
            handler.removeCallbacks(drawRunner);
        }

        /**
         * The size is stored, the layout is computed again on the next frame, and while visible
         * the pending tick is replaced by one at once.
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
            holder = getSurfaceHolder();

            // A new main-looper Handler is built on every tick. The surface work runs there, after
            // draw() has already returned and rescheduled itself.
            Handler handler = new Handler(ClockWallpaperService_six.this.getBaseContext().getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // lockCanvas can return null. draw(Canvas) then only meets
                    // NullPointerExceptions, which it catches, and the null check below skips
                    // unlockCanvasAndPost.
                    canvas = holder.lockCanvas();
                    draw(canvas);
                    if (canvas != null)
                        try {
                            // An IllegalArgumentException from posting the frame is printed and
                            // dropped. The next tick paints a whole new frame anyway.
                            holder.unlockCanvasAndPost(canvas);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                }
            });
            // Removing first leaves at most one pending tick, however many were posted before.
            this.handler.removeCallbacks(drawRunner);
            if (visible) {
                // The one-second delay matches the second hand, which moves in whole seconds.
                this.handler.postDelayed(drawRunner,1000);
            } else {
                // When hidden, the whole service is stopped, not just the timer.
                ClockWallpaperService_six.this.stopSelf();
            }
        }

        private void draw(Canvas canvas) {

            // The stored value only goes to the log; nothing in this method's drawing depends on
            // it.
            Log.e("postion", "" + clockSharedPreferences.getInt("SETTED_CLOCK_VALUE", 0));
            try {
                if (!isInit) {
                    mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    circlepaint = new Paint(Paint.ANTI_ALIAS_FLAG);

                    try {
                        // Runs only for a canvas that reports 0x0. It shows a toast and computes
                        // radii from the previous mWidth and mHeight, and the block below
                        // recomputes all of them anyway. A null canvas throws here and is caught
                        // below, which leaves mWidth and mHeight unchanged while the layout below
                        // is still computed and isInit set.
                        if (canvas.getWidth() == 0 && canvas.getHeight() == 0) {
                            Toast toast = Toast.makeText(ClockWallpaperService_six.this, "Somthing is Wrong", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                            mPadding = mNumeralSpacing + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 70.0f, getResources().getDisplayMetrics());
                            mPadding_number = mNumeralSpacing + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50.0f, getResources().getDisplayMetrics());
                            mPadding_three = mNumeralSpacing + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50.0f, getResources().getDisplayMetrics());
                            mpaddingtwo = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 150.0f, getResources().getDisplayMetrics());

                            int min = Math.min(mHeight, mWidth);
                            mPadding_four = mNumeralSpacing + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50.0f, getResources().getDisplayMetrics());

                            int min_four = Math.min(mHeight, mWidth);
                            mRadius = min / 2 - mPadding;
                            mRadius_four = min / 2 - mPadding_four;
                            mRadius_NUMBER = min / 2 - mPadding_number;
                            mRadius_three = min / 2 - mPadding_three;
                            mRadiustwo = min_four / 2 - mpaddingtwo;
                            mHandTruncation = min / 20;
                            mHourHandTruncation = min / 17;


                            isInit = true;

                        }
                        // The size is read after that branch, so for a non-null canvas the layout
                        // below uses this frame's size.
                        mHeight = canvas.getHeight();
                        mWidth = canvas.getWidth();
                    } catch (NullPointerException npe) {
                        npe.printStackTrace();
                    }

                    // Layout is computed once per surface size, from the canvas size, and
                    // mNumeralSpacing stays 0.
                    // With 1080x1920 and a scaled density of 3.0, min = 1080 and mPadding = 210,
                    // so mRadius = 330. Then mRadius_three = 390, mRadiustwo = 90, and the
                    // truncations are 54 and 63.
                    mPadding = mNumeralSpacing + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 70.0f, getResources().getDisplayMetrics());
                    mPadding_number = mNumeralSpacing + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50.0f, getResources().getDisplayMetrics());
                    mPadding_three = mNumeralSpacing + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50.0f, getResources().getDisplayMetrics());
                    mpaddingtwo = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 150.0f, getResources().getDisplayMetrics());

                    int min = Math.min(mHeight, mWidth);
                    mPadding_four = mNumeralSpacing + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50.0f, getResources().getDisplayMetrics());

                    int min_four = Math.min(mHeight, mWidth);
                    mRadius = min / 2 - mPadding;
                    mRadius_four = min / 2 - mPadding_four;
                    mRadius_NUMBER = min / 2 - mPadding_number;
                    mRadius_three = min / 2 - mPadding_three;
                    mRadiustwo = min_four / 2 - mpaddingtwo;
                    mHandTruncation = min / 20;
                    mHourHandTruncation = min / 17;
                    isInit = true;

                }

                // faceInset is 50sp, the same inset drawFace and drawOuterRing use. This disc, the
                // face and the outer ring therefore share the radius mRadius + mPadding - 50sp,
                // which equals min / 2 - 50sp: 540 - 150 = 390 px for a 1080-wide screen at scaled
                // density 3.0.
                int faceInset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50.0f, getResources().getDisplayMetrics());


                // The disc is skipped only when all five values are zero at once.
                if (!(faceInset == 0 && mWidth == 0 && mHeight == 0 && mRadius == 0 && mPadding == 0)) {
                    try {
                        // circlepaint keeps Paint's defaults, an opaque black fill.
                        canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - faceInset, circlepaint);

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                Paint helper_paint_center = new Paint(Paint.ANTI_ALIAS_FLAG);
                helper_paint_center.setStyle(Paint.Style.FILL);
                helper_paint_center.setColor(Color.parseColor("#76ce63"));

                Paint helper_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                helper_paint.setStyle(Paint.Style.FILL);
                helper_paint.setColor(Color.parseColor("#76ce63"));


                Paint helper_paint_two = new Paint(Paint.ANTI_ALIAS_FLAG);
                helper_paint_two.setStyle(Paint.Style.FILL);
                helper_paint_two.setColor(Color.parseColor("#76ce63"));


                canvas.drawCircle(mWidth / 2, mHeight / 2, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6.0f, getResources().getDisplayMetrics()), helper_paint_two);
                // Order matters: the face first, then the rings over it, the marks over the rings,
                // the hands over those, and the hub last over the point where the hands meet.
                drawFace(canvas);
                mPaint.reset();
                mPaint.setColor(Color.WHITE);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(2f);
                mPaint.setAntiAlias(true);
                mPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
                drawOuterRing(canvas);
                drawMiddleRing(canvas);
                drawInnerRing(canvas);
                drawHourMarks(canvas);
                Calendar calendar = Calendar.getInstance();
                // HOUR_OF_DAY runs 0 to 23. Only values above 12 are reduced, so 15 becomes 3,
                // while 0 and 12 both end up at the top of the dial, at 0 and 60 units.
                float hour = calendar.get(Calendar.HOUR_OF_DAY);
                if (hour > 12) {
                    hour -= 12;
                }
                this.hour = hour;
                // The hour hand position goes onto the 60-unit dial that drawHandLine expects:
                // (hour + minute / 60) * 5. At 3:30 this is (3 + 0.5) * 5 = 17.5, halfway between
                // the 3 mark (15) and the 4 mark (20).
                drawHandLine(canvas, (hour + calendar.get(Calendar.MINUTE) / 60f) * 5f, true, false);
                // Minutes and seconds are passed as whole units, so both hands jump once per step
                // rather than sweeping.
                drawHandLine(canvas, calendar.get(Calendar.MINUTE), false, false);
                drawHandLine(canvas, calendar.get(Calendar.SECOND), false, true);
                // The hub is drawn after the hands so it covers their inner ends: a 6sp disc, then
                // a 4sp disc of the same green on top.
                canvas.drawCircle(mWidth / 2, mHeight / 2, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6.0f, getResources().getDisplayMetrics()), helper_paint);
                canvas.drawCircle(mWidth / 2, mHeight / 2, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4.0f, getResources().getDisplayMetrics()), helper_paint_center);

            } catch (NullPointerException e) {
                e.printStackTrace();

            }
        }



        /**
         * Draws one hand from the canvas center. moment is in minute units, 0 to 60 around the
         * dial. isHour shortens every radius by mHourHandTruncation, and isSecond switches to the
         * thin green style with a tail.
         */
        private void drawHandLine(Canvas canvas, double moment, boolean isHour, boolean isSecond) {

            // 2sp width, applied only to the seconds hand. The other hands keep the 5sp black
            // stroke.
            int strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2.0f, getResources().getDisplayMetrics());
            Paint circlepaint_black = new Paint(Paint.ANTI_ALIAS_FLAG);
            circlepaint_black.setStyle(Paint.Style.STROKE);
            circlepaint_black.setColor(Color.parseColor("#000000"));
            circlepaint_black.setStrokeWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5.0f, getResources().getDisplayMetrics()));
            circlepaint_black.setStrokeCap(Paint.Cap.SQUARE);

            Paint circlepaint_two_color = new Paint(Paint.ANTI_ALIAS_FLAG);
            circlepaint_two_color.setStrokeWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5.0f, getResources().getDisplayMetrics()));
            circlepaint_two_color.setColor(Color.parseColor("#76ce63"));
            circlepaint_two_color.setStrokeCap(Paint.Cap.SQUARE);

            Paint circlepaint_two_color_2 = new Paint(Paint.ANTI_ALIAS_FLAG);
            circlepaint_two_color_2.setStrokeWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2.0f, getResources().getDisplayMetrics()));
            circlepaint_two_color_2.setColor(Color.parseColor("#76ce63"));
            circlepaint_two_color_2.setStrokeCap(Paint.Cap.ROUND);
            circlepaint_two_color_2.setStyle(Paint.Style.FILL);


            // One unit is 6 degrees, and the -PI/2 offset moves 0 to the top because canvas y
            // grows downward. moment 0 gives -PI/2 (up), 15 gives 0 (right), and 30 gives PI/2
            // (down).
            double angle = Math.PI * moment / 30 - Math.PI / 2;
            // With the 1080x1920 layout at scaled density 3.0, handRadius is 330 - 54 = 276 px for
            // the minute and seconds hands, and 276 - 63 = 213 px for the hour hand.
            int handRadius = mRadius - mHandTruncation;
            if (isHour) {
                handRadius -= mHourHandTruncation;
            }

            // The same layout gives 390 - 54 = 336 px, so the green seconds stroke runs past the
            // minute hand's length.
            int handRadius_four = mRadius_three - mHandTruncation;
            if (isHour) {
                handRadius_four -= mHourHandTruncation;

            }

            // The same layout gives 90 - 54 = 36 px. If mRadiustwo is smaller than the truncation,
            // the value turns negative and the subtraction below puts the tail on the hand's own
            // side.
            int tailRadius = mRadiustwo - mHandTruncation;
            if (isHour) {
                tailRadius -= mHourHandTruncation;
            }

            // the seconds hand is drawn green and thinner
            if (isSecond) {

                circlepaint_black.setColor(Color.parseColor("#76ce63"));

                if (isSecond) {
                    circlepaint_black.setStrokeWidth(strokeWidth);
                }

                // draw clockHand for SECONDS
                if (isSecond) {
                    // The green stroke reaches handRadius_four. circlepaint_black, now green and
                    // 2sp wide, is drawn over it out to handRadius.
                    canvas.drawLine(mWidth / 2, mHeight / 2, (float) (mWidth / 2 + Math.cos(angle) * handRadius_four),
                            (float) (mHeight / 2 + Math.sin(angle) * handRadius_four),
                            circlepaint_two_color_2);


                    canvas.drawLine(mWidth / 2, mHeight / 2,
                            (float) (mWidth / 2 + Math.cos(angle) * handRadius),
                            (float) (mHeight / 2 + Math.sin(angle) * handRadius),
                            circlepaint_black);

                } else {
                    canvas.drawLine(mWidth / 2, mHeight / 2, (float) (mWidth / 2 + Math.cos(angle) * handRadius),
                            (float) (mHeight / 2 + Math.sin(angle) * handRadius),
                            circlepaint_black);
                }
            } else {
                canvas.drawLine(mWidth / 2, mHeight / 2, (float) (mWidth / 2 + Math.cos(angle) * handRadius),
                        (float) (mHeight / 2 + Math.sin(angle) * handRadius),
                        circlepaint_black);
            }

            if (isSecond) {
                // The tail paint is the same green, 2sp wide, with round caps.
                Paint circlepaint_two_color_3 = new Paint(Paint.ANTI_ALIAS_FLAG);
                circlepaint_two_color_3.setStrokeWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2.0f, getResources().getDisplayMetrics()));
                circlepaint_two_color_3.setColor(Color.parseColor("#76ce63"));
                circlepaint_two_color_3.setStrokeCap(Paint.Cap.ROUND);


                canvas.drawLine(mWidth / 2, mHeight / 2, (float) (mWidth / 2 + Math.cos(angle) * handRadius_four),
                        (float) (mHeight / 2 + Math.sin(angle) * handRadius_four),
                        circlepaint_two_color_2);

                // short tail of the seconds hand, opposite side of the center
                canvas.drawLine(mWidth / 2, mHeight / 2,
                        (float) (mWidth / 2 - Math.cos(angle) * tailRadius),
                        (float) (mHeight / 2 - Math.sin(angle) * tailRadius),
                        circlepaint_two_color_3);

            }
        }

        /**
         * Draws the twelve hour marks as short radial strokes, positioned from the canvas width
         * rather than the shorter side.
         */
        public void drawHourMarks(Canvas canvas) {


            int mkWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 3.0f, getResources().getDisplayMetrics());
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor("#32aa4d"));
            paint.setStrokeWidth(mkWidth);
            paint.setTextSize(10.0f);
            paint.setStrokeCap(Paint.Cap.ROUND);

            int markLength = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5.0f, getResources().getDisplayMetrics());
            try {
                // The marks are placed using half the canvas width as their radius. For a
                // 1080-wide canvas at density 3.0, markLength is 15, so each mark runs from 525 /
                // 1.5 = 350 px to 540 / 1.5 = 360 px from the center.
                float midX = canvas.getWidth() / 2;
                float midY = canvas.getHeight() / 2;
                float radiusMarkerFrom = midX - markLength;
                float radiusStartMarker = midX;
                // Only multiples of 5 pass, so 12 marks are drawn. Because rads divides by 12, not
                // by 60, counter 5 lands at 150 degrees, 10 at 300, and 15 at 450, which equals
                // 90. Since 5 and 12 share no factor, the 12 values still hit each hour position
                // exactly once, just out of order.
                for (int hourCounter = 0; hourCounter < 60; hourCounter++) {

                    if (hourCounter % 5 == 0) {

                        // The 1.6 divisor is used only when the surface from onSurfaceChanged is
                        // 720 wide or 1208 high. Every other case uses 1.5.
                        if (width != 720 && height != 1208) {
                            float rads = (float) (2 * Math.PI * hourCounter / 12);
                            // x uses sin and y uses cos divided by -1.5, so rads 0 points straight
                            // up and angles run clockwise.
                            canvas.drawLine((float) (midX + Math.sin(rads) * radiusMarkerFrom / 1.5), (float) (midY + Math.cos(rads) * radiusMarkerFrom / -1.5), (float) (midX + Math.sin(rads) * radiusStartMarker / 1.5), (float) (midY + Math.cos(rads) * radiusStartMarker / -1.5), paint);
                        } else {
                            float rads = (float) (2 * Math.PI * hourCounter / 12);
                            canvas.drawLine((float) (midX + Math.sin(rads) * radiusMarkerFrom / 1.6), (float) (midY + Math.cos(rads) * radiusMarkerFrom / -1.6), (float) (midX + Math.sin(rads) * radiusStartMarker / 1.6), (float) (midY + Math.cos(rads) * radiusStartMarker / -1.6), paint);
                        }

                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }

        /**
         * The gradient runs from (0,0) to (100,70) in canvas pixels and is MIRROR-tiled, so the
         * two greens repeat as narrow stripes across the ring instead of spanning the dial once.
         */
        public void drawOuterRing(Canvas canvas) {
            int strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20.0f, getResources().getDisplayMetrics());
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50.0f, getResources().getDisplayMetrics());
            paint.setShader(new LinearGradient(0, 0, 100, 70, new int[]{Color.parseColor("#4eb968"), Color.parseColor("#94ddaa")},
                    null, Shader.TileMode.MIRROR));
            // At density 3.0 the radius is 390 px with a 60 px stroke centered on the path, so the
            // band covers 360 to 420 px.
            canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - padding, paint);
        }

        public void drawMiddleRing(Canvas canvas) {
            int strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4.0f, getResources().getDisplayMetrics());
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(Color.parseColor("#38ad52"));
            paint.setStyle(Paint.Style.STROKE);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 57.0f, getResources().getDisplayMetrics());
            // min / 2 - 57sp gives 540 - 171 = 369 px at density 3.0, with a 12 px stroke. The
            // ring therefore sits inside the outer ring's band and is painted over it.
            canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - padding, paint);
        }

        public void drawInnerRing(Canvas canvas) {
            int strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15.0f, getResources().getDisplayMetrics());
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(Color.parseColor("#c9c3c6"));
            paint.setStyle(Paint.Style.STROKE);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 70.0f, getResources().getDisplayMetrics());
            try {
                // min / 2 - 70sp is exactly mRadius, 330 px at density 3.0. With a 45 px stroke
                // the band covers about 307 to 352 px, just inside the hour marks drawn later.
                canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - padding, paint);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        public void drawFace(Canvas canvas) {
            int strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20.0f, getResources().getDisplayMetrics());
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.FILL);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50.0f, getResources().getDisplayMetrics());
            // Both gradient stops are white, so the face fills as plain white out to min / 2 -
            // 50sp.
            paint.setShader(new LinearGradient(0, 0, 100, 70, new int[]{Color.parseColor("#ffffff"), Color.parseColor("#ffffff")},
                    null, Shader.TileMode.MIRROR));
            try {
                canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - padding, paint);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}
