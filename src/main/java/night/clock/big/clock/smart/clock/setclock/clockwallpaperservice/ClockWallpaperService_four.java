/*
 * Runs an analog clock as a live wallpaper, redrawing the whole face about once a second. Each
 * engine posts drawRunner to its handler; draw() sends the lock, paint and post work to the main
 * looper and queues the next tick 1000 ms later while visible. draw(Canvas) works out the radii
 * from the canvas size on the first frame after a surface change. It then paints, in order, the
 * face, numerals, tick marks, two gradient rings, the hour, minute and second hands, and centre
 * dots. Visibility and surface callbacks start and stop the tick loop through the shared visible
 * flag.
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
import android.util.TypedValue;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.widget.Toast;

import java.util.Calendar;

import night.clock.big.clock.smart.clock.R;
import night.clock.big.clock.smart.clock.setclock.Canvas_clock.clockviewfive;

public class ClockWallpaperService_four extends WallpaperService {

    /**
     * Each call builds a new engine with its own handler, tick loop and layout state.
     */
    public Engine onCreateEngine() {
        return new ClockWallpaperEngine();
    }

    /**
     * Per-surface drawing state. Layout sizes are set on the first frame after each surface
     * change, while isInit is false. The width and height from onSurfaceChanged are stored but
     * not used by the drawing code.
     */
    private class ClockWallpaperEngine extends Engine {

        /**
         * One tick: each run of this Runnable draws a frame and schedules the next one.
         */
        private final Runnable drawRunner = new Runnable() {
            @Override
            public void run() {
                draw();
            }
        };
        /**
         * Built with no looper argument, so it uses the looper of the thread that builds the
         * engine; every tick is posted, delayed and removed through it.
         */
        private final Handler handler = new Handler();
        private int width, height, bgColor;
        private int mHeight, mHandTruncation;
        private Paint mPaint, circlepaint;
        static final float TICKLENGTH = 20.0f;
        /**
         * visible starts true, so the tick posted from the constructor reschedules itself. isInit
         * stays false until draw(Canvas) has computed the radii.
         */
        private boolean visible = true, isInit;
        private int[] clocks = new int[]{R.drawable.new_clock_1, R.drawable.new_clock_2, R.drawable.new_clock_3, R.drawable.new_clock_4, R.drawable.new_clock_5, R.drawable.new_clock_6, R.drawable.new_clock_7, R.drawable.new_clock_8};
        SurfaceHolder holder;
        int back = 0;
        Canvas canvas = null;
        private int mWidth = 0;
        /**
         * Labels drawn around the face, in this order, by the numeral loop in draw(Canvas).
         */
        private int[] mClockHours = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
        /**
         * mNumeralSpacing is never changed in this code, so each padding is just its sp value in
         * pixels. At 3 px per sp, mPadding is 180, mPadding_number 330, mPadding_three 150 and
         * mpaddingtwo 450.
         */
        private int mPadding = 0, mPadding_number = 0, mPadding_three = 0, mPadding_four = 0, mpaddingtwo = 0, mNumeralSpacing = 0, mNumeralSpacing_two = 0;
        private int mHourHandTruncation = 0, mRadius = 0, mRadius_four = 0, mRadius_NUMBER = 0, mRadius_three = 0, mRadiustwo = 0;
        private Rect mRect = new Rect();
        boolean drawOk = false;
        float hour;
        int i = 0;
        private SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ClockWallpaperService_four.this);
        private SharedPreferences clockSharedPreferences = getSharedPreferences(getResources().getString(R.string.my_shared_prefrences), Context.MODE_PRIVATE);
        private clockviewfive clock;

        /**
         * The first tick is posted before any surface may exist. Its lockCanvas can then return
         * null, and that frame ends in the NullPointerException catch in draw(Canvas).
         */
        public ClockWallpaperEngine() {
            clock = new clockviewfive(getApplicationContext());
            handler.post(drawRunner);
        }


        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            // Posting at once when shown brings the hands up to date without waiting for the next
            // delayed tick.
            if (visible) {
                handler.post(drawRunner);
            } else {
                handler.removeCallbacks(drawRunner);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            // With visible false and no pending tick, the loop ends, because no frame can be
            // locked on a destroyed surface.
            super.onSurfaceDestroyed(holder);
            visible = false;
            handler.removeCallbacks(drawRunner);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            this.width = width;
            this.height = height;
            // Sizes are measured again on the next frame, and while visible the pending draw is
            // replaced by one at once.
            isInit = false;
            handler.removeCallbacks(drawRunner);
            if (visible) {
                handler.post(drawRunner);
            }
            super.onSurfaceChanged(holder, format, width, height);
        }

        /**
         * Queues one frame on the main looper, then decides whether the loop goes on. The 1000 ms
         * delay counts from this call, not from when the frame is finished.
         */
        private void draw() {

            holder = getSurfaceHolder();
            // Locking, drawing and posting the canvas run as a separate message on the main
            // looper, while the next tick is scheduled right away below.
            new Handler(getBaseContext().getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // SurfaceHolder.lockCanvas returns null when no surface is ready. draw(Canvas)
                    // is still called, and the null check below skips posting.
                    canvas = holder.lockCanvas();
                    draw(canvas);
                    if (canvas != null) {
                        try {
                            holder.unlockCanvasAndPost(canvas);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });


            // The constructor, onVisibilityChanged and onSurfaceChanged can each post a tick.
            // Removing first leaves at most one pending tick after this run.
            handler.removeCallbacks(drawRunner);
            if (visible) {
                handler.postDelayed(drawRunner, 1000);
            } else {
                // This is reached only if a tick runs while hidden. No new tick is queued, and
                // stopSelf() asks the service to stop.
                stopSelf();
            }
        }

        /**
         * Later drawing steps paint over earlier ones, so the call order below sets the layering.
         * A NullPointerException anywhere, such as from a null canvas, ends the frame through the
         * outer catch.
         */
        private void draw(Canvas canvas) {


            clockSharedPreferences.getInt("SETTED_CLOCK_VALUE", 0);
            try {
                // Runs on the first frame after construction or after onSurfaceChanged resets
                // isInit. The Paint objects and every radius are rebuilt here.
                if (!isInit) {

                    mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    circlepaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    try {
                        // For a 0 by 0 canvas a toast is shown and radii are set from the
                        // previously stored mWidth and mHeight. The block after the catch runs in
                        // every case and sets them all again.
                        if (canvas.getWidth() == 0 && canvas.getHeight() == 0) {
                            Toast toast7 = Toast.makeText(ClockWallpaperService_four.this, "Somthing is wrong", Toast.LENGTH_LONG);
                            toast7.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, 0, 0);
                            toast7.show();
                            mPadding = mNumeralSpacing + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 60, getResources().getDisplayMetrics());
                            mPadding_number = mNumeralSpacing + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 110, getResources().getDisplayMetrics());
                            mPadding_three = mNumeralSpacing + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50, getResources().getDisplayMetrics());
                            mpaddingtwo = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 150, getResources().getDisplayMetrics());
                            int currd = Math.min(mHeight, mWidth);
                            int currrd = Math.min(mHeight, mWidth);

                            mRadius = currd / 2 - mPadding;
                            mRadius_NUMBER = currd / 2 - mPadding_number;
                            mRadius_three = currd / 2 - mPadding_three;
                            mRadiustwo = currrd / 2 - mpaddingtwo;
                            mHandTruncation = currd / 20;
                            mHourHandTruncation = currd / 17;

                            isInit = true;
                        }
                        // These stored sizes are the centre and size basis for all later drawing,
                        // except drawMarks, which reads the canvas width itself.
                        mHeight = canvas.getHeight();
                        mWidth = canvas.getWidth();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    mPadding = mNumeralSpacing + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 60, getResources().getDisplayMetrics());
                    mPadding_number = mNumeralSpacing + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 110, getResources().getDisplayMetrics());
                    mPadding_three = mNumeralSpacing + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50, getResources().getDisplayMetrics());
                    mpaddingtwo = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 150, getResources().getDisplayMetrics());
                    // Worked example: a 1080 by 1920 canvas at 3 px per sp gives currd 1080. That
                    // yields mRadius 360, mRadius_NUMBER 210, mRadiustwo 90, mHandTruncation 54
                    // and mHourHandTruncation 63, since 1080/17 truncates to 63.
                    int currd = Math.min(mHeight, mWidth);
                    int currrd = Math.min(mHeight, mWidth);

                    // mRadius + mPadding equals currd / 2, so the circles below drawn at mRadius +
                    // mPadding - inset have radius half the shorter side minus the inset. In the
                    // example, 540 - 150 gives 390.
                    mRadius = currd / 2 - mPadding;
                    mRadius_NUMBER = currd / 2 - mPadding_number;
                    mRadius_three = currd / 2 - mPadding_three;
                    mRadiustwo = currrd / 2 - mpaddingtwo;
                    mHandTruncation = currd / 20;
                    mHourHandTruncation = currd / 17;

                    isInit = true;
                }

                circlepaint.setColor(Color.WHITE);
                circlepaint.setStyle(Paint.Style.FILL);
                int faceInset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50, getResources().getDisplayMetrics());
                // The white disc is drawn unless all five values are zero.
                if (faceInset != 0 || mWidth != 0 || mHeight != 0 || mRadius != 0 || mPadding != 0) {
                    try {
                        canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - faceInset, circlepaint);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                Paint dashedPaintr = new Paint(Paint.ANTI_ALIAS_FLAG);
                dashedPaintr.setStyle(Paint.Style.FILL);
                dashedPaintr.setColor(Color.parseColor("#ccc159"));

                Paint dashedPainty = new Paint(Paint.ANTI_ALIAS_FLAG);
                dashedPainty.setStyle(Paint.Style.FILL);
                dashedPainty.setColor(Color.parseColor("#ccc159"));
                dashedPainty.setStrokeWidth(2);

                int outsideRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6, getResources().getDisplayMetrics());

                // A 6 sp disc (18 px in the example) at the centre, drawn before the face fill.
                canvas.drawCircle(mWidth / 2, mHeight / 2, outsideRadius, dashedPainty);

                drawFace(canvas);
                mPaint.reset();
                mPaint.setColor(Color.parseColor("#584822"));
                // STROKE style applies to the numerals too, so they are drawn as 2 px outlines
                // rather than solid text.
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(2);
                mPaint.setAntiAlias(true);
                int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
                Paint numabr = new Paint(Paint.ANTI_ALIAS_FLAG);
                numabr.setColor(Color.parseColor("#584822"));
                mPaint.setTextSize(textSize);

                for (int hour : mClockHours) {
                    String tmp = String.valueOf(hour);
                    mPaint.getTextBounds(tmp, 0, tmp.length(), mRect);
                    // Each step is 30 degrees, offset so that 3 lands at angle 0, pointing right.
                    // 12 gives 3π/2, which points up on a y-down canvas, and 6 gives π/2, pointing
                    // down.
                    double angle = Math.PI / 6 * (hour - 3);
                    // The label is shifted left by its full width and down by half its height from
                    // the point 210 px (in the example) out from the centre. Its right edge
                    // therefore sits on that point.
                    canvas.drawText(String.valueOf(hour), (int) (mWidth / 2 + Math.cos(angle) * mRadius_NUMBER - mRect.width() / 1), (int) (mHeight / 2 + Math.sin(angle) * mRadius_NUMBER + mRect.height() / 2), mPaint);

                }

                drawMarks(canvas);
                drawOuterRing(canvas);
                drawMiddleRing(canvas);


                Calendar cal = Calendar.getInstance();
                // HOUR_OF_DAY runs 0 to 23. Subtracting 12 above 12 maps 13 to 1 and leaves 0 and
                // 12 unchanged. Both 0 and 12 point up, since 0 and 60 minute units give the same
                // angle.
                hour = cal.get(Calendar.HOUR_OF_DAY);
                if (hour > 12) hour -= 12;

                // The hour is turned into minute units so drawHandLine can use one scale. At 3:30,
                // (3 + 0.5) * 5 gives 17.5, which is 15 degrees past the 3 position.
                drawHandLine(canvas, (hour + cal.get(Calendar.MINUTE) / 60f) * 5f, true, false);
                drawHandLine(canvas, cal.get(Calendar.MINUTE), false, false);


                // Drawn after the hour and minute hands so the thin second hand lies on top.
                drawHandLine(canvas, cal.get(Calendar.SECOND), false, true);

                int circle2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4, getResources().getDisplayMetrics());
                // A 4 sp cap and then a 2 sp silver dot cover the point where all three hands
                // meet.
                canvas.drawCircle(mWidth / 2, mHeight / 2, circle2, dashedPaintr);

                Paint mPaintDot = new Paint(Paint.ANTI_ALIAS_FLAG);
                mPaintDot.setColor(Color.parseColor("#C0C0C0"));

                //draw a small circle at the center
                int tempTheta = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics());
                canvas.drawCircle(mWidth / 2, mHeight / 2, tempTheta, mPaintDot);


            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }




        /*
         * Draw hour, minute, needle
         * @param canvas
         * @param moment
         * @param isHour
         */
        private void drawHandLine(Canvas canvas, double moment, boolean isHour, boolean isSecond) {
            // Turns a moment in minute units into an angle and draws one hand from the centre
            // along it. The hand's length is cut back by the truncation fields. Only the second
            // hand changes colour and width and gets a tail with an end dot.
            double angle;
            float secondHandWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics());

            Paint dashedPaintr = new Paint(Paint.ANTI_ALIAS_FLAG);
            dashedPaintr.setStyle(Paint.Style.STROKE);
            dashedPaintr.setColor(Color.parseColor("#040707"));
            dashedPaintr.setStrokeWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5, getResources().getDisplayMetrics()));
            dashedPaintr.setStrokeCap(Paint.Cap.ROUND);

            Paint dashedP = new Paint(Paint.ANTI_ALIAS_FLAG);
            dashedP.setStrokeWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5, getResources().getDisplayMetrics()));
            dashedP.setColor(Color.parseColor("#F79120"));
            dashedP.setStrokeCap(Paint.Cap.ROUND);
            int handRadius;
            int tailRadius;
            // moment is in minute units, 0 to 60, and 0 points straight up on a y-down canvas. moment 15
            // gives angle 0, pointing right; moment 30 points down.
            angle = Math.PI * moment / 30 - Math.PI / 2;
            // In the example, the minute and second hands reach 360 - 54 = 306 px, and the hour
            // hand reaches 306 - 63 = 243 px. Hour and minute hands use the 5 sp (15 px) dark
            // round-capped stroke.
            handRadius = mRadius - mHandTruncation;
            if (isHour) {
                handRadius = handRadius - mHourHandTruncation;
                tailRadius = mRadiustwo - mHandTruncation;
                tailRadius = tailRadius - mHourHandTruncation;
            } else {
                tailRadius = mRadiustwo - mHandTruncation;
            }

            // The second hand uses a lighter colour and a 2 sp stroke, 6 px in the example.
            if (isSecond) {
                dashedPaintr.setColor(Color.parseColor("#c28946"));
            }
            if (isSecond)
                dashedPaintr.setStrokeWidth(secondHandWidth);

            if (isSecond) {
                canvas.drawLine(mWidth / 2, mHeight / 2, (float) (mWidth / 2 + Math.cos(angle) * handRadius), (float) (mHeight / 2 + Math.sin(angle) * handRadius), dashedPaintr);
            } else {
                canvas.drawLine(mWidth / 2, mHeight / 2, (float) (mWidth / 2 + Math.cos(angle) * handRadius), (float) (mHeight / 2 + Math.sin(angle) * handRadius), dashedPaintr);

            }

            if (isSecond) {

                Paint dashedPainti = new Paint(Paint.ANTI_ALIAS_FLAG);
                dashedPainti.setStrokeWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics()));
                dashedPainti.setColor(Color.parseColor("#c28946"));
                dashedPainti.setStrokeCap(Paint.Cap.ROUND);

                // The second hand also gets a tail drawn in the opposite direction, mRadiustwo -
                // mHandTruncation long (36 px in the example), with a small dot at its end.
                // tailRadius is used only here.
                canvas.drawLine(mWidth / 2, mHeight / 2, (float) (mWidth / 2 - Math.cos(angle) * tailRadius), (float) (mHeight / 2 - Math.sin(angle) * tailRadius), dashedPainti);

                float tempRadiuti = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics());
                // The end dot has a 2 sp radius and uses the second hand's stroke paint, so it is
                // centred on the tail's far end.
                canvas.drawCircle((float) (mWidth / 2 - Math.cos(angle) * (tailRadius)), (float) (mHeight / 2 - Math.sin(angle) * (tailRadius)), tempRadiuti, dashedPaintr);
            }
        }



        /*
         * Draw clock markers
         * @param canvas
         */
        public void drawMarks(Canvas canvas) {
            // Draws 12 hour ticks and 48 minute ticks as short radial segments. Angles are
            // measured clockwise from the top, with x from sin and y from -cos. All radii come
            // from half the canvas width divided by 1.7, not from mRadius.
            float tmpx;

            float tmpy;
            float tmpxb1, tmpxb2, tmpyb1, tmpyb2;
            Paint canck = new Paint(Paint.ANTI_ALIAS_FLAG);
            canck.setColor(Color.parseColor("#584822"));
            int strokwidh = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4, getResources().getDisplayMetrics());
            canck.setStrokeWidth(strokwidh);
            canck.setTextSize(10);
            canck.setStrokeCap(Paint.Cap.ROUND);
            float mpadingnewi = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2.5f, getResources().getDisplayMetrics());
            float mpadioldi = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1.5f, getResources().getDisplayMetrics());
            try {
                float centerX = canvas.getWidth() / 2;
                float centerY = canvas.getHeight() / 2;
                // The outer ends sit at centerX / 1.7. For a 1080 px wide canvas at 3 px per sp,
                // hour ticks start at 533 / 1.7 ≈ 313.5 and minute ticks at 536 / 1.7 ≈ 315.3,
                // ending at 540 / 1.7 ≈ 317.6. With round caps and 12 px and 6 px strokes, they
                // show as short dots.
                float outerRadius = centerX - (int) mpadingnewi;
                float innerRadius = centerX - (int) mpadioldi;
                for (int i = 0; i < 60; i++) {
                    if (i % 5 == 0) {
                        // Here i steps by 5, so the angle advances in 150 degree steps. Because 5
                        // and 12 share no factor, the twelve values land once on each 30 degree
                        // position. For example, i=5 gives 150 degrees, i=15 gives 450 = 90
                        // degrees, and i=25 gives 750 = 30 degrees.
                        double x1 = (float) (i * Math.PI * 2.0 / 12.0);
                        tmpx = (float) (centerX + (float) Math.sin(x1) * outerRadius / 1.7);
                        tmpy = (float) (centerY + (float) -Math.cos(x1) * outerRadius / 1.7);
                        tmpxb1 = (float) (centerX + (float) Math.sin(x1) * centerX / 1.7);
                        tmpyb1 = (float) (centerY + (float) -Math.cos(x1) * centerX / 1.7);
                        canvas.drawLine(tmpx, tmpy, tmpxb1, tmpyb1, canck);

                    } else {
                        Paint paintLines = new Paint(Paint.ANTI_ALIAS_FLAG);
                        paintLines.setColor(Color.parseColor("#7f6f49"));
                        int strokewwwwww = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics());
                        paintLines.setStrokeWidth(strokewwwwww);
                        paintLines.setStrokeCap(Paint.Cap.ROUND);
                        // The other 48 values of i use 6 degree steps, one per minute position
                        // between the hour ticks.
                        double x1 = (float) (i * Math.PI * 2.0 / 60.0);
                        tmpxb2 = (float) (centerX + (float) Math.sin(x1) * centerX / 1.7);
                        tmpyb2 = (float) (centerY + (float) -Math.cos(x1) * centerX / 1.7);
                        tmpx = (float) (centerX + (float) Math.sin(x1) * innerRadius / 1.7);
                        tmpy = (float) (centerY + (float) -Math.cos(x1) * innerRadius / 1.7);
                        canvas.drawLine(tmpx, tmpy, tmpxb2, tmpyb2, paintLines);
                    }

                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        /**
         * Draws a 20 sp wide ring, 60 px in the example, centred on radius currd / 2 - 50 sp (390
         * px). It spans about 360 to 420 px.
         */
        public void drawOuterRing(Canvas canvas) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            int strokeidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
            paint.setStrokeWidth(strokeidth);
            paint.setStyle(Paint.Style.STROKE);
            int mpaddiii = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50, getResources().getDisplayMetrics());

            // The gradient axis runs from (0,0) to (100,70) in canvas pixels and mirrors beyond
            // it. The two colours therefore alternate in diagonal bands across the ring rather
            // than following it.
            paint.setShader(new LinearGradient(0, 0, 100, 70, new int[]{Color.parseColor("#988862"), Color.parseColor("#e1d1ab")}, null, Shader.TileMode.MIRROR));
            try {
                canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - mpaddiii, paint);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        /**
         * Draws a thinner 7 sp ring at currd / 2 - 60 sp, 360 px in the example. That matches
         * mRadius, the radius the hands are cut back from, and uses the same mirrored banded
         * gradient.
         */
        public void drawMiddleRing(Canvas canvas) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            int strokeidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7, getResources().getDisplayMetrics());
            paint.setStrokeWidth(strokeidth);
            paint.setStyle(Paint.Style.STROKE);
            int mpaddiii = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 60, getResources().getDisplayMetrics());
            paint.setShader(new LinearGradient(0, 0, 100, 70, new int[]{Color.parseColor("#ac9c76"), Color.parseColor("#d5c59f")}, null, Shader.TileMode.MIRROR));
            try {
                canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - mpaddiii, paint);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        /**
         * Fills the face disc at currd / 2 - 50 sp, 390 px in the example. It covers the white
         * disc and the small centre circle drawn just before it, and everything after it is drawn
         * on top.
         */
        public void drawFace(Canvas canvas) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            int strokeidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
            paint.setStrokeWidth(strokeidth);
            paint.setColor(Color.parseColor("#f2e2bc"));
            paint.setStyle(Paint.Style.FILL);
            int mpaddiii = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50, getResources().getDisplayMetrics());
            try {
                canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - mpaddiii, paint);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

}
