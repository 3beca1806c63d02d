/*
 * Runs a live wallpaper whose engine repaints a digital clock about five times a second. The
 * engine reads display settings from the default SharedPreferences when it is built and keeps them
 * current through a change listener. On each frame it hands those settings and the surface size to
 * a DigitalClock through config, then has the clock paint onto the locked surface canvas. A
 * Handler loop does the drawing: it starts at construction, resumes when the wallpaper becomes
 * visible, and stops when the wallpaper is hidden or the surface is destroyed.
 */
package night.clock.big.clock.smart.clock.Digital_Clock;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

public class ClockWallpaperServicedigital extends WallpaperService
{
   @Override
   public Engine onCreateEngine()
   {
      // Each call builds a separate engine with its own preference listener, draw loop and
      // DigitalClock.
      return new ClockWallpaperEngine();
   }

   private class ClockWallpaperEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener
   {
      private final Handler handler = new Handler();
      private final Runnable drawRunner = new Runnable()
      {
         @Override
         public void run()
         {
            draw();
         }
      };

      private Paint paint;
      private boolean visible = true;

      private DigitalClock clock;
      private boolean displayDate;
      private boolean displayHandSec;
      private int selectColor;
      private int selectBackground;
      /**
       * Width and height stay 0 until onSurfaceChanged, so any frame drawn before that hands the
       * clock x 0 and y 0.
       */
      private int width;
      private int height;
      private SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ClockWallpaperServicedigital.this);
      private String selectFont;

      /**
       * Settings are read once here; later edits arrive through onSharedPreferenceChanged. The
       * listener registered here is unregistered in onDestroy.
       */
      public ClockWallpaperEngine()
      {
         prefs.registerOnSharedPreferenceChangeListener(this);
         displayHandSec = prefs.getBoolean("displayHandSec", true);
         displayDate = prefs.getBoolean(SettingsActivitynew.DISPLAY_DATE_KEY, true);
          displayDate = prefs.getBoolean(SettingsActivitynew.DISPLAY_DATE_KEY, true);
          selectColor = prefs.getInt(SettingsActivitynew.SELECT_COLOR, 0xff00ab47);
         Log.d("colorValue", ""+selectColor);
          selectBackground = prefs.getInt(SettingsActivitynew.SELECT_BACKGROUND, 0xff111111);
          selectFont = prefs.getString(SettingsActivitynew.SELECT_FONT,"1");
          paint= new Paint();
         paint.setAntiAlias(true);
         paint.setStyle(Paint.Style.STROKE);
         paint.setStrokeWidth(5.0f);

         clock= new DigitalClock(getApplicationContext());
         // This first post may run before a surface exists; lockCanvas then returns null, painting
         // is skipped, and draw still reschedules while visible.
         handler.post(drawRunner);
      }


      @Override
      public void onVisibilityChanged(boolean visible)
      {
         this.visible = visible;
         if (visible)
         {
            handler.post(drawRunner);
         }
         else
         {
            handler.removeCallbacks(drawRunner);
         }
      }

      @Override
      public void onSurfaceDestroyed(SurfaceHolder holder)
      {
         super.onSurfaceDestroyed(holder);
         // Clearing visible also stops a frame that is already in progress from rescheduling
         // itself.
         this.visible = false;
         handler.removeCallbacks(drawRunner);
      }

      @Override
      public void onDestroy()
      {
         super.onDestroy();
         prefs.unregisterOnSharedPreferenceChangeListener(this);
      }

      @Override
      public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height)
      {
         this.width = width;
         this.height = height;
         super.onSurfaceChanged(holder, format, width, height);
      }

      private void draw()
      {
         SurfaceHolder holder = getSurfaceHolder();
         Canvas canvas = holder.lockCanvas();
         try
         {
            if (canvas != null)
            {
               draw(canvas);
            }
         }
         catch (Throwable e)
         {
            // drawing errors are ignored, the next frame is still scheduled
         }
         finally
         {
            if (canvas != null)
            {
               holder.unlockCanvasAndPost(canvas);
            }
         }
         // Removing pending posts before adding one keeps at most one redraw queued from this
         // path, even when onVisibilityChanged has also posted drawRunner.
         handler.removeCallbacks(drawRunner);
         if (visible)
         {
            // 1000 / 5 is 200 ms, which gives five repaints a second.
            handler.postDelayed(drawRunner, 1000 / 5);
         }
      }

      private void draw(Canvas canvas)
      {
         // With width 1080 and height 1920, x = 1080 / 0.7 ≈ 1542.9 and y = 960, the integer half
         // height. clock.draw runs the View drawing pass, which calls DigitalClock.onDraw.
         clock.config((float) (width / 0.7), height / 2, paint, displayHandSec, displayDate, selectColor, selectBackground,  selectFont);
         clock.draw(canvas);
      }



      @Override
      public void onSharedPreferenceChanged(SharedPreferences prefs, String key)
      {
         // Only the changed key is reread; the clock receives the new value through config on the
         // next frame.
         if ("displayHandSec".equals(key))
         {
            displayHandSec = prefs.getBoolean("displayHandSec", true);
         }
         if (SettingsActivitynew.DISPLAY_DATE_KEY.equals(key))
         {
            displayDate = prefs.getBoolean(SettingsActivitynew.DISPLAY_DATE_KEY, true);
         }
         if (SettingsActivitynew.SELECT_COLOR.equals(key))
         {
            selectColor = prefs.getInt(SettingsActivitynew.SELECT_COLOR, 0);
         }
         if (SettingsActivitynew.SELECT_BACKGROUND.equals(key))
         {
            selectBackground = prefs.getInt(SettingsActivitynew.SELECT_BACKGROUND, 0);
         }

          if (SettingsActivitynew.SELECT_FONT.equals(key))
          {
              selectFont = prefs.getString(SettingsActivitynew.SELECT_FONT, "1");
          }
      }
   }
}
