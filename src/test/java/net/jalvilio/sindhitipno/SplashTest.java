/*
 * Runs the splash screen and checks that it shows a quoted saying, does its start-up work and
 * moves on to the main screen with no input. The start-up work covers copying the bundled
 * database, turning the alarm on and seeding the reminder types. A second test checks that the
 * continue button starts the main screen only once. waitForNext idles the main looper until the
 * splash has started its next activity.
 */
package net.jalvilio.sindhitipno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import app.calendar.fragment.CalendarPagerFragment;
import app.db.AssetDatabaseCopier;
import app.db.ReminderDatabase;

import java.util.Calendar;
import java.util.Locale;

import net.jalvilio.sindhitipno.activity.MainActivity;
import net.jalvilio.sindhitipno.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public class SplashTest extends AppTestSupport {

    private static Intent waitForNext(SplashActivity splash) {
        Intent next = null;
        // Allows up to 100 idle rounds and returns null when nothing was started in that time.
        for (int i = 0; i < 100 && next == null; i++) {
            idle();
            next = Shadows.shadowOf(splash).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void splashShowsAQuoteDoesTheStartUpWorkAndGoesOnByItself() {
        SplashActivity splash = start(SplashActivity.class, null);
        String quote = splash.quoteText.getText().toString();
        // The quote must have text between its two quote marks.
        assertTrue(quote, quote.length() > 2 && quote.startsWith("\"") && quote.endsWith("\""));

        Intent next = waitForNext(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The bundled database file exists and is not empty once the start-up work has run.
        assertTrue(splash.getDatabasePath("SINDHI_TIPNO4").length() > 0);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(splash).getBoolean("alarm_state", false));

        MainActivity main = start(MainActivity.class, next);
        assertTrue(main.p().I("calendar") instanceof CalendarPagerFragment);
        int month = Calendar.getInstance(Locale.ENGLISH).get(Calendar.MONTH) + 1;
        String name = main.getString(main.getResources().getIdentifier("english_month_" + month, "string",
                main.getPackageName()));
        assertEquals(name, ((TextView) main.findViewById(R.id.english_month)).getText().toString());

        // A second start-up must not add more reminder types, so the count stays at 15.
        waitForNext(start(SplashActivity.class, null));
        assertEquals(15, new ReminderDatabase(splash).getReminderTypeCount());

        // A database whose asset cannot be copied fails the start-up work instead of passing as made.
        assertThrows(RuntimeException.class, () -> new AssetDatabaseCopier(splash, "NO_SUCH.db").copyDatabaseIfMissing());
    }

    @Test
    public void continueOpensMainActivityOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.continueButton.performClick();
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Idling past any timed move-on shows that the continue click left no second start
        // pending.
        for (int i = 0; i < 20; i++) idle();
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
    }
}
