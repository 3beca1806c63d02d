package night.clock.big.clock.smart.clock.customanalogclockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * An analog clock: a face and hour, minute and second hands, each a drawable the size of the face
 * with its hand pointing at twelve from the centre. Each is one DialOverlay, drawn in a square in
 * the middle of the view; the hands are turned about the centre to the current time.
 */
public class CustomAnalogClock extends View {

    private final List<DialOverlay> overlays = new ArrayList<>();
    private final Calendar calendar = Calendar.getInstance();
    private int inset;
    private boolean enableSecond, autoUpdate;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            invalidate();
            if (autoUpdate) {
                postDelayed(this, 1000);
            }
        }
    };

    public CustomAnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the face and hands, replacing any set before. inset keeps the dial that far (px) from
     * the view's edges, hourOnTop draws the hour hand over the minute hand, hideSecond leaves the
     * second hand out.
     */
    public void init(Context context, int faceRes, int hourRes, int minuteRes, int secondRes, int inset, boolean hourOnTop, boolean hideSecond) {
        this.inset = inset;
        enableSecond = !hideSecond;
        Layer hour = new Layer(context.getDrawable(hourRes), Calendar.HOUR);
        overlays.clear();
        overlays.add(new Layer(context.getDrawable(faceRes), -1));
        if (!hourOnTop) {
            overlays.add(hour);
        }
        overlays.add(new Layer(context.getDrawable(minuteRes), Calendar.MINUTE));
        if (hourOnTop) {
            overlays.add(hour);
        }
        overlays.add(new Layer(context.getDrawable(secondRes), Calendar.SECOND));
        invalidate();
    }

    /** While on, the clock is drawn again every second. */
    public void setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
        removeCallbacks(tick);
        if (autoUpdate) {
            post(tick);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        calendar.setTimeInMillis(System.currentTimeMillis());
        int size = Math.min(getWidth(), getHeight()) - 2 * inset;
        for (DialOverlay overlay : overlays) {
            overlay.onDraw(canvas, size, size, getWidth(), getHeight(), calendar, enableSecond);
        }
    }

    /** One drawable of the dial, turned to the time of its field (none for the face). */
    private static class Layer implements DialOverlay {
        private final Drawable drawable;
        private final int field;

        Layer(Drawable drawable, int field) {
            this.drawable = drawable;
            this.field = field;
        }

        @Override
        public void onDraw(Canvas canvas, int width, int height, int parentWidth, int parentHeight, Calendar calendar, boolean enableSecond) {
            if (field == Calendar.SECOND && !enableSecond) {
                return;
            }
            float seconds = calendar.get(Calendar.SECOND);
            float minutes = calendar.get(Calendar.MINUTE) + seconds / 60;
            float degrees = field == Calendar.HOUR ? (calendar.get(Calendar.HOUR) + minutes / 60) * 30
                    : field == Calendar.MINUTE ? minutes * 6 : field == Calendar.SECOND ? seconds * 6 : 0;
            int left = (parentWidth - width) / 2, top = (parentHeight - height) / 2;
            drawable.setBounds(left, top, left + width, top + height);
            canvas.save();
            canvas.rotate(degrees, parentWidth / 2f, parentHeight / 2f);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
