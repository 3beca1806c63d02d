package night.clock.big.clock.smart.clock;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.android.internal.view.BaseSurfaceHolder;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a live wallpaper as the system would: creates the service and its engine, attaches the
 * engine to a surface, makes it visible and lets the main loop draw one frame. The surface is a
 * bitmap, standing in for the wallpaper window that Robolectric does not have.
 */
public final class WallpaperFrame {

    public final WallpaperService service;
    public final WallpaperService.Engine engine;
    public final Bitmap bitmap;

    public WallpaperFrame(Class<? extends WallpaperService> serviceClass, int width, int height) throws Exception {
        service = Robolectric.setupService(serviceClass);
        engine = service.onCreateEngine();
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        BitmapSurfaceHolder holder = new BitmapSurfaceHolder(bitmap);
        Field surfaceHolder = WallpaperService.Engine.class.getDeclaredField("mSurfaceHolder");
        surfaceHolder.setAccessible(true);
        surfaceHolder.set(engine, holder);
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
        engine.onVisibilityChanged(true);
        drawNextFrame();
    }

    /** Runs what the main loop has due now: the engine's next frame, not the ones after it. */
    public void drawNextFrame() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A surface whose canvas draws into a bitmap. */
    static final class BitmapSurfaceHolder extends BaseSurfaceHolder {
        private final Bitmap bitmap;

        BitmapSurfaceHolder(Bitmap bitmap) {
            this.bitmap = bitmap;
            setSurfaceFrameSize(bitmap.getWidth(), bitmap.getHeight());
        }

        @Override
        public Canvas lockCanvas() {
            return new Canvas(bitmap);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
        }

        @Override
        public void onUpdateSurface() {
        }

        @Override
        public void onRelayoutContainer() {
        }

        @Override
        public boolean onAllowLockCanvas() {
            return true;
        }

        @Override
        public boolean isCreating() {
            return false;
        }

        @Override
        public void setKeepScreenOn(boolean screenOn) {
        }
    }
}
