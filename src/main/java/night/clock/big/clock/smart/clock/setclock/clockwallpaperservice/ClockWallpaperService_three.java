/*
 * Draws an analog clock as a live wallpaper and repaints it about once a second. Each engine runs
 * a loop on a Handler: every tick posts a job to the main looper that locks the surface canvas,
 * paints a whole frame through draw(Canvas) and posts it, then the tick reschedules itself 1000 ms
 * later while the wallpaper is visible. draw(Canvas) measures the canvas and derives the dial
 * radii and paddings once per surface size, guarded by isInit, and the tick, ring and hand helpers
 * read those shared fields. onSurfaceChanged clears isInit so the next frame measures again, while
 * the visibility and surface-destroy callbacks cancel the pending tick.
 */
package night.clock.big.clock.smart.clock.setclock.clockwallpaperservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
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

public class ClockWallpaperService_three extends WallpaperService{
    @Override
    public Engine onCreateEngine() {
        // Each request gets a new engine, and each engine keeps its own draw loop and dial
        // geometry.
        return new ClockWallpaperEngine();
    }

    /**
     * Holds the repaint loop and the dial geometry, which is computed from the first canvas after
     * each surface change.
     */
    private class ClockWallpaperEngine extends Engine {

        /**
         * Current hour folded to 0–12 by draw(Canvas), kept as a float so the minute fraction can
         * be added to it.
         */
        float hour;
        private int selectsecondColor;

        /**
         * One shared instance, so posting it or removing it by reference is what starts and
         * cancels the loop from every callback.
         */
        private final Runnable drawRunner = new Runnable() {
            @Override
            public void run() {
                draw();
            }
        };

        /**
         * Created with no looper argument, so drawRunner runs on the looper of the thread that
         * builds the engine.
         */
        private final Handler handler = new Handler();
        /**
         * Starts true so the tick posted by the constructor reschedules itself before any
         * visibility callback arrives.
         */
        private boolean visible = true;

        private int[] clocks ={R.drawable.new_clock_1,R.drawable.new_clock_2,R.drawable.new_clock_3,R.drawable.new_clock_4,R.drawable.new_clock_5,R.drawable.new_clock_6,
                R.drawable.new_clock_7,R.drawable.new_clock_8};
        SurfaceHolder holder;

        int back=0;

        Canvas canvas =null;
        private int select_dots_color;

        private int height;
        private int width;
        private int select_hr_mint_color;
        private int select_border_color;
        private int select_background_color;
        private int select_line_color;



        public ClockWallpaperEngine() {

            // All field initializers, handler and drawRunner included, have already run here, so
            // the loop can start at construction; early ticks may find no surface yet.
            handler.post(drawRunner);
        }



        @Override
        public void onVisibilityChanged(boolean visible) {
            // Stored first because draw() reads it to decide whether to reschedule.
            this.visible = visible;
            if (visible) {
                handler.post(drawRunner);
            } else {
                // Cancels the pending tick so a hidden wallpaper does no painting.
                handler.removeCallbacks(drawRunner);
            }
        }




        @Override

        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Cleared so a tick that is already running will not schedule another one.
            this.visible = false;
            handler.removeCallbacks(drawRunner);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            this.width = width;
            this.height = height;
            // The dial is measured again on the next tick, which replaces the pending one at once
            // while visible.
            isInit = false;
            handler.removeCallbacks(drawRunner);
            if (visible) {
                handler.post(drawRunner);
            }
            super.onSurfaceChanged(holder, format, width, height);
        }

        //DRAW METHOD POSTS THE CLOCK DRAWING TO THE MAIN THREAD AND REPEATS IT EVERY SECOND WHILE VISIBLE...

