/*
 * Runs as a single JUnit test so the app can be shown without a device. Robolectric draws the
 * chosen activity natively on a fixed 360x640 dp xhdpi screen, and the results go to a file and to
 * standard output.
 */
package com.gz.tfw.healthysports.psychological;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: opens MainActivity, or the activity named by -Dactivity, against the
 * stub backend, lets it load, writes target/screen.png and prints the screen's visible texts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher extends AppTestBase {

    @Test
    public void launch() throws Exception {
        String name = System.getProperty("activity", "MainActivity");
        // The name is resolved under the test class's package. For example,
        // -Dactivity=ui.activity.SettingActivity names
        // com.gz.tfw.healthysports.psychological.ui.activity.SettingActivity. An unknown name
        // throws ClassNotFoundException, and a class that is not an activity throws
        // ClassCastException.
        Class<?> cls = Class.forName(getClass().getPackage().getName() + "." + name);
        Activity activity = start(cls.asSubclass(Activity.class), null);
        long end = System.currentTimeMillis() + 3000;
        // waitUntil keeps idling the main looper for these 3 s, so queued work such as network
        // answers is handled before drawing. The 3 s stays within waitUntil's 10 s limit.
        waitUntil(() -> System.currentTimeMillis() > end);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A hidden view hides its whole subtree, so the walk stops there. Empty texts are skipped,
        // and the rest print depth-first in child order.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
