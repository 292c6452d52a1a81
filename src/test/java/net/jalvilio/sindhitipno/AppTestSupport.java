/*
 * A base class for Robolectric tests. Before each test it resets the app's static state, and it
 * offers helpers that start an activity, let posted and background work finish, drive touch
 * swipes, write preferences and collect the visible text. Tests extend it and call start first,
 * then swipe or read text, running idle or their own tick between steps.
 */
package net.jalvilio.sindhitipno;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.AdManager;
import app.ads.UserPrefs;
import app.calendar.CalendarConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Shared set-up for the app's tests: clears the app's static state and drives the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    /**
     * Robolectric runs the tests in one JVM, so static fields would otherwise carry over from the
     * previous test. language goes back to "hi", the language the tests expect.
     */
    @Before
    public void resetAppState() {
        CalendarConfig.prefs = null;
        CalendarConfig.language = "hi";
        CalendarConfig.calendarKey = "calendar";
        CalendarConfig.dayKey = "day";
        CalendarConfig.selectedDate = null;
        CalendarConfig.refreshCount = 0;
        UserPrefs.instance = null;
        AdManager.instance = null;
    }

    /** Runs posted work, giving background tasks time to post their results. */
    public static void idle() {
        // Eight rounds of draining the looper and sleeping 30 ms give background threads about 240
        // ms to post back. The final idle runs whatever they posted during the last sleep.
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start and resume until it is visible, before
        // idle runs.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** A finger drag across the view: direction -1 to the left (the next page), 1 to the right. */
    public static void swipe(View view, int direction) {
        long t = SystemClock.uptimeMillis();
        // The drag starts at 0.8w for direction -1 and at 0.2w for 1. With w = 1000 and direction
        // -1, x starts at 800, moves 120 px per step to 200, and the finger lifts at 200.
        float w = view.getWidth(), y = view.getHeight() / 2f, x = w * (0.5f - 0.3f * direction);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + direction * w * 0.12f * i, y, 0));
        }
        // The 60 ms drag over 0.6w gives a fast fling, so the pager can settle on the next page.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + direction * w * 0.6f, y, 0));
    }

    public static void setPref(String key, String value) {
        // commit() writes synchronously, so the value can be read back at once.
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString(key, value).commit();
    }

    /** Visible text views under root, in layout order. */
    public static List<TextView> texts(View root) {
        List<TextView> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static String allText(View root) {
        StringBuilder b = new StringBuilder();
        for (TextView t : texts(root)) b.append(t.getText()).append('\n');
        return b.toString();
    }

    public static TextView findText(View root, String text) {
        for (TextView t : texts(root)) {
            if (t.getText().toString().equals(text)) return t;
        }
        // The failure message lists every visible text to show what was there.
        throw new AssertionError("No view shows \"" + text + "\" in:\n" + allText(root));
    }

    private static void collect(View view, List<TextView> out) {
        // Skips invisible and gone views together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
