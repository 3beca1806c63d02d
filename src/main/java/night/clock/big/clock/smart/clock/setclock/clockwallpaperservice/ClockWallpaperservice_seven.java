/*
 * Draws an analog clock as a live wallpaper and repaints it once a second while it is visible.
 * onCreateEngine returns an engine whose handler runs drawRunner. Each draw() queues one paint on
 * the main looper and re-arms itself a second later, while the visibility and surface callbacks
 * add or cancel that pending tick. Each paint works out radii from the canvas size once per
 * surface change, guarded by isInit. It then layers a black fill, discs and rings, four numerals,
 * 48 minute ticks and three hands taken from Calendar. The visible flag and the size and radius
 * fields are shared by the callbacks and the painting code.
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

public class ClockWallpaperservice_seven extends WallpaperService {

    /**
     * Engine that keeps its own tick loop. No painting happens outside draw(), and only draw()
     * re-posts the tick, so cancelling drawRunner stops the loop.
     */
    private class ClockWallpaperEngine extends Engine {

        /**
         * One shared Runnable instance, so that removeCallbacks(drawRunner) can find and cancel
         * whatever tick is pending.
         */
        private final Runnable drawRunner = new Runnable() {
            @Override
            public void run() {
                draw();
            }
        };

        /**
         * The no-argument Handler binds to the looper of the thread that builds the engine, and
         * every tick runs there.
         */
        private final Handler handler = new Handler();
        /**
         * Starts true so that the first tick posted by the constructor re-arms itself before any
         * visibility callback has arrived.
         */
        private boolean visible = true;
        private int[] clocks = {R.drawable.new_clock_1, R.drawable.new_clock_2, R.drawable.new_clock_3, R.drawable.new_clock_4, R.drawable.new_clock_5, R.drawable.new_clock_6, R.drawable.new_clock_7, R.drawable.new_clock_8};
        int back = 0;
        /**
         * Holds the canvas between lockCanvas and unlockCanvasAndPost inside the posted paint
         * runnable.
         */
        Canvas canvas = null;
        SurfaceHolder holder;

        private int width;
        private int height;

        private clockviewfive clock;
        private int mWidth = 0;
        /**
         * Only these four hours get numerals. The angle formula in draw(Canvas) maps 3 to 0 rad
         * (right) and 12 to 3π/2 (top).
         */
        private int[] mClockHours = {3, 6, 9, 12};
        private int mPadding = 0;
        private int mPadding_number=0;
        private int mPadding_three = 0;
        private int mPadding_four=0;
        private int mpaddingtwo=0;
        private int mNumeralSpacing = 0;
        private int mNumeralSpacing_two=0;
        private int mHeight;
        private int mHourHandTruncation = 0;
        private int mRadius = 0;
        private int mRadius_four = 0;
        private int mRadius_NUMBER = 0;
        private int mRadius_three = 0;
        private int mRadiustwo=0;
        private int mHandTruncation;
        private Paint mPaint;
        private Paint circlepaint;
        private Rect mRect = new Rect();
        static final float TICKLENGTH = 20;
        float hour;
        boolean drawOk = false;
        int counter = 0;
        /**
         * While false, the next paint recomputes paints and radii. onSurfaceChanged sets it false
         * again.
         */
        private boolean isInit;

        private SharedPreferences clockSharedPreferences;

        /**
         * Opens the named private preferences, builds the clockviewfive instance and posts the
         * first tick right away, so a frame is drawn without waiting for a callback.
         */
        public ClockWallpaperEngine() {
            clockSharedPreferences =
                    getSharedPreferences(getResources().getString(R.string.my_shared_prefrences), MODE_PRIVATE);

            clock = new clockviewfive(getApplicationContext());
            handler.post(drawRunner);

        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // draw() reads this flag to decide between re-arming the tick and calling stopSelf().
            this.visible = visible;
            if (visible) {
                handler.post(drawRunner);
            } else {
                // Cancelling the pending tick is enough to halt repainting, because no other path
                // posts drawRunner.
                handler.removeCallbacks(drawRunner);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // A draw() that is already running will now call stopSelf() rather than re-arm.
            this.visible = false;
            handler.removeCallbacks(drawRunner);
        }

        /**
         * Has the layout computed again from the next canvas and, while visible, replaces any
         * queued tick by one at once; the stored width and height are not used for layout, which
         * reads the canvas size instead.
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


        /**
         * This is a field initializer, so it runs before the constructor body even though it is
         * written later.
         */
        private SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ClockWallpaperservice_seven.this);

        /**
         * Queues the actual painting and posting on the main looper, then re-arms a single tick
         * one second later. removeCallbacks runs first so that posts from the constructor, surface
         * and visibility changes never stack into several ticks per second. When not visible, the
         * service is stopped instead of re-armed.
         */
        private void draw() {
            holder = getSurfaceHolder();
            // The lock, paint and post steps run as a separate message on the main looper, so they
            // happen after this tick has re-armed.
            new Handler(getBaseContext().getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // lockCanvas can return null. draw(Canvas) then catches the resulting
                    // NullPointerException, and the null check below skips the unlock.
                    canvas = holder.lockCanvas();
                    draw(canvas);
                    if (canvas != null) {
                        try {
                            // A failed post is caught and logged so that it does not escape the
                            // posted runnable.
                            holder.unlockCanvasAndPost(canvas);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            handler.removeCallbacks(drawRunner);
            if (visible) {
                handler.postDelayed(drawRunner, 1000);
            } else {
                stopSelf();
            }
        }

        private void draw(Canvas canvas) {

            try {
                // Layout is computed from the first canvas after each surface change, which
                // resets isInit.
                if (!isInit) {
                    mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    circlepaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    try {
                        // When both canvas sides are 0, a toast is shown and radii are computed
                        // from the previously stored mWidth/mHeight, which are 0 on a first pass.
                        // The canvas size is stored only after this step.
                        if (canvas.getHeight() == 0 && canvas.getWidth() == 0) {
                            Toast toast = Toast.makeText(ClockWallpaperservice_seven.this, "Somthing is Wrong", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                              mPadding = (int) TypedValue.applyDimension(TypedValue
                                    .COMPLEX_UNIT_SP, 70, getResources().getDisplayMetrics())+ mNumeralSpacing;
                            mPadding_number=(int) TypedValue.applyDimension(TypedValue
                                    .COMPLEX_UNIT_SP, 78, getResources().getDisplayMetrics())+ mNumeralSpacing;
                            mPadding_three = (int) TypedValue.applyDimension(TypedValue
                                    .COMPLEX_UNIT_SP, 50, getResources().getDisplayMetrics())+ mNumeralSpacing;
                            mpaddingtwo = (int) TypedValue.applyDimension(TypedValue
                                    .COMPLEX_UNIT_SP, 150, getResources().getDisplayMetrics());
                            int minSize = Math.min(mHeight, mWidth);
                            int minSizeTwo = Math.min(mHeight, mWidth);
                            mRadius = minSize / 2 - mPadding;
                            mRadius_NUMBER = minSize / 2 - mPadding_number;
                            mRadius_three = minSize / 2 - mPadding_three;
                            mRadiustwo=minSizeTwo / 2 - mpaddingtwo;
                            mHandTruncation = minSize / 20;
                            mHourHandTruncation = minSize / 17;
                            isInit = true;
                        }
                        mHeight = canvas.getHeight();
                        mWidth = canvas.getWidth();

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                    // Sizes are given in sp and scaled by the display metrics. mNumeralSpacing
                    // stays 0 in this class, so it adds nothing. For a 1080x1920 canvas at 3 px
                    // per sp: minSize 1080, mPadding 210, mRadius 540-210=330, mRadius_NUMBER
                    // 540-234=306, mRadius_three 390, mRadiustwo 540-450=90, mHandTruncation 54,
                    // mHourHandTruncation 63.
                    mPadding = (int) TypedValue.applyDimension(TypedValue
                            .COMPLEX_UNIT_SP, 70, getResources().getDisplayMetrics())+ mNumeralSpacing;
                    mPadding_number=(int) TypedValue.applyDimension(TypedValue
                            .COMPLEX_UNIT_SP, 78, getResources().getDisplayMetrics())+ mNumeralSpacing;
                    mPadding_three = (int) TypedValue.applyDimension(TypedValue
                            .COMPLEX_UNIT_SP, 50, getResources().getDisplayMetrics())+ mNumeralSpacing;
                    mpaddingtwo = (int) TypedValue.applyDimension(TypedValue
                            .COMPLEX_UNIT_SP, 150, getResources().getDisplayMetrics());
                    int minSize = Math.min(mHeight, mWidth);
                    int minSizeTwo = Math.min(mHeight, mWidth);
                    mRadius = minSize / 2 - mPadding;
                    mRadius_NUMBER = minSize / 2 - mPadding_number;
                    mRadius_three = minSize / 2 - mPadding_three;
                    mRadiustwo=minSizeTwo / 2 - mpaddingtwo;
                    mHandTruncation = minSize / 20;
                    mHourHandTruncation = minSize / 17;
                    isInit = true;
                }

                // A new Paint's default colour is opaque black, so drawPaint clears the previous
                // frame before anything is layered on top.
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                try {
                    canvas.drawPaint(paint);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                circlepaint.setColor(Color.parseColor("#ffffff"));
                circlepaint.setStyle(Paint.Style.FILL);
                int faceInset = (int) TypedValue.applyDimension(TypedValue
                        .COMPLEX_UNIT_SP, 50, getResources().getDisplayMetrics());
                // Because the terms are joined by OR, the disc is drawn as soon as any one of them
                // is nonzero.
                if (faceInset != 0 || mWidth != 0 || mHeight != 0 || mRadius != 0 || mPadding != 0) {
                    try {
                        // mRadius + mPadding comes back to minSize/2, so the radius is minSize/2
                        // minus 50 sp (390 px in the example above). drawFace later fills the same
                        // radius.
                        canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding-faceInset, circlepaint);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
                circle.setStyle(Paint.Style.FILL);
                circle.setColor(Color.RED);

                Paint circlecolor = new Paint(Paint.ANTI_ALIAS_FLAG);
                circlecolor.setStyle(Paint.Style.FILL);
                circlecolor.setColor(Color.parseColor("#3ad9eb"));
                Paint white = new Paint(Paint.ANTI_ALIAS_FLAG);
                white.setStyle(Paint.Style.FILL);
                white.setColor(android.R.color.transparent);
                white.setStrokeWidth(2.0f);
                int ran2 = (int) TypedValue.applyDimension(TypedValue
                        .COMPLEX_UNIT_SP, 6, getResources().getDisplayMetrics());
                // The face disc and the small centre circle are drawn only once a canvas size has
                // been stored.
                if (mWidth != 0 || mHeight != 0) {
                    try {
                        canvas.drawCircle(mWidth / 2, mHeight / 2, ran2, white);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    drawFace(canvas);
                }
                // mPaint is created once per layout and reused on every frame. reset() clears the
                // settings from the last frame before the numeral style is set.
                mPaint.reset();
                mPaint.setColor(Color.parseColor("#3ad9eb"));
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(2.0f);
                mPaint.setAntiAlias(true);
                mPaint.setTextSize((int) TypedValue.applyDimension(TypedValue
                        .COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
                // Example: hour 12 gives angle π/6*9 = 3π/2, so cos is 0 and sin is -1, which puts
                // the numeral 306 px above the centre. Shifting by half the text bounds centres
                // the glyph box on that point, since drawText's y is the baseline.
                for (int hour : mClockHours) {
                    String tmp = String.valueOf(hour);
                    mPaint.getTextBounds(tmp, 0, tmp.length(), mRect);
                    double angle = Math.PI / 6 * (hour - 3);
                    int x = (int) (mWidth / 2 + Math.cos(angle) * mRadius_NUMBER - mRect.width() / 2);
                    int y = (int) (mHeight / 2 + Math.sin(angle) * mRadius_NUMBER + mRect.height() / 2);
                    canvas.drawText(String.valueOf(hour), x, y, mPaint);
                }
                // The rings are drawn in this order, so later ones cover earlier ones where their
                // strokes overlap. In the example the radii are 390, 375 and 360 px, with strokes
                // of 60, 21 and 36 px.
                drawOuterRing(canvas);
                drawMiddleRing( canvas);
                drawInnerRing(canvas);
                drawMinuteTicks(canvas);

                Calendar calendar = Calendar.getInstance();
                // HOUR_OF_DAY 13 to 23 becomes 1 to 11. Both 0 and 12 stay as they are, and both
                // point to the top.
                hour = calendar.get(Calendar.HOUR_OF_DAY);
                if (hour > 12) hour = hour - 12;
                // The hour is scaled to the 60-step dial so it moves between numerals. At 3:30,
                // (3+0.5)*5 = 17.5, which is 15 degrees past the 3 o'clock direction.
                drawHandLine(canvas, (hour + calendar.get(Calendar.MINUTE) / 60f) * 5f, true, false);
                drawHandLine(canvas, calendar.get(Calendar.MINUTE), false, false);
                drawHandLine(canvas, calendar.get(Calendar.SECOND), false, true);
                // The centre caps are drawn last so they cover where the hands meet: a 6 sp cyan
                // disc under a 4 sp red one.
                canvas.drawCircle(mWidth / 2, mHeight / 2, (int) TypedValue.applyDimension(TypedValue
                        .COMPLEX_UNIT_SP, 6, getResources().getDisplayMetrics()), circlecolor); //inner circle line
                canvas.drawCircle(mWidth / 2, mHeight / 2, (int) TypedValue.applyDimension(TypedValue
                        .COMPLEX_UNIT_SP, 4, getResources().getDisplayMetrics()), circle);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }

        /**
         * Draws one hand from the centre. moment is on a 0 to 60 scale, so the hour hand receives
         * hour*5 plus the minute fraction.
         */
        private void drawHandLine(Canvas canvas, double moment, boolean isHour, boolean isSecond) {

            int backline_ = (int) TypedValue.applyDimension(TypedValue
                    .COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics());
            Paint backblue = new Paint(Paint.ANTI_ALIAS_FLAG);
            backblue.setStyle(Paint.Style.STROKE);
            backblue.setStrokeWidth((int) TypedValue.applyDimension(TypedValue
                    .COMPLEX_UNIT_SP, 5, getResources().getDisplayMetrics()));
            backblue.setStrokeCap(Paint.Cap.ROUND);
            Paint backline = new Paint(Paint.ANTI_ALIAS_FLAG);
            backline.setStrokeWidth((int) TypedValue.applyDimension(TypedValue
                    .COMPLEX_UNIT_SP, 5, getResources().getDisplayMetrics()));
            backline.setColor(Color.parseColor("#000000"));
            backline.setStrokeCap(Paint.Cap.SQUARE);
            // A moment of 0 gives -π/2, which points up. A moment of 15 gives 0, which points
            // right. Each step adds 6 degrees clockwise in screen coordinates.
            double angle = Math.PI * moment / 30 - Math.PI / 2;
            // In the example the minute and second hands are 330-54=276 px long and the hour hand
            // is 276-63=213 px.
            int handRadius = mRadius - mHandTruncation;
            if (isHour) {
                handRadius -= mHourHandTruncation;
            }
            // The tail length is 90-54=36 px in the example. Only the second hand draws a tail, so
            // the hour adjustment below has no visible effect.
            int tailRadius=mRadiustwo-mHandTruncation;
            if (isHour){
                tailRadius-=mHourHandTruncation;
            }
            if (isSecond) {
                backblue.setColor(Color.parseColor("#3ad9eb"));
            }
            if (isSecond) {
                backblue.setStrokeWidth(backline_);
            }
            if (isSecond) {
                // The second hand is a thin cyan stroke, 2 sp wide instead of 5 sp.
                canvas.drawLine(mWidth / 2, mHeight / 2, (float) (mWidth / 2 + Math.cos(angle) * handRadius), (float) (mHeight / 2 + Math.sin(angle) * handRadius), backblue);
            } else {
                // Both gradient stops have the same colour, so the shader paints a solid colour.
                // It also supplies the colour, because none is set on this path.
                backblue.setShader(new LinearGradient(0, 0, 100, 70, new int[]{Color.parseColor("#3bd7eb"), Color.parseColor("#3bd7eb")}, null, Shader.TileMode.MIRROR));
                canvas.drawLine(mWidth / 2, mHeight / 2, (float) (mWidth / 2 + Math.cos(angle) * handRadius), (float) (mHeight / 2 + Math.sin(angle) * handRadius), backblue);
            }

            if (isSecond) {
                Paint backclrs = new Paint(Paint.ANTI_ALIAS_FLAG);
                float dellinear = (int) TypedValue.applyDimension(TypedValue
                        .COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics());
                backclrs.setStrokeWidth(dellinear);
                backclrs.setColor(Color.parseColor("#3ad9eb"));
                backclrs.setStrokeCap(Paint.Cap.ROUND);

                Paint backclrs1 = new Paint(Paint.ANTI_ALIAS_FLAG);
                backclrs1.setStrokeWidth(dellinear);
                backclrs1.setStrokeCap(Paint.Cap.ROUND);
                backclrs1.setStyle(Paint.Style.FILL);
                // Subtracting the cos and sin terms points the tail in the opposite direction from
                // the hand.
                canvas.drawLine(mWidth / 2, mHeight / 2, (float) (mWidth / 2 - Math.cos(angle) * tailRadius), (float) (mHeight / 2 - Math.sin(angle) * tailRadius), backclrs);
                int ranh = (int) TypedValue.applyDimension(TypedValue
                                .COMPLEX_UNIT_SP, 4, getResources().getDisplayMetrics());
            }
        }


        /**
         * Draws the 48 ticks that do not sit on a multiple of five. The radius comes from half the
         * canvas width, not from minSize.
         */
        public void drawMinuteTicks(Canvas canvas) {
            Paint temp_paint;
            temp_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            temp_paint.setColor(android.R.color.transparent);

            temp_paint.setStrokeWidth((int) TypedValue.applyDimension(TypedValue
                    .COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics()));
            temp_paint.setTextSize(10);
            temp_paint.setStrokeCap(Paint.Cap.SQUARE);

            int width;
            int height;
            float newanglex;

            float radius;
            int ran2 = (int) TypedValue.applyDimension(TypedValue
                    .COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics());
            int ran1 = (int) TypedValue.applyDimension(TypedValue
                    .COMPLEX_UNIT_SP, 1.5f, getResources().getDisplayMetrics());
            try {
                width = canvas.getWidth() / 2;
                height = canvas.getHeight() / 2;
                radius = width - ran2;
                for (int j = 0; j < 60; j++) {
                    if (j % 5 != 0) {
                        // sin is used for x and -cos for y, so j=0 is at the top and ticks advance
                        // clockwise.
                        newanglex = (float) (j * Math.PI * 2 / 60);
                        float startx = (float) Math.sin(newanglex) * radius;
                        float starty = (float) -Math.cos(newanglex) * radius;
                        float stopx = (float) Math.sin(newanglex) * width;
                        float stopy = (float) -Math.cos(newanglex) * width;
                        // Dividing by 1.65 pulls the ticks inward. With a width of 1080 they run
                        // from 516/1.65≈313 px to 540/1.65≈327 px from the centre, around the
                        // vertical midpoint.
                        float startx1 = (float) (width + startx / 1.65);
                        float starty1 = (float) (height + starty / 1.65);
                        float stopx1 = (float) (width + stopx / 1.65);
                        float stopy1 = (float) (height + stopy / 1.65);
                        canvas.drawLine(startx1, starty1, stopx1, stopy1, temp_paint);
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        /**
         * Outer ring: a 20 sp stroke centred on minSize/2 minus 50 sp. The gradient runs from the
         * canvas's far corner toward (0,40), and CLAMP holds the end colours beyond it.
         */
        public void drawOuterRing(Canvas canvas) {

            Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
            float delwidth = (int) TypedValue.applyDimension(TypedValue
                    .COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
            circle.setStrokeWidth(delwidth);
            circle.setStyle(Paint.Style.STROKE);
            int getrandom = (int) TypedValue.applyDimension(TypedValue
                    .COMPLEX_UNIT_SP, 50, getResources().getDisplayMetrics());
            circle.setShader(new LinearGradient(mWidth, mHeight, 0, 40, Color.parseColor("#0a0a0a"), Color.parseColor("#3c3c3a"), Shader.TileMode.CLAMP));
            try {
                canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding-getrandom, circle);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        /**
         * Middle ring: a 7 sp stroke at 55 sp in. Both gradient stops are gray, so the ring is
         * solid gray.
         */
        public void drawMiddleRing(Canvas canvas) {

            Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
            float delwidth = (int) TypedValue.applyDimension(TypedValue
                    .COMPLEX_UNIT_SP, 7, getResources().getDisplayMetrics());
            circle.setStrokeWidth(delwidth);
            circle.setStyle(Paint.Style.STROKE);
            int getrandom = (int) TypedValue.applyDimension(TypedValue
                    .COMPLEX_UNIT_SP, 55, getResources().getDisplayMetrics());
            circle.setShader(new LinearGradient(mWidth, mHeight, 0, 40, Color.GRAY, Color.GRAY, Shader.TileMode.CLAMP));
            try {
                canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding-getrandom, circle);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        /**
         * Inner ring: a solid cyan 12 sp stroke at 60 sp in. It is drawn after the middle ring and
         * partly covers it.
         */
        public void drawInnerRing(Canvas canvas) {

            Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
            float delwidth = (int) TypedValue.applyDimension(TypedValue
                    .COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
            circle.setStrokeWidth(delwidth);
            circle.setColor(Color.parseColor("#3ad9eb"));
            circle.setStyle(Paint.Style.STROKE);
            int getrandom = (int) TypedValue.applyDimension(TypedValue
                    .COMPLEX_UNIT_SP, 60, getResources().getDisplayMetrics());

            try {
                canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding-getrandom, circle);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        /**
         * Filled dark disc with the same radius as the outer ring. With FILL style the stroke
         * width set here has no effect on the shape.
         */
        public void drawFace(Canvas canvas) {
            Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
            float delwidth = (int) TypedValue.applyDimension(TypedValue
                    .COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
            circle.setStrokeWidth(delwidth);
            circle.setStyle(Paint.Style.FILL);
            int getrandom = (int) TypedValue.applyDimension(TypedValue
                    .COMPLEX_UNIT_SP, 50, getResources().getDisplayMetrics());
            circle.setShader(new LinearGradient(0, 0, 100, 70, new int[]{Color.parseColor("#0e0d0d"), Color.parseColor("#0e0d0d")}, null, Shader.TileMode.MIRROR));
            try {
                canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding-getrandom, circle);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Each call builds a new engine, and each engine has its own handler and tick loop.
     */
    @Override
    public WallpaperService.Engine onCreateEngine() {
        return new ClockWallpaperEngine();
    }

}
