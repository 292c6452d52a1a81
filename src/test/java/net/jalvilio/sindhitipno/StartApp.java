/*
 * Boots the app the way a user would and leaves a picture and a text dump of where it ends up. It
 * waits in real time for the launch activity to start another, then builds each started activity
 * in turn until one starts nothing more. It lets that last activity settle and renders its window.
 * HoroscopeServer is started as a proxy before anything else runs.
 */
package net.jalvilio.sindhitipno;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import horoscope.HoroscopeServer;

/**
 * The start: launches the app under Robolectric from the manifest's MAIN/LAUNCHER activity, follows
 * the activities it starts by itself, then saves a screenshot to target/start.png and prints the
 * texts on the screen. Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        HoroscopeServer.startAsProxy();
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The launcher intent names the first activity by class name, and the class is loaded
        // reflectively, so the manifest decides where the run begins.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        System.out.println("Started " + activity.getClass().getSimpleName());
        // Waits in real time rather than looper time, up to 5 seconds, sleeping 50 ms between
        // idles so work on other threads can post back to the main looper.
        long until = System.currentTimeMillis() + 5000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper();
            next = Shadows.shadowOf(activity).getNextStartedActivity();
            Thread.sleep(50);
        }
        // Each started activity is built and set up from its intent, idled once, and then asked
        // for the next intent. The chain ends at the first activity that starts nothing.
        while (next != null) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            activity = controller.setup().get();
            System.out.println("Went on to " + activity.getClass().getSimpleName());
            ShadowLooper.idleMainLooper();
            next = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        // About two more seconds of idling lets late posts settle before the screenshot is taken.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out with a non-zero size, or the bitmap cannot be
        // created.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE hides its whole subtree, so its children are skipped as well.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out; the others are printed indented, in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