        private void draw() {

            // Stored in a field because the posted job below reads it.
            holder = getSurfaceHolder();

            // The lock, paint and post step always runs on the main looper, whichever thread
            // called draw().
            Handler h = new Handler(getBaseContext().getMainLooper());

            h.post(new Runnable() {
                @Override
                public void run() {
                    // lockCanvas returns null when there is no valid surface; the
                    // NullPointerExceptions draw(Canvas) then raises are caught inside it, and
                    // nothing is painted.
                    canvas = holder.lockCanvas();

                    draw(canvas);

                    // Only a canvas obtained from lockCanvas is handed back.
                    if (canvas != null)
                        try {

                            holder.unlockCanvasAndPost(canvas);
                        } catch (IllegalArgumentException e) {
                            // A failed post only loses this frame; the rescheduling below does not
                            // depend on it.
                            e.printStackTrace();
                        }
                }
            });


            // Removing before re-posting leaves a single pending tick even when two posts were
            // queued, for example one from the constructor and one from onVisibilityChanged.
            handler.removeCallbacks(drawRunner);
            // Next frame in one second; a hidden engine is not rescheduled and the service is
            // asked to stop.
            if (visible) {
                handler.postDelayed(drawRunner, 1000);
            } else {
                stopSelf();
            }
        }

        boolean drawOk=false;


