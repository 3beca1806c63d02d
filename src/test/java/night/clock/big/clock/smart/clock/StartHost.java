package night.clock.big.clock.smart.clock;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Instant;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host (see README): opens the activity or live wallpaper named by
 * -Dstart.target (a class of the app, its package may be left out) in Robolectric, with the app
 * as its manifest starts it, and writes what it shows to target/start/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHost {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start.target", "MainActivity");
        Class<?> target;
        try {
            target = Class.forName(name);
        } catch (ClassNotFoundException e) {
            target = Class.forName(BuildConfig.APPLICATION_ID + "." + name);
        }
        // Robolectric's clock starts in 1970: the host shows the wall clock's time instead.
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
        installProviders();
        Bitmap picture;
        if (WallpaperService.class.isAssignableFrom(target)) {
            DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
            picture = new WallpaperFrame(target.asSubclass(WallpaperService.class), screen.widthPixels, screen.heightPixels).bitmap;
        } else {
            Activity activity = Robolectric.buildActivity(target.asSubclass(Activity.class)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View window = activity.getWindow().getDecorView();
            picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(picture));
            printTexts(window);
        }
        File out = new File("target/start/" + target.getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Wrote " + out.getAbsolutePath());
    }

    /**
     * Creates the content providers of the manifest, as the system does when the app starts;
     * Robolectric leaves them out. Here that is lifecycle-process's, which starts ProcessLifecycleOwner.
     */
    public static void installProviders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
