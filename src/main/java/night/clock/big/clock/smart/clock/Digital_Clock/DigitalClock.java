/*
 * Paints a digital clock onto a Canvas: the date, the hours and minutes, and a small seconds
 * field, styled by values handed in through config. config has to be called before drawing,
 * because onDraw reads x, y, the paint, the colours, the toggles and the font key from it.
 * getDateTime supplies the current calendar fields and addLeadingZeros pads them. The font key
 * picks one of eight typefaces loaded from assets at construction, along with text sizes and
 * offsets scaled from x for the date and from y for the time. While the view is attached to a
 * window, a Handler loop invalidates it every second.
 */
package night.clock.big.clock.smart.clock.Digital_Clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.view.View;

import java.util.Calendar;
import java.util.Locale;

public class DigitalClock extends View
{

   /**
    * x sets the date text size and every horizontal offset; y is the vertical anchor for the time
    * and sets the time and seconds sizes.
    */
   float x;
   float y;
   Context context;
   private Paint digPaint = new Paint();
   private boolean displayHandSec;
   private boolean displayDate;
   private int selectColor;
   private int selectBackground;
   private String selectFont;

   /**
    * These three text paints are reused on every frame. onDraw resets their colour, style and size
    * each time, so only the date paint's typeface can carry over from an earlier frame.
    */
   private TextPaint textPaintDate = new TextPaint();
    private TextPaint textPaintTime = new TextPaint();
    private TextPaint textPaintSec = new TextPaint();
    private Typeface digital;
    private Typeface digital_dreamers;
    private Typeface digital_graphics;
    private Typeface dn_titling;
    private Typeface gomaric;
    private  Typeface grishenko;
    private  Typeface editundo;
    private Typeface the_citadels;
    // The handler belongs to the constructing thread. The runnable reposts itself every second
    // while the view is attached to a window; the wallpaper engine never attaches it.
    private final Handler handler = new Handler();
    private final Runnable runnable = new Runnable()
    {
       public void run()
       {
          invalidate();
          handler.postDelayed(this, 1000);
       }
    };


   public DigitalClock(final Context context)
   {
      super(context);
        // All eight typefaces are loaded once here, so onDraw only switches between them; each
        // asset path must exist in the app's assets.
        digital = Typeface.createFromAsset(context.getApplicationContext().getAssets(),"fonts/digital.ttf");
        digital_dreamers = Typeface.createFromAsset(context.getApplicationContext().getAssets(),"fonts/digital_dreamers.otf");
        digital_graphics = Typeface.createFromAsset(context.getApplicationContext().getAssets(),"fonts/digital_graphics.ttf");
        dn_titling = Typeface.createFromAsset(context.getApplicationContext().getAssets(),"fonts/DNTitling.ttf");
        gomaric = Typeface.createFromAsset(context.getApplicationContext().getAssets(),"fonts/gomarice_shmup.ttf");
        grishenko = Typeface.createFromAsset(context.getApplicationContext().getAssets(),"fonts/grishenko_nbp.ttf");
        editundo = Typeface.createFromAsset(context.getApplicationContext().getAssets(),"fonts/editundo.ttf");
        the_citadels = Typeface.createFromAsset(context.getApplicationContext().getAssets(),"fonts/the_citadels.otf");
      this.y /= 2;

      this.context = context;
   }

   @Override
   protected void onAttachedToWindow()
   {
      super.onAttachedToWindow();
      handler.postDelayed(runnable, 1000);
   }

   @Override
   protected void onDetachedFromWindow()
   {
      handler.removeCallbacks(runnable);
      super.onDetachedFromWindow();
   }

   /**
    * Stores the settings that the next onDraw reads; nothing is redrawn here. The Paint is kept by
    * reference and onDraw changes its flags, style and colour, so the caller's Paint ends each
    * frame as an anti-aliased FILL paint in the background colour.
    */
   public void config(float x, float y, Paint digPaint, boolean displayHandSec, boolean displayDate, int selectColor, int selectBackground, String selectFont)
   {
      this.x = x;
      this.y = y;
      this.digPaint = digPaint;
      this.displayHandSec = displayHandSec;
      this.displayDate = displayDate;
      this.selectColor = selectColor;
      this.selectBackground = selectBackground;
      this.selectFont = selectFont;
   }



