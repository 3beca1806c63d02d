/*
 * Draws an analog clock as a live wallpaper and redraws it about once a second. The service only
 * hands out engines. The engine's handler runs drawRunner, which calls draw(), which posts a
 * main-looper task that locks the surface canvas and calls draw(Canvas). draw(Canvas) measures the
 * canvas once per surface size into shared size and radius fields, then paints back to front:
 * white disc, face, numerals, pivot, tick marks, outer and middle rings, the three hands and a top
 * pivot. Visibility and surface callbacks start, restart or cancel the one-second loop.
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

public class ClockWallpaperService_two extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        // Each call returns a fresh engine holding its own sizes, paints, preferences and handler,
        // so engines share no drawing state.
        return new ClockWallpaperEngine();
    }

    /**
     * Keeps at most one pending redraw on its handler. Face sizes are measured from the first
     * canvas it draws on after each surface change and reused for the later frames.
     */
    private class ClockWallpaperEngine extends Engine {
        boolean drawOk = false;
        private final Runnable drawRunner = new Runnable() {
            @Override
            public void run() {
                draw();
            }
        };
        /**
         * Created with no explicit looper, so it uses the looper of the thread building the
         * engine; it only ever carries drawRunner, whose runs draw() chains one second apart.
         */
        private final Handler handler = new Handler();
        /**
         * Starts true so the run posted by the constructor reschedules itself before any
         * visibility callback arrives; hiding and surface destruction set it false.
         */
        private boolean visible = true;
        SurfaceHolder holder;
        private int width;
        private int height;

        private int[] clocks = new int[]{R.drawable.new_clock_1, R.drawable.new_clock_2,
                R.drawable.new_clock_3, R.drawable.new_clock_4, R.drawable.new_clock_5, R.drawable.new_clock_6,
                R.drawable.new_clock_7, R.drawable.new_clock_8};
        int back = 0;
        Canvas canvas = null;


        private int mPadding = 0;
        private int mPadding_number = 0;
        private int mPadding_three = 0;
        private int mPadding_four = 0;
        private int mpaddingtwo = 0;
        private int mNumeralSpacing = 0;
        private int mNumeralSpacing_two = 0;
        private int mHandTruncation;
        private int mHourHandTruncation = 0;
        private int mRadius = 0;
        private int mRadius_four = 0;
        private int mRadius_NUMBER = 0;
        private int mRadius_three = 0;
        private int mRadiustwo = 0;
        private int mHeight;
        private int mWidth = 0;
        private Rect mRect = new Rect();
        private Paint mPaint;

        int index = 0;
        private SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ClockWallpaperService_two.this);
        private SharedPreferences clockSharedPreferences = getSharedPreferences(getResources()
                .getString(R.string.my_shared_prefrences), MODE_PRIVATE);
        private Paint circlepaint;
        private clockviewfive clock = new clockviewfive(getApplicationContext());
        static final float TICKLENGTH = 20f;
        private boolean isInit;
        float hour;
        /**
         * The twelve numerals drawn around the face; each value also fixes its own angle in
         * draw(Canvas).
         */
        private int[] mClockHours = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};

        public ClockWallpaperEngine() {
            // Starts the one-second loop as soon as the engine is built, ahead of
            // onVisibilityChanged and onSurfaceChanged.
            handler.post(drawRunner);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                // Showing posts a frame at once instead of waiting up to a second for the next
                // tick.
                handler.post(drawRunner);
            } else {
                // Cancelling the pending tick means no new frames are scheduled while hidden.
                handler.removeCallbacks(drawRunner);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Clearing visible as well as the callback makes any later draw() call take the
            // stopSelf branch instead of queuing another frame.
            this.visible = false;
            handler.removeCallbacks(drawRunner);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            this.width = width;
            this.height = height;
            // The face is measured again from the next canvas, and while visible the pending
            // redraw is replaced by one at once. The stored width and height are not read by the
            // drawing code.
            isInit = false;
            handler.removeCallbacks(drawRunner);
            if (visible) {
                handler.post(drawRunner);
            }
            super.onSurfaceChanged(holder, format, width, height);
        }

        /**
         * Locking, drawing and posting the canvas happen in a task posted to the main looper.
         * Posting is skipped when lockCanvas gave null.
         */
        private void draw() {
            // Fetched on each tick so the frame goes to the current surface holder; the task below
            // reads this field when it runs.
            holder = getSurfaceHolder();
            // A new main-looper handler is made on every tick, so the drawing itself always runs
            // on the main thread, whatever looper the engine's own handler uses.
            Handler refresh = new Handler(ClockWallpaperService_two.this.getBaseContext()
                    .getMainLooper());
            refresh.post(new Runnable() {
                @Override
                public void run() {
                    // The locked canvas is stored in the engine field canvas; draw(Canvas)
                    // receives it as a parameter that shadows that field.
                    canvas = holder.lockCanvas();
                    draw(canvas);
                    if (canvas != null) {
                        try {
                            // An IllegalArgumentException from posting is printed and only that
                            // frame is lost; the loop keeps going.
                            holder.unlockCanvasAndPost(canvas);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            // Removing first keeps a single pending tick even if onVisibilityChanged or
            // onSurfaceChanged posted one in the meantime.
            handler.removeCallbacks(drawRunner);
            if (visible) {
                // The clock reads whole seconds, so one frame about every 1000 ms is enough to
                // keep the second hand current.
                handler.postDelayed(drawRunner, 1000);
            } else {
                // Not visible at this point means hidden or surface destroyed; the service is
                // asked to stop instead of scheduling another frame.
                ClockWallpaperService_two.this.stopSelf();
            }
        }



        private void draw(Canvas canvas) {
            clockSharedPreferences.getInt("SETTED_CLOCK_VALUE", 0);
            try {
                // Everything in this block runs once per surface size. mHeight, mWidth and every
                // radius keep that canvas's size until onSurfaceChanged clears isInit.
                if (!isInit) {
                    mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    circlepaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    {
                        try {
                            // Both sizes zero only shows a message; measuring still goes on, and
                            // the radii then come out negative. With a null canvas getWidth
                            // throws, the catch prints it, mHeight and mWidth keep their earlier
                            // values and the radius steps below still run.
                            if (canvas.getWidth() == 0 && canvas.getHeight() == 0)
                            {
                                {
                                    Toast mToast = Toast.makeText(ClockWallpaperService_two.this, "Somthing is Wrong", Toast.LENGTH_LONG);
                                    mToast.setGravity(Gravity.CENTER, 0, 0);
                                    mToast.show();
                                }
                            }
                            mHeight = canvas.getHeight();
                            mWidth = canvas.getWidth();
                        } catch (NullPointerException e) {
                            e.printStackTrace();

                        }
                        // mNumeralSpacing stays 0, so each padding is just its sp size in pixels:
                        // at a scaled density of 3, 60 sp gives 180 px, 40 sp 120 px, 50 sp 150 px
                        // and 150 sp 450 px.
                        mPadding = mNumeralSpacing + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 60, getResources().getDisplayMetrics());
                        mPadding_number = mNumeralSpacing + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, getResources().getDisplayMetrics());
                        mPadding_three = mNumeralSpacing + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50, getResources().getDisplayMetrics());
                        mpaddingtwo = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 150, getResources().getDisplayMetrics());
                        int minAttr = Math.min(mHeight, mWidth);
                        int minAttr_two = Math.min(mHeight, mWidth);
                        // For a 1080 x 1920 canvas at scaled density 3, minAttr is 1080: mRadius
                        // 540-180=360 (hand length base), mRadius_NUMBER 420 (numeral circle),
                        // mRadius_three 390 and mRadiustwo 540-450=90 (second-hand tail base).
                        mRadius = minAttr / 2 - mPadding;
                        mRadius_NUMBER = minAttr / 2 - mPadding_number;
                        mRadius_three = minAttr / 2 - mPadding_three;
                        mRadiustwo = minAttr_two / 2 - mpaddingtwo;
                        // Integer division: every hand loses 1080/20=54 px, and the hour hand a
                        // further 1080/17=63 px.
                        mHandTruncation = minAttr / 20;
                        mHourHandTruncation = minAttr / 17;
                        isInit = true;


                    }
                }
                // The white disc radius mRadius + mPadding - 40 sp works out to half the shorter
                // side less 40 sp, 420 px in the example.
                circlepaint.setColor(Color.WHITE);
                circlepaint.setStyle(Paint.Style.FILL);

                int faceInset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, getResources().getDisplayMetrics());
                if (faceInset != 0 || mWidth != 0 || mHeight != 0 || mRadius != 0 || mPadding != 0) {
                    try {
                        canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - faceInset, circlepaint);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }


                // Reset each frame so no setting from the previous frame carries over; with STROKE
                // style the numerals below are drawn as outlined glyphs.
                mPaint.reset();
                mPaint.setColor(Color.WHITE);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(2.0f);          // Pen width is set to 2
                mPaint.setAntiAlias(true);
                // The face disc is drawn over the white disc, and before the text size is set,
                // since drawFace uses its own paint.
                drawFace(canvas);
                mPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));

                for (int hour : mClockHours) {
                    String tmp = String.valueOf(hour);
                    mPaint.getTextBounds(tmp, 0, tmp.length(), mRect);

                    // Hour h sits (h-3)*30 degrees clockwise from the right, because screen y
                    // grows downward: 3 gives 0 (right), 6 gives 90 (bottom), 12 gives 270 (top).
                    double angle = Math.PI / 6 * (hour - 3);
                    // drawText places the left end of the baseline at x,y, so subtracting half the
                    // text width and adding half its height centres the glyph box on the circle
                    // point.
                    int x = (int) (mWidth / 2 + Math.cos(angle) * mRadius_NUMBER - mRect.width() / 2);
                    int y = (int) (mHeight / 2 + Math.sin(angle) * mRadius_NUMBER + mRect.height() / 2);
                    canvas.drawText(String.valueOf(hour), x, y, mPaint);
                }

                Paint paint_second = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint_second.setStyle(Paint.Style.FILL);
                paint_second.setColor(Color.parseColor("#1b474a"));

                Paint paintpivotmarks = new Paint(Paint.ANTI_ALIAS_FLAG);
                paintpivotmarks.setStyle(Paint.Style.FILL);
                paintpivotmarks.setColor(Color.parseColor("#1b474a"));
                paintpivotmarks.setStrokeWidth(2.0f);
                int pivotsizeRadiusmarks = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6, getResources().getDisplayMetrics());
                // This 6 sp pivot is painted before marks, rings and hands, so the hands cross
                // over it; the 3 sp pivot at the end sits on top of them.
                canvas.drawCircle(mWidth / 2, mHeight / 2, pivotsizeRadiusmarks, paintpivotmarks);


                drawMarks(canvas);
                drawOuterRing(canvas);
                drawMiddleRing(canvas);


                Calendar now = Calendar.getInstance();
                hour = now.get(Calendar.HOUR_OF_DAY);
                // Only values above 12 are folded, so midnight stays 0 and noon stays 12; both end
                // at the top, since 0 and 60 coincide on the dial scale.
                if (hour > 12)
                    hour -= 12;
                // Hours move onto the 0..60 dial scale and creep forward with the minutes: 3:30
                // gives (3+0.5)*5=17.5.
                drawHandLine(canvas, (hour + now.get(Calendar.MINUTE) / 60f) * 5f, true, false);
                // Minutes and seconds are whole numbers, so these hands jump in steps instead of
                // sweeping.
                drawHandLine(canvas, now.get(Calendar.MINUTE), false, false);
                drawHandLine(canvas, now.get(Calendar.SECOND), false, true);
                int pivotSizeRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 3, getResources().getDisplayMetrics());
                canvas.drawCircle(mWidth / 2, mHeight / 2, pivotSizeRadius, paint_second);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        /**
         * moment is a position on a 0..60 dial scale; the hand runs from the centre outward, and
         * only the second hand also gets a tail pointing the other way.
         */
        private void drawHandLine(Canvas canvas, double moment, boolean isHour, boolean isSecond) {
            int down_space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics());
            Paint mPaint_second = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint_second.setStyle(Paint.Style.STROKE);
            mPaint_second.setColor(Color.parseColor("#d7eaf3"));

            int strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 3, getResources().getDisplayMetrics());
            mPaint_second.setStrokeWidth(strokeWidth);
            mPaint_second.setStrokeCap(Paint.Cap.ROUND);

            Paint mPaint_another = new Paint(Paint.ANTI_ALIAS_FLAG);
            int normalSecondHandWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5, getResources().getDisplayMetrics());
            mPaint_another.setStrokeWidth(normalSecondHandWidth);
            mPaint_another.setColor(Color.parseColor("#F79120"));
            mPaint_another.setStrokeCap(Paint.Cap.ROUND);


            // 0 points up and 15 points right; 17.5 gives pi*17.5/30 - pi/2 = pi/12, 15 degrees
            // below the 3 o'clock line.
            double angle = Math.PI * moment / 30 - Math.PI / 2;

            // In the worked example the minute and second hands are 360-54=306 px long and the
            // hour hand 306-63=243 px.
            int handRadius = mRadius - mHandTruncation;
            if (isHour) {
                handRadius -= mHourHandTruncation;
            }

            // The tail uses the far shorter mRadiustwo base, 90-54=36 px in the example.
            int tailRadius = mRadiustwo - mHandTruncation;
            if (isHour) {
                tailRadius -= mHourHandTruncation;
            }

            // The second hand becomes a darker 2 sp line; hour and minute hands keep the light 3
            // sp style.
            if (isSecond) {
                mPaint_second.setColor(Color.parseColor("#1b4637"));
            }
            if (isSecond) {
                mPaint_second.setStrokeWidth(down_space);
            }

            if (isSecond) {
                canvas.drawLine(mWidth / 2, mHeight / 2, (float) (mWidth / 2 + Math.cos(angle) * handRadius),
                        (float) (mHeight / 2 + Math.sin(angle) * handRadius), mPaint_second);
            } else {

                canvas.drawLine(mWidth / 2, mHeight / 2, (float) (mWidth / 2 + Math.cos(angle) * handRadius),
                        (float) (mHeight / 2 + Math.sin(angle) * handRadius), mPaint_second);

            }


            if (isSecond) {
                Paint paint_down = new Paint(Paint.ANTI_ALIAS_FLAG);
                int normalSecondHandWidth_two = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics());
                paint_down.setStrokeWidth(normalSecondHandWidth_two);
                paint_down.setColor(Color.parseColor("#1b474a"));
                paint_down.setStrokeCap(Paint.Cap.ROUND);
                // The minus signs put the tail on the opposite side of the centre from the hand
                // tip.
                canvas.drawLine(mWidth / 2, mHeight / 2, (float) (mWidth / 2 - Math.cos(angle) * tailRadius),
                        (float) (mHeight / 2 - Math.sin(angle) * tailRadius), paint_down);

            }

        }

        /**
         * Angles here run clockwise from 12 o'clock, because x adds the sine and y subtracts the
         * cosine.
         */
        public void drawMarks(Canvas canvas) {
            Paint paint_second = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint_second.setColor(Color.parseColor("#d7eaf3"));
            int strokewidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4, getResources().getDisplayMetrics());
            paint_second.setStrokeWidth(strokewidth);
            paint_second.setStrokeCap(Paint.Cap.SQUARE);

            // Tick radii come from half the canvas width alone, not the shorter side used by the
            // other layers, and are each divided by 1.7.
            float xCenter = canvas.getWidth() / 2;
            float yCenter = canvas.getHeight() / 2;

            int normalSecondHandWidth_two = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics());
            float rOuter = xCenter - normalSecondHandWidth_two;
            int secondHandWidth_two = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
            float rInner = xCenter - secondHandWidth_two;

            double angle;
            float x0, y0, x1, y1, x2, y2;
            for (int i = 0; i < 60; ++i) {
                if (i % 5 == 0) {
                    // Multiples of 5 step 150 degrees apart here, yet the twelve values 0, 5, ...,
                    // 55 still land on each 30-degree position exactly once: 5 gives 150, 10 gives
                    // 300, 15 gives 450, that is 90.
                    angle = (float) (i * Math.PI * 2 / 12.0);        // Generate angle
                    // Hour ticks run from (xCenter - 13 sp)/1.7 out to xCenter/1.7: about 294.7 to
                    // 317.6 px for a 1080-wide canvas at density 3.
                    x1 = (float) (xCenter + (float) Math.sin(angle) * rOuter / 1.7); // Generate coordinates of start points
                    y1 = (float) (yCenter - (float) Math.cos(angle) * rOuter / 1.7);
                    x2 = (float) (xCenter + (float) Math.sin(angle) * xCenter / 1.7); // Generate coordinates of end points
                    y2 = (float) (yCenter - (float) Math.cos(angle) * xCenter / 1.7);
                    canvas.drawLine(x1, y1, x2, y2, paint_second);
                } else {
                    Paint paint_second1 = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint_second1.setColor(Color.parseColor("#d7eaf3"));
                    int normalsecondhandwidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics());
                    paint_second1.setStrokeWidth(normalsecondhandwidth);     // Pen width is set to 2
                    paint_second1.setStrokeCap(Paint.Cap.SQUARE);
                    angle = (float) (i * Math.PI * 2 / 60.0);        // Generate angle
                    x2 = (float) (xCenter + (float) Math.sin(angle) * xCenter / 1.7); // Generate coordinates of end points
                    y2 = (float) (yCenter - (float) Math.cos(angle) * xCenter / 1.7);

                    // Minute ticks start at (xCenter - 10 sp)/1.7, 300 px in the example, so they
                    // are shorter than hour ticks and drawn 2 sp wide instead of 4 sp.
                    x0 = (float) (xCenter + (float) Math.sin(angle) * rInner / 1.7); // Generate coordinates of start points
                    y0 = (float) (yCenter - (float) Math.cos(angle) * rInner / 1.7);

                    canvas.drawLine(x0, y0, x2, y2, paint_second1);
                }
            }

        }

        /**
         * A 20 sp stroke centred on half the shorter side less 40 sp, so in the example the ring
         * spans 390 to 450 px from the centre.
         */
        public void drawOuterRing(Canvas canvas) {
            Paint paint_second1 = new Paint(Paint.ANTI_ALIAS_FLAG);
            int normalsecondhandwidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
            paint_second1.setStrokeWidth(normalsecondhandwidth);
            paint_second1.setStyle(Paint.Style.STROKE);


            int paddingthree = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, getResources().getDisplayMetrics());
            int[] colorGradient =
                    {
                            Color.parseColor("#b3c6cf"), Color.parseColor("#576a73")
                    };
            float[] position = null;
            // The gradient endpoints are fixed pixel points, not tied to the face size, and MIRROR
            // repeats the two colours back and forth across the ring on any screen.
            Shader mShader = new LinearGradient(350, 50, 100, 70, colorGradient, position, Shader.TileMode.MIRROR);
            paint_second1.setShader(mShader);
            try {
                canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - paddingthree, paint_second1);  // Draw a circle
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        /**
         * A 7 sp stroke at half the shorter side less 50 sp, the same radius as the face disc, so
         * it outlines the face's edge.
         */
        public void drawMiddleRing(Canvas canvas) {
            Paint paint_three = new Paint(Paint.ANTI_ALIAS_FLAG);
            int normalsecondhandwidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7, getResources().getDisplayMetrics());
            paint_three.setStrokeWidth(normalsecondhandwidth);
            paint_three.setStyle(Paint.Style.STROKE);


            int paddingtwo = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50, getResources().getDisplayMetrics());
            int[] colorGradient =
                    {
                            Color.parseColor("#445760"), Color.parseColor("#0a1d26")
                    };
            float[] position = null;
            // Gradient from (0,0) toward (100,70) in fixed pixels, mirrored, giving repeating
            // light and dark bands around the ring.
            Shader mShader = new LinearGradient(0, 0, 100, 70, colorGradient, position, Shader.TileMode.MIRROR);
            paint_three.setShader(mShader);
            try {
                canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - paddingtwo, paint_three);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }


        /**
         * A filled dark disc of radius half the shorter side less 50 sp, 390 px in the example.
         */
        public void drawFace(Canvas canvas) {
            Paint paint_four = new Paint(Paint.ANTI_ALIAS_FLAG);
            int normalsecondhandwidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
            paint_four.setStrokeWidth(normalsecondhandwidth);
            paint_four.setColor(Color.parseColor("#11242d"));
            paint_four.setStyle(Paint.Style.FILL);
            int paddingfour = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50, getResources().getDisplayMetrics());
            try {
                canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - paddingfour, paint_four);  // Draw a circle
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }


    }
}
