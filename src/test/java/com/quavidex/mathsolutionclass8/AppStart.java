/*
 * Each screen is built through Robolectric's full lifecycle with setup. save then drains the main
 * looper, draws the window's decor view into an ARGB bitmap of the same size and writes it as a
 * PNG. The launcher class is read from the launch intent at run time, so a change of launcher in
 * the manifest needs no edit here.
 */
package com.quavidex.mathsolutionclass8;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.quavidex.mathsolutionclass8.activity.WebAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, its host here: launches the manifest's launcher activity,
 * and WebAd when -Dlink is given, and saves a PNG of each screen under target/.
 * Run by the README's start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails with ClassNotFoundException or ClassCastException if the named component is
        // missing or is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        save(Robolectric.buildActivity(launcher, launch).setup().get(), "target/start-menu.png");

        // Without -Dlink only the launcher screenshot is taken.
        String link = System.getProperty("link");
        if (link != null) {
            Intent web = new Intent(context, WebAd.class).putExtra("link", link);
            save(Robolectric.buildActivity(WebAd.class, web).setup().get(), "target/start-web.png");
        }
    }

    private static void save(Activity activity, String path) throws Exception {
        // Runs posted layout and loading work so that the drawing shows the settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(path))) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + path);
    }
}
