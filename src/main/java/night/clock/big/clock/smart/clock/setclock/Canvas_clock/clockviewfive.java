/*
 * Draws an analog clock face and keeps it moving by asking for a redraw on every onDraw pass. On
 * first draw, onDraw computes radii from the smaller side of the view and stores them in fields
 * that the hand and ring helpers read. onDraw then paints, back to front: a dark disc, the
 * numerals, the minute ticks, two gray rings, a gradient ring, the hour, minute and second hands
 * from Calendar, and an orange center dot. Each helper builds its own Paint, so the shared mPaint
 * only serves the numerals.
 */
package night.clock.big.clock.smart.clock.setclock.Canvas_clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SweepGradient;
import android.util.TypedValue;
import android.view.View;

import java.util.Calendar;

public class clockviewfive extends View {
    static final float TICKLENGTH = 20f;
    static final int TICKS = 12;
    /**
     * Holds the 12-hour value for the current pass; onDraw shadows it with a local float before
     * storing into it.
     */
    float hour;
    private int[] mClockHours = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
    private boolean isInit;
    private int mHourHandTruncation = 0;
    /**
     * Stays 0, so each padding below equals its sp value converted to pixels.
     */
    private int mNumeralSpacing = 0;
    private int mPadding = 0;
    private int mPadding_number = 0;
    private int mPadding_three = 0;
    /**
     * Hand base length, set once to half the smaller side minus 50sp; mRadius + mPadding is then
     * exactly half the smaller side, the radius of the background disc.
     */
    private int mRadius = 0;
    private int mRadius_NUMBER = 0;
    private int mRadius_three = 0;
    /**
     * Half the smaller side minus 115sp; it can be negative on small views, and it sets the length
     * of the second hand's tail.
     */
    private int mRadiustwo = 0;
    private Paint mPaint;
    private Rect mRect = new Rect();
    private int mWidth = 0;
    private int mHeight;
    private int mHandTruncation;
    private Paint circlepaint;
    private int mpaddingtwo = 0;

    /**
     * Only a Context constructor exists, so the view is built in code; layout inflation needs a
     * constructor that also takes an AttributeSet.
     */
    public clockviewfive(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Sizes are read once, on the first draw when the view has been laid out; a later size
        // change doesn't update them.
        if (!isInit) {
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            circlepaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mHeight = getHeight();
            mWidth = getWidth();
            mPadding = mNumeralSpacing + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    50, getResources().getDisplayMetrics());

            mPadding_number = mNumeralSpacing + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    40, getResources().getDisplayMetrics());