   @Override
   public void onDraw(Canvas canvas)
   {
      super.onDraw(canvas);

      // With a null paint nothing is drawn at all, not even the background.
      if (digPaint != null)
      {
         digPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
         digPaint.setStyle(Paint.Style.FILL);
           digPaint.setColor(selectBackground);
          // drawPaint fills the whole canvas, clearing the previous frame before text is drawn
          // over it.
          canvas.drawPaint(digPaint);

         // The index order is year, zero-based month, day of month, day of week, hour, minute,
         // second, and the reads below rely on it.
         int[] dateTime = getDateTime();

            // x / 18 is the size kept for any font key without its own branch below; with x 1543
            // it is about 85.7. Such a key also keeps whatever typeface the date paint last had,
            // which is the default on the first frame.
            textPaintDate.setTextSize(x / 18);
            textPaintDate.setColor(selectColor);
            textPaintDate.setStyle(Paint.Style.STROKE);
           // the date typeface and size are chosen before the date is measured and drawn
           if (selectFont.equals("1"))
           {
               textPaintDate.setTypeface(digital);
               textPaintDate.setTextSize(x / 18);
           }
           else if(selectFont.equals("a"))
           {
               textPaintDate.setTypeface(digital);
               textPaintDate.setTextSize(x/ 18);
           }
           else if(selectFont.equals("b"))
           {
               textPaintDate.setTypeface(Typeface.DEFAULT);
               textPaintDate.setTextSize(x/12);
           }


           else if(selectFont.equals("c"))
           {
               textPaintDate.setTypeface(digital_graphics);
               textPaintDate.setTextSize(x/20);
           }

           else if(selectFont.equals("d"))
           {
               textPaintDate.setTypeface(gomaric);
               textPaintDate.setTextSize(x/20);
           }
           else if(selectFont.equals("e"))
           {
               textPaintDate.setTypeface(dn_titling);
               textPaintDate.setTextSize(x/15);
           }
           else if(selectFont.equals("g"))
           {
               textPaintDate.setTypeface(grishenko);
               textPaintDate.setTextSize(x/20);
           }
           else if(selectFont.equals("h"))
           {
               textPaintDate.setTypeface(editundo);
               textPaintDate.setTextSize(x/15);
           }
           else if(selectFont.equals("i"))
           {
               textPaintDate.setTypeface(Typeface.DEFAULT_BOLD);
               textPaintDate.setTextSize(x/18);
           }

            Rect bounds = new Rect();
            // Calendar months start at 0, hence the + 1: day 5 of month index 2 gives "5  3  "
            // followed by the year.
            String date = dateTime[2] + "  " + (dateTime[1] + 1) + "  " + dateTime[0];
            textPaintDate.getTextBounds(date, 0, date.length(), bounds);
            // With x 1543 and a date width of 500, dateX = 1043 / 2.8 ≈ 372.5.
            float dateX = (float) ((x -bounds.width())/2.8);


            // the time offsets for fonts "c" and "i"
            float timeXFontC = (x-bounds.width())/5;

            // Both offsets come from the date's measured width, not the time's, so they move with
            // the date's length and font. With the same numbers, timeXFontC = 1043 / 5 ≈ 208.6 and
            // timeXFontI = 1043 / 20 ≈ 52.2.
            float timeXFontI = (x-bounds.width())/20;


         if (displayDate)
         {
            // The date baseline sits at y / 0.75, a third below the anchor: y 960 gives 1280.
            canvas.drawText(date, dateX, (int) (y / 0.75) , textPaintDate);
         }

         // Calendar.HOUR_OF_DAY makes this a 24-hour display.
         String []time = addLeadingZeros(dateTime[4], dateTime[5], dateTime[6]);
         textPaintTime.setTextSize((float) (y / 2.7));
         textPaintTime.setTypeface(digital);
         textPaintTime.setColor(selectColor);
         textPaintTime.setStyle(Paint.Style.STROKE);
         textPaintSec.setTextSize(y / 12);
         textPaintSec.setTypeface(digital);
         textPaintSec.setColor(selectColor);
         textPaintSec.setStyle(Paint.Style.STROKE);
         Rect timeBounds = new Rect();
         String hrMin = time[0] + ":" + time[1];
         String sec = time[2];
         // The width is measured on the fixed string "00:00:00" with the digital typeface at size
         // y / 2.7 (≈ 355.6 for y 960), before any font branch changes the size or typeface. timeX
         // and the seconds offsets therefore stay put as the digits change, and every font shares
         // them.
         textPaintTime.getTextBounds("00:00:00", 0, 8, timeBounds);
         // timeX centers the measured width: (this.x - width) / 2.
         float timeX = (this.x - timeBounds.width()) / 2;

         // With this.x 1543 and a measured width of 800: secondsX = 743 / 0.54 ≈ 1376, secondsXFontC =
         // 743 / 2.5 ≈ 297, secondsXFontD = 743 / 0.4 ≈ 1858, secondsXFontsEToI = 743 / 0.7 ≈ 1061.
         float secondsX= (float) ((this.x -timeBounds.width())/0.54);

         float secondsXFontC = (float) ((this.x -timeBounds.width())/2.5);

         float secondsXFontD= (float) ((this.x -timeBounds.width())/0.4);

         float secondsXFontsEToI= (float) ((this.x -timeBounds.width())/0.7);

          // For a known key exactly one of these branches draws the hours and minutes. A key other
          // than "1" or "a" to "i" draws neither time nor seconds, which leaves only the
          // background and the date.
          if (selectFont.equals("1"))
          {
              textPaintTime.setTypeface(digital);
              // The baseline adds the measured height divided by 1.2, so a height of 250 gives y +
              // 208. Fonts "e" to "i" add height / 2 in integer arithmetic instead, giving y +
              // 125.
              canvas.drawText(hrMin, timeX, y+ (int) (timeBounds.height() / 1.2), textPaintTime);
          }

          if (selectFont.equals("a"))
          {
              textPaintTime.setTypeface(digital);
              canvas.drawText(hrMin, timeX, y+ (int) (timeBounds.height() / 1.2), textPaintTime);
          }

          if (selectFont.equals("b"))
          {
              textPaintTime.setTypeface(digital_dreamers);
              textPaintTime.setTextSize(y / 5);
              canvas.drawText(hrMin, timeX, y+ (int) (timeBounds.height() / 1.2), textPaintTime);
          }
          if (selectFont.equals("c"))
          {
              textPaintTime.setTypeface(digital_graphics);
              textPaintTime.setTextSize(y/4);
              canvas.drawText(hrMin, timeXFontC, y+ (int) (timeBounds.height() / 1.2), textPaintTime);
          }
          if (selectFont.equals("d"))
          {
              textPaintTime.setTypeface(gomaric);
              textPaintTime.setTextSize(y/4);
              canvas.drawText(hrMin, timeX, y+ (int) (timeBounds.height() / 1.2), textPaintTime);
          }
          if (selectFont.equals("e"))
          {
              textPaintTime.setTypeface(dn_titling);
              textPaintTime.setTextSize((float) (y/1.5));
              canvas.drawText(hrMin, timeX, y+ (timeBounds.height() / 2), textPaintTime);
          }
          if (selectFont.equals("f"))
          {
              textPaintTime.setTypeface(grishenko);
              textPaintTime.setTextSize(y/4);
              canvas.drawText(hrMin, timeX, y+ (timeBounds.height() / 2), textPaintTime);
          }

          if (selectFont.equals("g"))
          {
              textPaintTime.setTypeface(the_citadels);
              textPaintTime.setTextSize((float) (y/2.2));
              canvas.drawText(hrMin, timeX, y+ (timeBounds.height() / 2), textPaintTime);
          }

          if (selectFont.equals("h"))
          {
              textPaintTime.setTypeface(editundo);
              textPaintTime.setTextSize((float) (y/2.5));
              canvas.drawText(hrMin, timeX, y+ (timeBounds.height() / 2), textPaintTime);
          }

          if (selectFont.equals("i"))
          {
              textPaintTime.setTypeface(Typeface.DEFAULT_BOLD);
              textPaintTime.setTextSize((float) (y/2.7));
              canvas.drawText(hrMin, timeXFontI, y+ (timeBounds.height() / 2), textPaintTime);
          }

          // Typeface and size are set even when seconds are hidden; displayHandSec only gates the
          // drawText call.
          if (selectFont.equals("1"))
          {
              textPaintSec.setTypeface(digital);
              textPaintSec.setTextSize(y / 15);

              if (displayHandSec)
              {
                  // Dividing the height by 0.85 puts the seconds below the hour-minute baseline:
                  // with height 250 they sit at y + 294, against y + 208 for the time.
                  canvas.drawText(sec, secondsX, y+ (int) (timeBounds.height() / 0.85), textPaintSec);
              }
          }

        if (selectFont.equals("a"))
        {
            textPaintSec.setTypeface(digital);
            textPaintSec.setTextSize(y /15);
            if (displayHandSec)
            {
                canvas.drawText(sec, secondsX, y+ (int) (timeBounds.height() / 0.85), textPaintSec);
            }

        }
        if (selectFont.equals("b"))
        {
            textPaintSec.setTypeface(digital_dreamers);
            textPaintSec.setTextSize(y /20);
            if (displayHandSec)
            {
                canvas.drawText(sec, secondsX,  y+ (int) (timeBounds.height() / 0.85), textPaintSec);
            }

        }

        if (selectFont.equals("c"))
        {
            textPaintSec.setTypeface(digital_graphics);
            textPaintSec.setTextSize(y /20);
            if (displayHandSec)
            {
                canvas.drawText(sec, secondsXFontC,  y+ (int) (timeBounds.height() / 0.9), textPaintSec);
            }

        }

          if (selectFont.equals("d"))
          {
              textPaintSec.setTypeface(gomaric);
              textPaintSec.setTextSize(y /20);
              if (displayHandSec)
              {
                  canvas.drawText(sec, secondsXFontD,  y+ (int) (timeBounds.height() / 0.73), textPaintSec);
              }

          }

           if (selectFont.equals("e"))
           {
               textPaintSec.setTypeface(dn_titling);
               textPaintSec.setTextSize(y /16);
               if (displayHandSec)
               {
                   // Fonts "e" to "i" share secondsXFontsEToI and the baseline y + height / 1.2 (y
                   // + 208 for height 250), and differ only in typeface and size.
                   canvas.drawText(sec, secondsXFontsEToI,  y+ (int) (timeBounds.height() / 1.2), textPaintSec);
               }
           }

                   if (selectFont.equals("f"))
                   {
                       textPaintSec.setTypeface(grishenko);
                       textPaintSec.setTextSize(y /20);
                       if (displayHandSec)
                       {
                           canvas.drawText(sec, secondsXFontsEToI,  y+ (int) (timeBounds.height() / 1.2), textPaintSec);
                       }

                   }

                   if (selectFont.equals("g"))
                   {
                       textPaintSec.setTypeface(the_citadels);
                       textPaintSec.setTextSize(y /13);
                       if (displayHandSec)
                       {
                           canvas.drawText(sec, secondsXFontsEToI,  y+ (int) (timeBounds.height() / 1.2), textPaintSec);
                       }

                   }

                   if (selectFont.equals("h"))
                   {
                       textPaintSec.setTypeface(editundo);
                       textPaintSec.setTextSize(y /13);
                       if (displayHandSec)
                       {
                           canvas.drawText(sec, secondsXFontsEToI,  y+ (int) (timeBounds.height() / 1.2), textPaintSec);
                       }

                   }

                   if (selectFont.equals("i"))
                   {
                       textPaintSec.setTypeface(Typeface.DEFAULT_BOLD);
                       textPaintSec.setTextSize(y /15);
                       if (displayHandSec)
                       {
                           canvas.drawText(sec, secondsXFontsEToI,  y+ (int) (timeBounds.height() / 1.2), textPaintSec);
                       }

                   }
      }
   }

   /**
    * Pads each value to at least two digits, so 7 becomes "07" and 12 stays "12". Returns a new
    * array of hours, minutes and seconds.
    */
   private String[] addLeadingZeros(int hours, int minutes, int seconds)
   {
      String[] time = new String[3];
      time[0] = (hours <= 9) ? "0" + hours : String.valueOf(hours);
      time[1] = (minutes <= 9) ? "0" + minutes : String.valueOf(minutes);
      time[2] = (seconds <= 9) ? "0" + seconds : String.valueOf(seconds);
      return time;
   }

   private int[] getDateTime()
   {
      // A fresh Calendar is read on every frame, so each draw shows the moment of drawing in the
      // default time zone.
      Calendar calendar = Calendar.getInstance(Locale.getDefault());
      int year = calendar.get(Calendar.YEAR);
      int month = calendar.get(Calendar.MONTH);
      int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
      int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
      int seconds = calendar.get(Calendar.SECOND);
      int minutes = calendar.get(Calendar.MINUTE);
      int hours = calendar.get(Calendar.HOUR_OF_DAY);
      return new int[]{year, month, dayOfMonth, dayOfWeek, hours, minutes, seconds};
   }



}
