/*
 * Runs the app's start once as a test. It launches against AdConfigServer, draws the resulting
 * main screen's decor view into a bitmap, writes it as a PNG to target/app-start.png, and prints
 * the screen's class name. NATIVE graphics mode makes Robolectric render real pixels, and the
 * qualifiers fix a 360×640 dp xhdpi screen, so the picture always has the same size.
 */
package com.taltatia.casiocalculator2020;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import adconfig.AdConfigServer;

/**
 * The app's start (README): Lal_Splash against the ad-configuration stand-in, on to the screen
 * that it opens; prints that screen and saves a picture of it in target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        AdConfigServer server = new AdConfigServer();
        try {
            Lal_MainActivity screen = AppLauncher.launch(server);
            View root = screen.getWindow().getDecorView();
            // The size comes from the laid-out decor view; at xhdpi's 2 px per dp that is 720 ×
            // 1280 pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, so a target folder must exist there
            // or FileOutputStream throws.
            FileOutputStream out = new FileOutputStream("target/app-start.png");
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            System.out.println("Screen shown: " + screen.getClass().getSimpleName() + " (target/app-start.png)");
        } finally {
            // Stopping in finally also clears the proxy properties when launching or drawing
            // fails.
            server.stop();
        }
    }
}