            mPadding_three = mNumeralSpacing + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    50, getResources().getDisplayMetrics());

            mpaddingtwo = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    115, getResources().getDisplayMetrics());


            // Using the smaller side keeps the dial round and inside a non-square view; both
            // locals hold the same value.
            int mWidths = Math.min(mHeight, mWidth);
            int mHeightss = Math.min(mHeight, mWidth);
            mRadius = mWidths / 2 - mPadding;

            mRadius_NUMBER = mWidths / 2 - mPadding_number;

            mRadius_three = mWidths / 2 - mPadding_three;

            mRadiustwo = mHeightss / 2 - mpaddingtwo;

            // Example with a 1000 px smaller side and 3 px per sp: mRadius 350, mHandTruncation
            // 50, mHourHandTruncation 58, so the hour hand reaches 242 px and the minute hand 300
            // px.
            mHandTruncation = mWidths / 20;
            mHourHandTruncation = mWidths / 17;
            isInit = true;
        }
        circlepaint.setColor(Color.parseColor("#151514"));
        circlepaint.setStyle(Paint.Style.FILL);
        // The disc radius is mRadius + mPadding, which equals half the smaller side.
        canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding, circlepaint);

        mPaint.reset();
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2);
        mPaint.setAntiAlias(true);
        int rawValue2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
        mPaint.setTextSize(rawValue2);

        for (int hours : mClockHours) {
            String tmp = String.valueOf(hours);
            mPaint.getTextBounds(tmp, 0, tmp.length(), mRect);
            // Hour 3 gives angle 0, to the right of center; hour 12 gives 3π/2, which points up
            // because screen y grows downward.
            double angle_one = Math.PI / 6 * (hours - 3);
            // Subtracting half the text width and adding half its height centers each numeral on
            // its point, since drawText places the text by its baseline.
            double x = mWidth / 2 + Math.cos(angle_one) * mRadius_NUMBER - mRect.width() / 2;
            double y = mHeight / 2 + Math.sin(angle_one) * mRadius_NUMBER + mRect.height() / 2;
            canvas.drawText(String.valueOf(hours), (int) x, (int) y, mPaint);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#F79120"));
        // postInvalidateDelayed asks for another pass after 500 ms, and invalidate marks the view
        // for the next frame, so the dial keeps redrawing and the hands follow the time.
        this.postInvalidateDelayed(500);
        invalidate();

        // Order sets layering: ticks and rings first, hands over them, and the center dot last so
        // it covers the hands' pivot.
        smalltick(canvas); //small_tick
        circlelarge(canvas); //outer-circle
        circlelargetwo(canvas); //outer-circle
        circldraw(canvas);// circle

        // 获取当前时间
        Calendar calendar = Calendar.getInstance();
        float hour = calendar.get(Calendar.HOUR_OF_DAY);
        // HOUR_OF_DAY runs from 0 to 23; 15 becomes 3, while 0 and 12 stay unchanged, and both end
        // up pointing up.
        this.hour = (hour > 12) ? hour - 12 : hour;
        // The hour hand uses the same 60-step scale as minutes; 3:30 gives (3 + 0.5) × 5 = 17.5
        // steps, halfway between 3 and 4.
        drawHandLine(canvas, (this.hour + calendar.get(Calendar.MINUTE) / 60f) * 5f, true, false);
        drawHandLine(canvas, calendar.get(Calendar.MINUTE), false, false);
        drawHandLine(canvas, calendar.get(Calendar.SECOND), false, true);


        int wi4dth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics());
        canvas.drawCircle(mWidth / 2, mHeight / 2, wi4dth, paint);
    }

    /**
     * 绘制指针
     *
     * @param canvas
     * @param mDegree 当前指针角度比例值
     * @param isHour  是否为时针
     */
    private void drawHandLine(Canvas canvas, double mDegree, boolean isHour, boolean issecond) {
        float wi4dth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics());
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        int color = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 3, getResources().getDisplayMetrics());
        mPaint.setStrokeWidth(color);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        Paint mPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        int color345 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5, getResources().getDisplayMetrics());
        mPaint2.setStrokeWidth(color345);
        mPaint2.setColor(Color.parseColor("#F79120"));
        mPaint2.setStrokeCap(Paint.Cap.ROUND);

        // 将刻度值换算为弧度，并偏移90度使0指向12点方向
        double angle = Math.PI * mDegree / 30 - Math.PI / 2;
        // 确定各指针的长度
        int radius = mRadius - mHandTruncation;
        if (isHour) {
            radius -= mHourHandTruncation;
        }

        // mRadius_three equals mRadius because both paddings are 50sp, so the orange line has the
        // same length as the white one.
        int radius_ = mRadius_three - mHandTruncation;
        if (isHour) {
            radius_ -= mHourHandTruncation;
        }
        // This length only sets the second hand's tail, which points the opposite way from the
        // hand.
        int radius_s = mRadiustwo - mHandTruncation;
        if (isHour) {
            radius_s -= mHourHandTruncation;
        }
        int nirmalsecondmin = radius_s;
        int nirmalsecsecond = radius;

        if (issecond) {
            mPaint.setColor(Color.WHITE);

        }
        if (issecond) {
            mPaint.setStrokeWidth(wi4dth);

        }
        // The second hand is a single thin white line of length radius, without the orange
        // underlay.
        if (issecond) {
            canvas.drawLine(mWidth / 2, mHeight / 2, (float) (mWidth / 2 + Math.cos(angle) * nirmalsecsecond),
                    (float) (mHeight / 2 + Math.sin(angle) * nirmalsecsecond), mPaint);
        } else {
            // The orange line, 5sp wide, is drawn first; the 3sp white line on top leaves an
            // orange rim along the hour and minute hands.
            canvas.drawLine(mWidth / 2, mHeight / 2, (float) (mWidth / 2 + Math.cos(angle) * radius_),
                    (float) (mHeight / 2 + Math.sin(angle) * radius_), mPaint2);
            canvas.drawLine(mWidth / 2, mHeight / 2, (float) (mWidth / 2 + Math.cos(angle) * radius),
                    (float) (mHeight / 2 + Math.sin(angle) * radius), mPaint);

        }

        if (issecond) {
            Paint mPaint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
            int color123 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6, getResources().getDisplayMetrics());
            mPaint3.setStrokeWidth(color123);
            mPaint3.setColor(Color.WHITE);
            mPaint3.setStrokeCap(Paint.Cap.ROUND);
            // Subtracting the offsets draws a 6sp white tail on the side opposite the second hand.
            canvas.drawLine(mWidth / 2, mHeight / 2, (float) (mWidth / 2 - Math.cos(angle) * nirmalsecondmin),
                    (float) (mHeight / 2 - Math.sin(angle) * nirmalsecondmin), mPaint3);
        }
    }

    //big_tick_draw
    public void drawmark(Canvas canvas) {

        // Draws 12 white ticks from (width/2 − 25sp)/1.4 to (width/2)/1.4 from center; it uses the
        // view width, not the smaller side.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        int wi4dth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4, getResources().getDisplayMetrics());
        paint.setStrokeWidth(wi4dth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        float px = getWidth() / 2;
        float py = getHeight() / 2;
        float startRadius = getWidth() / 2 - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 25, getResources().getDisplayMetrics());
        final int tickMarks = 12;
        for (int i = 0; i < tickMarks; i++) {
            float angle = (float) (2 * Math.PI * i / tickMarks);
            // The x offset uses sine and the y offset negative cosine, so i = 0 points up and i
            // grows clockwise.
            float cosx = (float) Math.sin(angle) * startRadius;
            float cosy = (float) -Math.cos(angle) * startRadius;
            float sinx = (float) Math.sin(angle) * (getWidth() / 2);
            float siny = (float) -Math.cos(angle) * (getWidth() / 2);
            canvas.drawLine(px + cosx / 1.4f, py + cosy / 1.4f, px + sinx / 1.4f, py + siny / 1.4f, paint);
        }
    }


    //middle_circle
    public void circldraw(Canvas canvas) {
        // Draws a 20sp ring at half the smaller side minus 10sp, so its band fills the last 20sp
        // inside the disc edge, with colors swept around the center.
        int mColors_below_transparent[] = {Color.parseColor("#171513"), Color.parseColor("#221F1C"), Color.parseColor("#221F1C")};
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
        paint.setStrokeWidth(width);
        paint.setStyle(Paint.Style.STROKE);
        SweepGradient mShader = new SweepGradient(mWidth / 2, mHeight / 2, mColors_below_transparent, null);
        paint.setShader(mShader);
        paint.setShadowLayer(mRadius + mPadding - 10, 0, 0, Color.BLACK);
        canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                10, getResources().getDisplayMetrics()), paint);
    }

    /**
     * Draws a 3sp teal-gradient ring at half the smaller side minus 24sp.
     */
    public void circldrawblue(Canvas canvas) {
        int mColors[] = {Color.parseColor("#40aeaf"), Color.parseColor("#316263")};
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int wi4dth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 3, getResources().getDisplayMetrics());
        paint.setStrokeWidth(wi4dth);
        paint.setStyle(Paint.Style.STROKE);
        SweepGradient mShader = new SweepGradient(mWidth / 2, mHeight / 2, mColors, null);
        paint.setShader(mShader);
        canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding -
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics()), paint);
    }

    //outer_static_Circle(large)
    public void circlelarge(Canvas canvas) {

        // mRadiustwo + mpaddingtwo equals half the smaller side, so this gray ring sits 22.8sp
        // inside the disc edge.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int wi4dth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics());
        paint.setStrokeWidth(wi4dth);
        paint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(mWidth / 2, mHeight / 2, mRadiustwo + mpaddingtwo - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22.8f, getResources().getDisplayMetrics()), paint);
    }

    //small_tick_draw
    public void smalltick(Canvas canvas) {
        // Draws 60 ticks, each running from (width/2 − 2sp)/1.65 to (width/2)/1.65 from center.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int wi4dth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics());
        paint.setStrokeWidth(wi4dth);
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        float px = getWidth() / 2;
        float py = getHeight() / 2;
        float startRadius = getWidth() / 2 - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics());
        final int tickMarks = 60;
        for (int i = 0; i < tickMarks; i++) {
            // Ticks 0, 15, 30 and 45, at the 12, 3, 6 and 9 positions, are drawn orange; the rest
            // are white.
            if (i % 15 == 0) {
                Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
                int wid4th = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics());
                paint1.setStrokeWidth(wid4th);
                paint1.setColor(Color.parseColor("#F79120"));
                paint1.setStrokeCap(Paint.Cap.ROUND);
                paint1.setStyle(Paint.Style.STROKE);
                float angle = (float) (2 * Math.PI * i / tickMarks);
                float cosx = (float) Math.sin(angle) * startRadius;
                float cosy = (float) -Math.cos(angle) * startRadius;
                float sinx = (float) Math.sin(angle) * (getWidth() / 2);
                float siny = (float) -Math.cos(angle) * (getWidth() / 2);
                canvas.drawLine(px + cosx / 1.65f, py + cosy / 1.65f, px + sinx / 1.65f, py + siny / 1.65f, paint1);
            } else {
                float angle = (float) (2 * Math.PI * i / tickMarks);
                float cosx = (float) Math.sin(angle) * startRadius;
                float cosy = (float) -Math.cos(angle) * startRadius;
                float sinx = (float) Math.sin(angle) * (getWidth() / 2);
                float siny = (float) -Math.cos(angle) * (getWidth() / 2);
                canvas.drawLine(px + cosx / 1.65f, py + cosy / 1.65f, px + sinx / 1.65f, py + siny / 1.65f, paint);
            }
        }

    }

    //outer_static_Circle(small)
    public void circlelargetwo(Canvas canvas) {
        // A second gray ring sits 27sp inside the disc edge, 4.2sp inside the ring from
        // circlelarge.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int wi4dth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics());
        paint.setStrokeWidth(wi4dth);
        paint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(mWidth / 2, mHeight / 2, mRadiustwo + mpaddingtwo - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 27, getResources().getDisplayMetrics()), paint);

    }

    /**
     * Draws a 3sp gray ring 70sp inside the disc edge.
     */
    public void circlelargethree(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int wi4dth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 3, getResources().getDisplayMetrics());
        paint.setStrokeWidth(wi4dth);
        paint.setColor(Color.DKGRAY);

        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(mWidth / 2, mHeight / 2, mRadiustwo + mpaddingtwo -
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 70, getResources().getDisplayMetrics()), paint);
    }

    //small_clock_tick
    public void smalltickbelowsmallcircle(Canvas canvas) {

        // The stroke width is 4 raw pixels, not sp, so it doesn't scale with font settings.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(4);
        paint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.STROKE);
        float px = getWidth() / 2;
        float py = getHeight() / 2;
        // With the /2 divisor the 60 gray ticks run from (width/2 − 12sp)/2 to width/4 from
        // center.
        float startRadius = getWidth() / 2 - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        final int tickMarks = 60;
        for (int i = 0; i < tickMarks; i++) {
            float angle = (float) (2 * Math.PI * i / tickMarks);
            float cosx = (float) Math.sin(angle) * startRadius;
            float cosy = (float) -Math.cos(angle) * startRadius;
            float sinx = (float) Math.sin(angle) * (getWidth() / 2);
            float siny = (float) -Math.cos(angle) * (getWidth() / 2);
            canvas.drawLine(px + cosx / 2f, py + cosy / 2f, px + sinx / 2f, py + siny / 2f, paint);

        }
    }

}
