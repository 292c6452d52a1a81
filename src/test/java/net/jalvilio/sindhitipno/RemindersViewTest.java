/*
 * Opens the recurring reminders screen from the drawer and checks its monthly and weekly lists. It
 * then turns on one weekly reminder and reopens the screen to see that the bell state is restored
 * from the reminder database. openReminders, bell and tint are the shared steps. tint builds the
 * same SRC_ATOP filter the rows are expected to carry, so colour filters can be compared by value.
 */
package net.jalvilio.sindhitipno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.db.ReminderDatabase;

import net.jalvilio.sindhitipno.activity.MainActivity;

import org.junit.Test;

public class RemindersViewTest extends AppTestSupport {

    static MainActivity openReminders() {
        MainActivity main = start(MainActivity.class, new Intent());
        main.drawerLayout.openDrawer(8388611);
        idle();
        // The menu entry is found by its visible text, so this step depends on the current string
        // for menu_reminder.
        findText(main.navigationView, main.getString(R.string.menu_reminder)).performClick();
        idle();
        return main;
    }

    static ImageView bell(View row) {
        return row.findViewById(R.id.bs_reminder_button);
    }

    static PorterDuffColorFilter tint(MainActivity main, int color) {
        return new PorterDuffColorFilter(main.getColor(color), PorterDuff.Mode.SRC_ATOP);
    }

    @Test
    public void listsTheReminderTypesAndKeepsABellTurnedOn() {
        MainActivity main = openReminders();
        ListView monthly = main.findViewById(R.id.monthlyEventList);
        ListView weekly = main.findViewById(R.id.weeklyEventList);
        assertEquals(8, monthly.getCount());
        assertEquals(7, weekly.getCount());
        assertEquals(main.getString(R.string.title_recurring),
                ((TextView) main.findViewById(R.id.screen_title)).getText().toString());
        assertEquals("अमावस्या", ((TextView) monthly.getChildAt(0).findViewById(R.id.eventText)).getText().toString());
        // getView builds row 5 directly, because it may lie beyond the rows laid out as children.
        View pradosh = monthly.getAdapter().getView(5, null, monthly);
        assertEquals("प्रदोष व्रत", ((TextView) pradosh.findViewById(R.id.eventText)).getText().toString());
        assertEquals(tint(main, R.color.md_grey_text), bell(weekly.getChildAt(0)).getColorFilter());

        // Turning the bell on changes its tint at once and stores Sunday as remindable in the
        // reminder database.
        bell(weekly.getChildAt(0)).performClick();
        assertEquals(tint(main, R.color.md_reminder_on), bell(weekly.getChildAt(0)).getColorFilter());
        assertTrue(new ReminderDatabase(main).hasRemindableEvent("Sunday"));

        main.finish();
        // A fresh activity has only the database to go on, so the "on" tint here shows that the
        // reminder persisted.
        MainActivity again = openReminders();
        ListView weeklyAgain = again.findViewById(R.id.weeklyEventList);
        assertEquals(tint(again, R.color.md_reminder_on), bell(weeklyAgain.getChildAt(0)).getColorFilter());
        assertEquals("रविवार", ((TextView) weeklyAgain.getChildAt(0).findViewById(R.id.eventText)).getText().toString());
    }
}
