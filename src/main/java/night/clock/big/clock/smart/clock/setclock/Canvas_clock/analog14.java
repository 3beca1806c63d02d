/*
 * Draws an analog clock face on a View from the current time. On the first onDraw it takes the
 * smaller of width and height and caches several radii and hand trims, each an sp padding taken
 * off half that size. Each onDraw then paints back to front: a filled dial, hour and minute ticks,
 * stroked rings, the three hands from Calendar, and a centre cap. onDraw schedules its own next
 * frame, so the clock keeps redrawing without any outside timer.
 */
package night.clock.big.clock.smart.clock.setclock.Canvas_clock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Calendar;

public class analog14 extends View {
    static final float TICKLENGTH = 20;
    /**
     * Hour on a 12-hour face, written by each onDraw before the hands are drawn.
     */
    float hour;
    private Paint circlepaint;
    /**
     * 数字间的距离
     */
    private int mHourHandTruncation = 0, mHandTruncation, mNumeralSpacing = 0, mPadding = 0, mPadding_number = 0, mPadding_three = 0, mRadius = 0, mRadius_NUMBER = 0, mRadius_three = 0, mRadiustwo = 0, mWidth = 0, mpaddingtwo = 0;
    /**
     * Captured once on the first draw; later draws reuse it even if the view is resized.
     */
    private int mHeight; //屏幕的尺寸
    private Paint mPaint;
    /**
     * False until the first onDraw has filled the size fields; every helper reads those fields, so
     * they are only valid after that first pass.
     */
    private boolean isInit;

    public analog14(Context context) {
        super(context);

    }

    public analog14(Context context, AttributeSet attributeset) {
        super(context, attributeset);
    }

    /**
     * Draw order is the stacking order: dial fill, ticks, rings, then hands, then the pink cap and
     * grey dot last, so the caps hide where the hands meet.
     */
    @SuppressLint("WrongConstant")
    public void onDraw(Canvas canvas) {
        if (!isInit) {
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            circlepaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mHeight = getHeight();
            mWidth = getWidth();
            mNumeralSpacing = 0;
            // Each padding is an sp size in pixels, so it follows density and font scale. Example:
            // with an sp scale of 3, 70sp gives 210px.
            mPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 70, getResources().getDisplayMetrics()) + mNumeralSpacing;
            mPadding_number = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50, getResources().getDisplayMetrics()) + mNumeralSpacing;
            mPadding_three = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, getResources().getDisplayMetrics()) + mNumeralSpacing;
            mpaddingtwo = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, getResources().getDisplayMetrics()) + mNumeralSpacing;
            // Example: a 1080x1920 view at sp scale 3 gives min=1080, mRadius=540-210=330,
            // mRadius_NUMBER=540-150=390, mRadiustwo=540-120=420. A view smaller than 140sp on its
            // short side makes mRadius negative.
            int min = Math.min(mHeight, mWidth);
            int min1 = Math.min(mHeight, mWidth);
            mRadius = min / 2 - mPadding;
            mRadius_NUMBER = min / 2 - mPadding_number;
            mRadius_three = min / 2 - mPadding_three;
            mRadiustwo = min1 / 2 - mpaddingtwo;
            // Example with min=1080: mHandTruncation=54, mHourHandTruncation=63. Both are later
            // taken off the hand lengths.
            mHandTruncation = min / 20;
            mHourHandTruncation = min / 17;
            isInit = true;
        }
        Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setStyle(Paint.Style.FILL);
        mProgressPaint.setColor(Color.parseColor("#ff009e"));

        // invalidate asks for another frame right after this one, so the view redraws
        // continuously; the delayed post queues one more redraw half a second later.
        postInvalidateDelayed(500);
        invalidate();

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(2);
        canvas.drawCircle(mWidth / 2, mHeight / 2, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6, getResources().getDisplayMetrics()), paint);
        circldrawin(canvas);
        mPaint.reset();
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2);
        mPaint.setAntiAlias(true);
        mPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        drawmark(canvas);
        drawmarksmall(canvas);
        circldraw(canvas);
        circldrawtwo(canvas);
        circldrawthree(canvas);
        circldrawFOUR(canvas);
        // The time is read after the rings are drawn so the hands land on top of them.
        Calendar instance = Calendar.getInstance();
        hour = instance.get(Calendar.HOUR_OF_DAY);
        // Maps 13..23 to 1..11. Both 0 and 12 are kept, and both point straight up, because
        // 12*5=60 units is a full turn.
        if (hour > 12) {
            hour = hour - 12;
        }
        float mMinutes = instance.get(Calendar.MINUTE);
        // Adds the minute fraction so the hour hand moves between marks. Example: 3:30 gives 3.5,
        // which becomes 17.5 units on the 60-unit scale.
        float mHour = hour + instance.get(Calendar.MINUTE) / 60f;
        drawHandLine(canvas, mHour * 5, true, false);
        drawHandLine(canvas, mMinutes, false, false);
        // Seconds are whole numbers, so the second hand jumps once per second instead of sweeping.
        drawHandLine(canvas, instance.get(Calendar.SECOND), false, true);
        // Pink cap of 6sp covers the root of all three hands.
        canvas.drawCircle(mWidth / 2, mHeight / 2, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6, getResources().getDisplayMetrics()), mProgressPaint);

        //抢眼的圆点
        Paint paintin = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintin.setColor(Color.parseColor("#C0C0C0"));
        canvas.drawCircle(mWidth / 2, mHeight / 2, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics()), paintin);
    }

    /**
     * Draws one hand from the centre. moveAngle is on a 60-unit dial: 0 is 12 o'clock, 15 is 3
     * o'clock, and the hand turns clockwise because screen y grows downward.
     */
    private void drawHandLine(Canvas canvas, double moveAngle, boolean isHour, boolean issecond) {
        int sppoint = 2;
        int point = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sppoint, getResources().getDisplayMetrics());

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5, getResources().getDisplayMetrics()));
        //将Cap设置那种类型
        paint.setStrokeCap(Paint.Cap.ROUND);