        /**
         * Both preference handles are taken at engine construction, with the enclosing service as
         * context.
         */
        private SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ClockWallpaperService_three.this);
        private SharedPreferences clockSharedPreferences = ClockWallpaperService_three.this.getSharedPreferences(getResources().getString(R.string.my_shared_prefrences), Context.MODE_PRIVATE);
        //VARIABLE DECLARATION.......

        private clockviewfive clock = new clockviewfive(getApplicationContext());
        /**
         * False until draw(Canvas) has measured the canvas; onSurfaceChanged resets it.
         */
        private boolean isInit;
        static final float TICKLENGTH = 20f;

        int i=0;

        private Paint circlepaint;

        private int mHeight;




        /**
         * Insets taken off half the shorter canvas side to give the matching radius fields below;
         * draw(Canvas) fills them in.
         */
        private int mPadding=0;
        private int mPadding_number=0;
        private int mPadding_three=0;
        private int mPadding_four=0;
        private int mpaddingtwo=0;


        private int mNumeralSpacing=0;
        private int mNumeralSpacing_two=0;
        /**
         * Shortening taken off every hand; mHourHandTruncation is subtracted again for the hour
         * hand only.
         */
        private int mHandTruncation;
        private int mHourHandTruncation=0;
        /**
         * Radius of the black face and the grey ring, and the base length of the second hand.
         */
        private int mRadius = 0;


        /**
         * mRadius_NUMBER, mRadius_three and mRadius_four are the three decreasing lengths of the
         * layered hour and minute hands; mRadiustwo sets the length of the second hand's tail.
         */
        private int mRadius_four = 0;
        private int mRadius_NUMBER=0;
        private int mRadius_three=0;
        private int mRadiustwo=0;

        private Rect mRect = new Rect();
        private int mWidth =0;


        private Paint mPaint;


        private int[] mClockHours={1,2,3,4,5,6,7,8,9,10,11,12};

        /**
         * Paints one frame from back to front: black face, hour ticks, minute ticks, grey ring,
         * hour, minute and second hands, then the hub dots. NullPointerExceptions from a null
         * canvas are caught, so the frame is skipped instead of ending the loop.
         */
        private void draw(Canvas canvas) {


            clockSharedPreferences.getInt("SETTED_CLOCK_VALUE", 0);



            try {
                // Everything inside runs once per surface size, because isInit is set at the end
                // whatever happens and cleared only by onSurfaceChanged.
                if (!isInit) {
                    // circlepaint and mPaint are created only here; isInit starts false, so the
                    // first frame creates them before the per-frame resets below use them.
                    mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    circlepaint = new Paint(Paint.ANTI_ALIAS_FLAG);



                    try{
                        // A canvas that reports zero size shows a toast and runs a geometry pass
                        // on the sizes measured earlier, which are zero on the first frame; the
                        // pass after the size read below overwrites these values either way.
                        if (canvas.getHeight()==0&&canvas.getWidth()==0)
                        {

                            Toast toast = Toast.makeText(ClockWallpaperService_three.this, "Somthing is Wrong", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                            TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_SP, 40, getResources().getDisplayMetrics());


                            mPadding = mNumeralSpacing +(int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_SP, 50, getResources().getDisplayMetrics());


                            mPadding_number = mNumeralSpacing +(int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_SP, 65, getResources().getDisplayMetrics());



                            mPadding_three = mNumeralSpacing +(int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_SP, 80, getResources().getDisplayMetrics());



                            mPadding_four = mNumeralSpacing +(int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_SP, 120, getResources().getDisplayMetrics());


                            mpaddingtwo = (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_SP, 150, getResources().getDisplayMetrics());

                            int minAttr = Math.min(mHeight, mWidth);

                            int minAttr1 = Math.min(mHeight, mWidth);


                            mRadius = minAttr / 2 - mPadding;
                            mRadius_NUMBER = minAttr / 2 - mPadding_number;
                            mRadius_three = minAttr / 2 - mPadding_three;
                            mRadius_four = minAttr / 2 - mPadding_four;
                            mRadiustwo = minAttr1 / 2 - mpaddingtwo;



                            mHandTruncation = minAttr / 20;
                            mHourHandTruncation = minAttr / 17;
                            isInit = true;
                        }


                        // The canvas size is read only on this first pass; every later frame
                        // reuses it until the surface changes.
                        mHeight = canvas.getHeight();
                        mWidth = canvas.getWidth();

                    }
                    catch (NullPointerException e)
                    {
                        e.printStackTrace();
                    }







                    TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP, 40, getResources().getDisplayMetrics());




                    // Geometry is rebuilt here from the size just read; mNumeralSpacing is never
                    // assigned, so each padding is only its sp inset.
                    mPadding = mNumeralSpacing +(int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP, 50, getResources().getDisplayMetrics());


                    mPadding_number = mNumeralSpacing +(int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP, 65, getResources().getDisplayMetrics());



                    mPadding_three = mNumeralSpacing +(int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP, 80, getResources().getDisplayMetrics());



                    mPadding_four = mNumeralSpacing +(int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP, 120, getResources().getDisplayMetrics());


                    mpaddingtwo = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP, 150, getResources().getDisplayMetrics());

                    int minAttr = Math.min(mHeight, mWidth);

                    int minAttr1 = Math.min(mHeight, mWidth);


                    // With a 1080 by 1920 canvas and 3 px per sp, minAttr is 1080, so mRadius =
                    // 540 - 150 = 390, mRadius_NUMBER = 540 - 195 = 345, mRadius_three = 300,
                    // mRadius_four = 180 and mRadiustwo = 90.
                    mRadius = minAttr / 2 - mPadding;
                    mRadius_NUMBER = minAttr / 2 - mPadding_number;
                    mRadius_three = minAttr / 2 - mPadding_three;
                    mRadius_four = minAttr / 2 - mPadding_four;
                    mRadiustwo = minAttr1 / 2 - mpaddingtwo;

                    // Same example: mHandTruncation = 1080 / 20 = 54 and mHourHandTruncation =
                    // 1080 / 17 = 63 after integer division.
                    mHandTruncation = minAttr / 20;
                    mHourHandTruncation = minAttr / 17;


                    // Set even when the canvas was null and the sizes stayed zero; only
                    // onSurfaceChanged clears it, which lets a real surface be measured later.
                    isInit = true;


                }


                // Reset on every frame so the face fill does not carry over earlier settings.
                circlepaint.reset();
                circlepaint.setColor(Color.BLACK);
                circlepaint.setStyle(Paint.Style.FILL);

                Paint dotpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                dotpaint.setStyle(Paint.Style.FILL);




                // Equals the 50 sp inset inside mPadding, so the face radius mRadius + mPadding -
                // faceInset reduces to mRadius, 390 px in the example.
                int faceInset = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, 50, getResources().getDisplayMetrics());

                // The face is skipped only when all five values are zero.
                if (faceInset != 0 || mWidth != 0 || mHeight != 0 || mRadius != 0 || mPadding != 0)
                {


                    try {
                        canvas.drawCircle(
                            mWidth / 2,
                            mHeight / 2,
                            mRadius + mPadding - faceInset,
                            circlepaint);
                    }
                    catch (NullPointerException e)
                    {
                        e.printStackTrace();
                    }

                }

                mPaint.reset();
                mPaint.setColor(Color.WHITE);
                mPaint.setStyle(Paint.Style.STROKE);

                mPaint.setStrokeWidth(2);
                mPaint.setAntiAlias(true);


                mPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
                // Black fill, used for the middle hub disc.
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.BLACK);




                // Ticks go before the ring; in the example the ticks end near 349 px from the
                // centre while the 54 px ring stroke spans 363 to 417 px, so the two do not
                // overlap.
                drawHourMarks(canvas);

                drawMarks(canvas);

                drawOuterRing(canvas);

                Calendar c = Calendar.getInstance();
                // HOUR_OF_DAY runs 0 to 23; hours after 12 fold back, so 13 becomes 1 while 0 and
                // 12 stay, and both of those point straight up because a moment of 60 is a full
                // turn.
                hour = c.get(Calendar.HOUR_OF_DAY);
                hour = hour > 12 ? hour - 12 : hour;

                // The hour hand uses the same 0–60 scale as the other hands: at 3:30 the moment is
                // (3 + 0.5) * 5 = 17.5, halfway between the 3 and 4 marks.
                drawHandLine(canvas, (hour + c.get(Calendar.MINUTE) / 60f) * 5f, true, false);
                // Minute and second are whole numbers, so these hands step once per minute and
                // once per second.
                drawHandLine(canvas, c.get(Calendar.MINUTE), false, false);
                drawHandLine(canvas, c.get(Calendar.SECOND), false, true);




                Paint dopaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                dopaint.setStyle(Paint.Style.FILL);
                dopaint.setColor(Color.WHITE);

                Paint dopaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
                dopaint1.setStyle(Paint.Style.FILL);
                dopaint1.setColor(Color.WHITE);


                // Hub: a white 6 sp disc, a black 4 sp disc on top and a white 1 sp centre, giving
                // a white rim around a black ring and a white dot; at 3 px per sp the radii are
                // 18, 12 and 3 px.
                int size = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, 6, getResources().getDisplayMetrics());
                int smallsize = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, 4, getResources().getDisplayMetrics());
                int lissisize = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, 1, getResources().getDisplayMetrics());


                canvas.drawCircle(
                        mWidth / 2,
                        mHeight / 2,
                        size,
                        dopaint
                );

                canvas.drawCircle(
                        mWidth / 2,
                        mHeight / 2,
                        smallsize,
                        paint
                );

                canvas.drawCircle(
                        mWidth / 2,
                        mHeight / 2,
                        lissisize,
                        dopaint
                );



            }
            catch (NullPointerException e)
            {
                // Reached when the canvas is null; the frame is dropped and the loop in draw()
                // carries on.
                e.printStackTrace();
            }


        }

        // The second hand is one line with a short tail; hour and minute hands are three layered lines
        private void drawHandLine(Canvas canvas, double moment, boolean isHour, boolean isSecond) {

            int minuthandwidth_first = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 3, getResources().getDisplayMetrics());

            int minuthand_line = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 6, getResources().getDisplayMetrics());

            int secondhand_line = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 6, getResources().getDisplayMetrics());


            Paint normalpainthand = new Paint(Paint.ANTI_ALIAS_FLAG);
            normalpainthand.setStyle(Paint.Style.STROKE);
            normalpainthand.setColor(Color.parseColor("#c7cfe3"));
            normalpainthand.setStrokeWidth(minuthand_line);
            normalpainthand.setStrokeCap(Paint.Cap.SQUARE);


            Paint secondpainthand = new Paint(Paint.ANTI_ALIAS_FLAG);
            secondpainthand.setStrokeWidth(minuthandwidth_first);
            secondpainthand.setColor(Color.parseColor("#3458af"));
            secondpainthand.setStrokeCap(Paint.Cap.SQUARE);


            Paint secondhandmainpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            secondhandmainpaint.setStrokeWidth(secondhand_line);
            secondhandmainpaint.setColor(Color.parseColor("#c7cfe3"));
            secondhandmainpaint.setStrokeCap(Paint.Cap.SQUARE);




            // moment is on a 60-step dial: 0 gives -π/2, straight up because canvas y grows
            // downward, and 15 gives 0, pointing right.
            double angle = Math.PI * moment / 30 - Math.PI / 2;


            // Each length is a radius less mHandTruncation, and less mHourHandTruncation too for
            // the hour hand. In the example the second hand reaches 390 - 54 = 336 px with a 90 -
            // 54 = 36 px tail, the minute hand's layers reach 291, 246 and 126 px, and the hour
            // hand's reach 228, 183 and 63 px.
            int handRadius = mRadius - mHandTruncation -(isHour?mHourHandTruncation:0);


            int handRadius_number = mRadius_NUMBER - mHandTruncation -(isHour?mHourHandTruncation:0);


            int handRadius_three = mRadius_three - mHandTruncation-(isHour?mHourHandTruncation:0);


            int handRadius_four = mRadius_four - mHandTruncation -(isHour?mHourHandTruncation:0);

            int tailRadius = mRadiustwo - mHandTruncation -(isHour?mHourHandTruncation:0);


            // The second hand reuses the wide light paint, recoloured blue and thinned to 3 sp.
            if (isSecond)
            {
                normalpainthand.setColor(Color.parseColor("#3458af"));
            }

            if (isSecond)
            {

                normalpainthand.setStrokeWidth(minuthandwidth_first);
            }



            if (isSecond)
            {
                canvas.drawLine( mWidth/ 2,  mHeight/2,
                        (float) (mWidth/2 + Math.cos(angle) *
                                handRadius), (float) (mHeight/2+ Math.sin(angle) *
                                handRadius),
                         normalpainthand
                );




            }


            else
            {



                // Three lines from the centre, each shorter than the one before and drawn over it:
                // light 6 sp, blue 3 sp, then light 6 sp, so the blue stripe shows only between
                // the shortest and middle lengths.
                canvas.drawLine( mWidth/ 2, mHeight/2,
                        (float) (mWidth/2 + Math.cos(angle) *
                                handRadius_number), (float) (mHeight/2+ Math.sin(angle) *
                                handRadius_number),
                        normalpainthand);

                canvas.drawLine( mWidth/ 2, mHeight/2,
                        (float) (mWidth/2 + Math.cos(angle) *
                                handRadius_three), (float) (mHeight/2+ Math.sin(angle) *
                                handRadius_three),
                        secondpainthand);


                canvas.drawLine( mWidth/ 2, mHeight/2,
                        (float) (mWidth/2 + Math.cos(angle) *
                                handRadius_four), (float) (mHeight/2+ Math.sin(angle) *
                                handRadius_four),
                        secondhandmainpaint);



            }



            if (isSecond)
            {
                // 3.5 sp truncated to whole pixels, for example 10 px at 3 px per sp.
                int minuthand_line2 = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, 3.5f, getResources().getDisplayMetrics());

                Paint secondnewpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                secondnewpaint.setStrokeWidth(minuthand_line2);
                secondnewpaint.setColor(Color.parseColor("#3458af"));
                secondnewpaint.setStrokeCap(Paint.Cap.ROUND);

                // Subtracting the offset points the tail opposite the tip.
                canvas.drawLine(mWidth / 2, mHeight / 2,
                        (float) (mWidth /2 - Math.cos(angle) *
                                tailRadius), (float) (mHeight/2 - Math.sin(angle) *
                                tailRadius),
                        secondnewpaint);



            }

        }

        /**
         * Draws the twelve hour ticks as 4 sp blue strokes between two circles set from half the
         * canvas width, independent of the radii computed in draw(Canvas).
         */
        public void drawHourMarks(Canvas canvas) {
            Paint markpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            markpaint.setColor(Color.parseColor("#0a47ef"));

            markpaint.setStrokeWidth(
                    (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP, 4, getResources().getDisplayMetrics()));

            markpaint.setStrokeCap(Paint.Cap.SQUARE);


            final float space = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());

            try
            {
                int padding = (int) space;

                float hct = canvas.getWidth() / 2;
                float vct = canvas.getHeight() / 2;
                // Both tick ends are scaled by 1/1.75: with hct 540 and a 60 px space they sit
                // 480/1.75 ≈ 274 px and 540/1.75 ≈ 309 px from the centre.
                float innerTickRadius = hct - padding;



                for (int i =0; i<60; i++)
                {
                    // Steps are a twelfth of a turn, so the 60 passes land only on the twelve hour
                    // positions, with i and i + 12 giving the same line.
                    float angle = (float) (i * Math.PI * 2 / 12);
                    float sx = (float) Math.sin(angle) *innerTickRadius;
                    // Taking sin for x and minus cos for y puts angle 0 at twelve o'clock and
                    // turns clockwise on screen.
                    float sy = (float) -Math.cos(angle) * innerTickRadius;
                    float x = (float) Math.sin(angle) * hct;
                    float y = (float) -Math.cos(angle) * hct;
                    canvas.drawLine((float) (sx /1.75 + hct),
                            (float) (sy/1.75 + vct),
                            (float) (hct +x/1.75),
                            (float) (vct +y/1.75), markpaint);

                }
            }

            catch (NullPointerException e)
            {
                e.printStackTrace();

            }





        }


        /**
         * Draws the 60-position scale: 6 sp blue marks at every fifth position and 2 sp pale marks
         * at the rest, with radii scaled by 1/1.55 from half the canvas width.
         */
        public void drawMarks(Canvas canvas) {
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(Color.parseColor("#0a47ef"));

            p.setStrokeWidth(
                    (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP, 6, getResources().getDisplayMetrics()));

            p.setStrokeCap(Paint.Cap.SQUARE);

            float cx = canvas.getWidth() / 2;
            float cy = canvas.getHeight() / 2;

            float space = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics());

            float outerTickRadius = cx - space;
            float small = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 6, getResources().getDisplayMetrics());
            float innerTickRadius = cx - small;
            for (int i = 0; i < 60; i++) {
                if (i % 5 == 0) {


                    // Twelfths of a turn with i = 0, 5, ..., 55 make 150 degree steps; because 150
                    // and 360 share the factor 30, the twelve steps reach each hour position once,
                    // for example i = 5 at five o'clock and i = 25 at one o'clock.
                    float angle = (float) (i * Math.PI * 2 / 12);
                    float sx = (float) Math.sin(angle) *outerTickRadius;
                    float sy = (float) -Math.cos(angle) * outerTickRadius;
                    float x = (float) Math.sin(angle) * cx;
                    float y = (float) -Math.cos(angle) * cx;
                    // Major marks run from cx - 2 sp to cx before scaling: with cx 540 and a 6 px
                    // space that is about 344 to 348 px from the centre, a short stroke made
                    // visible by its 18 px width.
                    canvas.drawLine((float) (sx/1.55 + cx), (float) (sy/1.55 + cy), (float) (cx+x/1.55), (float) (cy+y/1.55), p);



                } else {
                    Paint linepaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    linepaint.setColor(Color.parseColor("#a1bafe"));

                    linepaint.setStrokeWidth(
                            (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics()));

                    linepaint.setStrokeCap(Paint.Cap.SQUARE);



                    // Minor marks use sixtieths of a turn and start 6 sp inside: about 522/1.55 ≈
                    // 337 to 348 px in the example.
                    float angle = (float) (i * Math.PI * 2 / 60);
                    float sx = (float) Math.sin(angle) *innerTickRadius;
                    float sy = (float) -Math.cos(angle) * innerTickRadius;
                    float x = (float) Math.sin(angle) * cx;
                    float y = (float) -Math.cos(angle) * cx;
                    canvas.drawLine((float) (sx/1.55 + cx), (float) (sy/1.55 + cy), (float) (cx+x/1.55), (float) (cy+y/1.55), linepaint);
                }}
        }

        /**
         * Draws the grey 18 sp stroked ring at mRadius + mPadding less 50 sp, which reduces to
         * mRadius like the face, so in the example the stroke covers 363 to 417 px around the rim.
         */
        public void drawOuterRing(Canvas canvas) {
            Paint circlepaint = new Paint(Paint.ANTI_ALIAS_FLAG);

            int style = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());

            circlepaint.setStrokeWidth(style);

            circlepaint.setColor(Color.parseColor("#898989"));
            circlepaint.setStyle(Paint.Style.STROKE);

            int shadow= (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 50, getResources().getDisplayMetrics());

            try {
                canvas.drawCircle(
                        canvas.getWidth() / 2,
                        canvas.getHeight() / 2,
                        mRadius + mPadding - shadow,
                        circlepaint);
                // Uses the sizes captured at the first draw after the last surface change, so it
                // overlaps the previous circle.
                canvas.drawCircle(
                        mWidth / 2,
                        mHeight / 2,
                        mRadius + mPadding - shadow,
                        circlepaint
                );
            }
            catch (NullPointerException e)
            {
                e.printStackTrace();
            }

        }
    }
}
