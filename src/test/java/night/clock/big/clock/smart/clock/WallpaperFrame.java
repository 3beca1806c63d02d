package night.clock.big.clock.smart.clock;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.android.internal.view.BaseSurfaceHolder;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a live wallpaper as the system would: creates the service and its engine, attaches the
 * engine to a surface, makes it visible and lets the main loop draw one frame. The surface is a
 * bitmap, standing in for the wallpaper window that Robolectric does not have: a frame drawn on
 * its canvas shows in the bitmap once the canvas is unlocked and posted.
 */
public final class WallpaperFrame {

    public final WallpaperService service;
    public final WallpaperService.Engine engine;
    public Bitmap bitmap;
    private final BitmapSurfaceHolder holder;

    public WallpaperFrame(Class<? extends WallpaperService> serviceClass, int width, int height) throws Exception {
        service = Robolectric.setupService(serviceClass);
        engine = service.onCreateEngine();
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        holder = new BitmapSurfaceHolder(bitmap);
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

    /**
     * Gives the visible engine a surface of a new size, as turning the device does, and runs what
     * the main loop has due now.
     */
    public void resize(int width, int height) {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        holder.setBitmap(bitmap);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
        drawNextFrame();
    }

    /** Whether the engine holds the surface's canvas locked, its frame not yet posted. */
    public boolean locked() {
        return holder.locked;
    }

    /** A surface whose canvas draws into a buffer, copied to the bitmap when it is posted. */
    static final class BitmapSurfaceHolder extends BaseSurfaceHolder {
        private Bitmap bitmap;
        private Bitmap buffer;
        private boolean locked;

        BitmapSurfaceHolder(Bitmap bitmap) {
            setBitmap(bitmap);
        }

        void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            buffer = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            setSurfaceFrameSize(bitmap.getWidth(), bitmap.getHeight());
        }

        @Override
        public Canvas lockCanvas() {
            locked = true;
            return new Canvas(buffer);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            locked = false;
            ByteBuffer pixels = ByteBuffer.allocate(buffer.getByteCount());
            buffer.copyPixelsToBuffer(pixels);
            pixels.rewind();
            bitmap.copyPixelsFromBuffer(pixels);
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