//分钟圆点
        Paint minutespaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // minutespaint is configured here but never passed to drawLine, so the hands take none of
        // its settings.
        int minutes_handler = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5, getResources().getDisplayMetrics());
        minutespaint.setStrokeWidth(minutes_handler);
        minutespaint.setColor(Color.parseColor("#F79120"));
        minutespaint.setStrokeCap(Paint.Cap.ROUND);


        // Example: moveAngle 17.5 gives PI*17.5/30 - PI/2 = 0.262 rad. cos is 0.966 and sin is
        // 0.259, so the hand points right and slightly down, halfway between 3 and 4.
        double angle = Math.PI * moveAngle / 30 - Math.PI / 2;
        // Minute and hour hands are sized from mRadius, the hour hand being shorter by
        // mHourHandTruncation. Example: minute 330-54=276px, hour 276-63=213px.
        int max = mRadius - mHandTruncation;
        if (isHour) {
            max = max - mHourHandTruncation;
        }
        // The second hand uses the larger mRadiustwo instead. Example: 420-54=366px, so it reaches
        // past the other two hands.
        int max1 = mRadiustwo - mHandTruncation;
        if (isHour) {
            max1 = max1 - mHourHandTruncation;
        }

        // Only the second hand is recoloured pink and thinned to 2sp; the hour and minute hands
        // keep the white 5sp round-capped stroke.
        if (issecond) {
            paint.setColor(Color.parseColor("#ff009e"));
        }
        if (issecond) {
            paint.setStrokeWidth(point);
        }
        if (issecond) {
            canvas.drawLine(mWidth / 2, mHeight / 2, (float) (mWidth / 2 + Math.cos(angle) * max1), (float) (mHeight / 2 + Math.sin(angle) * max1), paint);
        } else {
            canvas.drawLine(mWidth / 2, mHeight / 2, (float) (mWidth / 2 + Math.cos(angle) * max), (float) (mHeight / 2 + Math.sin(angle) * max), paint);

        }

    }

    /**
     * Fills the dial disc at radius min/2 minus 22sp, since mRadius+mPadding adds back exactly
     * what the first draw took off. Example: 540-66=474px. Both gradient stops are the same
     * colour, so the fill is solid.
     */
    public void circldrawin(Canvas canvas) {

        int color_one = Color.parseColor("#15171C");
        int color_two = Color.parseColor("#181818");
        int color_three = Color.parseColor("#051536");
        int color_four = Color.parseColor("#051536");

        Paint progress = new Paint(Paint.ANTI_ALIAS_FLAG);
        progress.setStrokeWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        progress.setStyle(Paint.Style.FILL);
        Shader mgradient = new LinearGradient(0, 0, 100, 70, new int[]{Color.parseColor("#020d25"), Color.parseColor("#020d25")}, null, Shader.TileMode.MIRROR);
        progress.setShader(mgradient);
        canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, getResources().getDisplayMetrics()), progress);
    }

    /**
     * Draws 12 hour ticks for i = 0, 5, ..., 55. The angle is i*30 degrees, and those twelve
     * values mod 360 are 0, 150, 300, 90, 240, 30, 180, 330, 120, 270, 60, 210, so each 30-degree
     * position gets exactly one tick.
     */
    public void drawmark(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4, getResources().getDisplayMetrics()));
        paint.setTextSize(10);
        paint.setStrokeCap(Paint.Cap.ROUND);

        float tickStartY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1.5f, getResources().getDisplayMetrics());
        float cx = getWidth() / 2;
        float cy = getHeight() / 2;
        // Tick radii come from half the view width rather than the cached min. Example: cx=540 and
        // 20sp=60 give a tick running from 480/1.35=355.6px out to 540/1.35=400px.
        float radiusInList = cx - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
        for (int i = 0; i < 60; i++) {
            if (i % 5 == 0) {

                float cost = (float) (i * Math.PI * 2 / 12);
                float v = (float) Math.sin(cost) * radiusInList;
                float v1 = (float) -Math.cos(cost) * radiusInList;
                float v2 = (float) Math.sin(cost) * cx;
                float v3 = (float) -Math.cos(cost) * cx;
                canvas.drawLine(cx + v / 1.35f, cy + v1 / 1.35f, cx + v2 / 1.35f, cy + v3 / 1.35f, paint);
            }
        }
    }

    /**
     * Draws 60 minute ticks, one every 6 degrees. sin gives x and -cos gives y, so i=0 points up
     * and the ticks run clockwise.
     */
    public void drawmarksmall(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1.5f, getResources().getDisplayMetrics()));
        paint.setStrokeCap(Paint.Cap.ROUND);

        float cx = getWidth() / 2;
        float cy = getHeight() / 2;

        // mRadiustwo+mpaddingtwo is again min/2. Example: (540-6)/1.95=273.8px inner and
        // 540/1.95=276.9px outer, so each tick is about 3px long.
        int radiusInList = (mRadiustwo + mpaddingtwo) - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics());
        for (int i = 0; i < 60; i++) {

            float cost = (float) (i * Math.PI * 2 / 60);
            float v = (float) Math.sin(cost) * radiusInList;
            float v1 = (float) -Math.cos(cost) * radiusInList;
            float v2 = (float) Math.sin(cost) * cx;
            float v3 = (float) -Math.cos(cost) * cx;

            canvas.drawLine(cx + v / 1.95f, cy + v1 / 1.95f, cx + v2 / 1.95f, cy + v3 / 1.95f, paint);

        }
    }

    /**
     * Stroked 20sp rim centred at min/2-10sp, so its outer edge reaches min/2. Example: 510px ±30,
     * spanning 480..540.
     */
    public void circldraw(Canvas canvas) {
        int color_one = Color.parseColor("#313131");
        int color_two = Color.parseColor("#474747");
        int color_three = Color.parseColor("#282828");
        int color_four = Color.parseColor("#383838");
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
        Paint progress = new Paint(Paint.ANTI_ALIAS_FLAG);
        progress.setStrokeWidth(px);
        progress.setStyle(Paint.Style.STROKE);
        // The gradient runs from (0,0) to (100,70), about 122px long, and mirrors beyond that,
        // giving repeating diagonal light and dark bands across the rim.
        Shader mgradient = new LinearGradient(0, 0, 100, 70, new int[]{Color.parseColor("#4D4E4E"), Color.parseColor("#D7D7D7")}, null, Shader.TileMode.MIRROR);
        progress.setShader(mgradient);
        canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()), progress);
    }

    /**
     * Drawn after circldraw, so this 8sp ring at min/2-15sp covers the middle of that rim.
     * Example: 495px ±12, spanning 483..507.
     */
    public void circldrawtwo(Canvas canvas) {


        int color_one = Color.parseColor("#4D4E4E");
        int color_two = Color.parseColor("#D7D7D7");
        int color_three = Color.parseColor("#D7D7D7");
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics());
        Paint progress = new Paint(Paint.ANTI_ALIAS_FLAG);
        progress.setStrokeWidth(px);
        progress.setStyle(Paint.Style.STROKE);
        // The gradient is centred on the bottom-right corner with radius mRadius, and CLAMP keeps
        // anything farther out at GRAY.
        Shader mgradient = new RadialGradient(mWidth, mHeight, mRadius, Color.DKGRAY, Color.GRAY, Shader.TileMode.CLAMP);
        progress.setShader(mgradient);
        canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()), progress);
    }

    /**
     * Solid black 10sp ring at min/2-25sp, since both stops are black. Example: 465px ±15,
     * spanning 450..480, which overlaps the edge of the 474px dial fill.
     */
    public void circldrawthree(Canvas canvas) {

        int color_one = Color.parseColor("#4D4E4E");
        int color_two = Color.parseColor("#D7D7D7");
        int color_three = Color.parseColor("#D7D7D7");
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
        Paint progress = new Paint(Paint.ANTI_ALIAS_FLAG);
        progress.setStrokeWidth(px);
        progress.setStyle(Paint.Style.STROKE);
        Shader mgradient = new RadialGradient(mWidth, mHeight, mRadius, Color.BLACK, Color.BLACK, Shader.TileMode.CLAMP);
        progress.setShader(mgradient);
        canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 25, getResources().getDisplayMetrics()), progress);
    }

    /**
     * Thin white ring at min/2-70sp, which equals mRadius, the same base the minute and hour hand
     * lengths are taken from.
     */
    public void circldrawFOUR(Canvas canvas) {

        int color_one = Color.parseColor("#4D4E4E");
        int color_two = Color.parseColor("#D7D7D7");
        int color_three = Color.parseColor("#D7D7D7");
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics());
        Paint progress = new Paint(Paint.ANTI_ALIAS_FLAG);
        progress.setStrokeWidth(px);
        progress.setStyle(Paint.Style.STROKE);
        Shader mgradient = new RadialGradient(mWidth, mHeight, mRadius, Color.WHITE, Color.WHITE, Shader.TileMode.CLAMP);
        progress.setShader(mgradient);
        canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 70, getResources().getDisplayMetrics()), progress);
    }

    /**
     * 3sp ring at min/2-24sp whose colour sweeps once around the centre between the two colours.
     */
    public void circldrawblue(Canvas canvas) {
        int color1 = Color.parseColor("#40aeaf");
        int color2 = Color.parseColor("#316263");
        int color2show[] = {color1, color2};

        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 3, getResources().getDisplayMetrics());
        Paint progress = new Paint(Paint.ANTI_ALIAS_FLAG);
        progress.setStrokeWidth(px);
        progress.setStyle(Paint.Style.STROKE);
        Shader mgradient = new SweepGradient(mWidth / 2, mHeight / 2, color2show, null);
        progress.setShader(mgradient);
        canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius + mPadding - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics()), progress);
    }

    /**
     * Dark grey 2sp ring at min/2-22.8sp. The int cast truncates the offset; at sp scale 3, 68.4px
     * becomes 68.
     */
    public void circlelarge(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics()));
        paint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(mWidth / 2, mHeight / 2, mRadiustwo + mpaddingtwo - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22.8f, getResources().getDisplayMetrics()), paint);
    }

    /**
     * Same as circlelarge, but the ring sits farther in, at min/2-27sp.
     */
    public void circlelargetwo(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics()));
        paint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(mWidth / 2, mHeight / 2, mRadiustwo + mpaddingtwo - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 27, getResources().getDisplayMetrics()), paint);
    }

    /**
     * Draws 60 ticks; those at i = 0, 15, 30 and 45 (12, 3, 6 and 9 o'clock) are orange and the
     * rest are white. Example: cx=540 and 2sp=6 give ticks from 534/1.65=323.6px out to
     * 540/1.65=327.3px.
     */
    public void smalltick(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float point = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics());
        paint.setStrokeWidth(point);
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        float cx = getWidth() / 2;
        float cy = getHeight() / 2;
        float radiusInList = cx - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, getResources().getDisplayMetrics());
        for (int i = 0; i < 60; i++) {
            if (i % 15 == 0) {
                // A new orange Paint is built for each of the four quarter ticks on every call.
                Paint paintsecond = new Paint(Paint.ANTI_ALIAS_FLAG);
                paintsecond.setStrokeWidth(point);
                paintsecond.setColor(Color.parseColor("#F79120"));
                paintsecond.setStrokeCap(Paint.Cap.ROUND);
                paintsecond.setStyle(Paint.Style.STROKE);
                float cost = (float) (i * Math.PI * 2 / 60);
                float v2 = (float) Math.sin(cost) * cx;
                float v3 = (float) -Math.cos(cost) * cx;
                float v = (float) Math.sin(cost) * radiusInList;
                float v1 = (float) -Math.cos(cost) * radiusInList;
                canvas.drawLine(cx + v / 1.65f, cy + v1 / 1.65f, cx + v2 / 1.65f, cy + v3 / 1.65f, paintsecond);
            } else {
                float cost = (float) (i * Math.PI * 2 / 60);

                float v = (float) Math.sin(cost) * radiusInList;
                float v1 = (float) -Math.cos(cost) * radiusInList;
                float v2 = (float) Math.sin(cost) * cx;
                float v3 = (float) -Math.cos(cost) * cx;

                canvas.drawLine(cx + v / 1.65f, cy + v1 / 1.65f, cx + v2 / 1.65f, cy + v3 / 1.65f, paint);
            }
        }
    }

    /**
     * Dark grey 3sp ring at min/2-70sp, which lies on the mRadius circle.
     */
    public void circlelargethree(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 3, getResources().getDisplayMetrics()));
        paint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(mWidth / 2, mHeight / 2, mRadiustwo + mpaddingtwo - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 70, getResources().getDisplayMetrics()), paint);
    }
}
