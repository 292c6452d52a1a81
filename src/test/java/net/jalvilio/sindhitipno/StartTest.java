package net.jalvilio.sindhitipno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import app.calendar.fragment.CalendarPagerFragment;

import java.util.Calendar;
import java.util.Locale;

import net.jalvilio.sindhitipno.activity.MainActivity;
import net.jalvilio.sindhitipno.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Shadows;

public class StartTest extends AppTestSupport {

    @Test
    public void splashGoesOnToTheCalendarOfThisMonth() throws Exception {
        SplashActivity splash = start(SplashActivity.class, null);
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            idle();
            next = Shadows.shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = start(MainActivity.class, next);
        assertTrue(main.p().I("calendar") instanceof CalendarPagerFragment);
        int month = Calendar.getInstance(Locale.ENGLISH).get(Calendar.MONTH) + 1;
        String name = main.getString(main.getResources().getIdentifier("english_month_" + month, "string",
                main.getPackageName()));
        TextView shown = main.findViewById(R.id.english_month);
        assertEquals(name, shown.getText().toString());
    }
}
