/*
 * Drives the app from its splash activity through each screen it starts, until the start screen,
 * while the ad-config server runs on port 18089. Each activity reached is drawn into a bitmap and
 * written as a numbered PNG. The server is stopped in the finally block even when a screen never
 * appears.
 */
package com.selvavel.templatecertificatemaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.selvavel.templatecertificatemaker.TapToAds.SplashActivity;
import com.selvavel.templatecertificatemaker.selterllc_activity.StartActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import adconfig.AdConfigServer;

/**
 * The start, not a test: `mvn test -Dtest=AppStart` serves the ad-config stand-in, runs the app
 * from its launcher as a phone would, and saves a PNG of each screen it reaches under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Started before the splash is built, so it is already listening when setup() runs the
        // splash's lifecycle.
        AdConfigServer server = new AdConfigServer("stubs/adconfig/ads.json", 18089);
        server.start();
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            save(screen);
            // The walk ends at StartActivityNew; a chain that never gets there fails through the
            // AssertionError below, since each step waits at most 20000 ms.
            while (!(screen instanceof StartActivityNew)) {
                // An effectively final copy is needed because the lambda below cannot capture
                // screen, which is reassigned in the loop.
                Activity current = screen;
                if (!TestSupport.idleUntil(() -> shadowOf(current).peekNextStartedActivity() != null, 20000)) {
                    throw new AssertionError("No screen follows " + current.getClass().getSimpleName());
                }
                // getNextStartedActivity consumes the intent, unlike the peek above. Its component
                // class is loaded reflectively, so the same intent, extras included, builds the
                // next activity.
                Intent next = shadowOf(current).getNextStartedActivity();
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                save(screen);
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Shared by every save call and pre-incremented, so the first file is 1-SplashActivity.png and
     * the numbers follow visit order.
     */
    private int screens;

    private void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view's size after setup() sets the bitmap size; drawing real pixels relies on
        // the class's native graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + ++screens + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file.getAbsolutePath());
    }
}
