/*
 * Declares the callback a dial overlay implements to draw on the clock canvas for a given time.
 */
package night.clock.big.clock.smart.clock.customanalogclockview;

import android.graphics.Canvas;

import java.util.Calendar;

public interface DialOverlay {
    public void onDraw(Canvas canvas, int width, int height, int parentWidth, int parentHeight, Calendar calendar, boolean enableSecond);
}
