/*
 * Opens the day view from the drawer and checks the almanac page against data computed outside
 * Robolectric's WebView. The test inserts an event for today and reads the URL the page's WebView
 * loaded. It computes the almanac JSON for that query with AlmanacPageTest. It then feeds the JSON
 * through the JavaScript bridge that was registered, and checks the tithi, nakshatra, yoga, karna
 * and raasi text and the second-tithi visibility. A final swipe checks that the header and the
 * next page move to tomorrow.
 */
package net.jalvilio.sindhitipno;

import static net.jalvilio.sindhitipno.CalendarViewTest.addEvent;
import static net.jalvilio.sindhitipno.CalendarViewTest.monthName;
import static net.jalvilio.sindhitipno.CalendarViewTest.tick;
import static net.jalvilio.sindhitipno.MonthViewTest.devanagari;
import static net.jalvilio.sindhitipno.MonthViewTest.shownPage;
import static net.jalvilio.sindhitipno.MonthViewTest.tapDrawer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.lanvomex.ui.LanvomexBridge;

import java.time.Instant;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import net.jalvilio.sindhitipno.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

/**
 * Native graphics mode is turned on for the whole class.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DayViewTest extends AppTestSupport {

    @Test
    public void dayViewFillsTheAlmanacFromItsPageAndListsTheDaysEvents() throws Exception {
        Calendar today = Calendar.getInstance(Locale.ENGLISH);
        // The event's label appears on the day page under its localized name, which the findText
        // call below requires.
        addEvent(null, today, "Diwali", "diya");
        MainActivity main = start(MainActivity.class, null);
        tapDrawer(main, R.id.nav_day);
        tick();
        ViewPager pager = main.findViewById(R.id.calendarPager);
        View page = shownPage(pager);
        findText(page, "डियारी");

        // Robolectric's WebView runs no script: the page's script runs in a JavaScript engine on the
        // address the fragment loads, and its div goes to the bridge the fragment registered.
        WebView webView = page.findViewById(R.id.webView);
        ShadowWebView web = Shadows.shadowOf(webView);
        String url = web.getLastLoadedUrl();
        // The query carries year, 1-based month and day with no zero padding. The same query
        // string is what the almanac helper below gets.
        assertEquals("file:///android_asset/lanvomex.html?yyyy=" + today.get(Calendar.YEAR) + "&mm="
                + (today.get(Calendar.MONTH) + 1) + "&dd=" + today.get(Calendar.DAY_OF_MONTH), url);
        String json = AlmanacPageTest.almanac(url.substring(url.indexOf('?')), TimeZone.getDefault().getID());
        // Calling the client's onPageFinished by hand makes the fragment inject its script, which
        // is checked next.
        web.getWebViewClient().onPageFinished(webView, url);
        assertTrue(web.getLastLoadedUrl().contains("HTMLOUT.processHTML(document.getElementsByTagName('div')[0].innerHTML)"));
        LanvomexBridge bridge = (LanvomexBridge) web.getJavascriptInterface("HTMLOUT");
        // An update whose two tithis are the same hides the second row; the next update shows it again.
        JSONObject day = new JSONObject(json);
        // The altered update copies the first tithi into "tithi1", so both tithis are the same and
        // the tithi2 row must be hidden.
        bridge.processHTML(new JSONObject(json).put("tithi1", day.getJSONObject("tithi")).toString());
        idle();
        assertEquals(View.GONE, page.findViewById(R.id.tithi2).getVisibility());
        // The unaltered JSON then has to bring the second row back. Without it, a hidden row could
        // stay hidden on later days.
        bridge.processHTML(json);
        idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tithi2).getVisibility());

        int tithi = day.getJSONObject("tithi").getInt("name");
        // Tithi indexes 0 to 14 take the Shukla label and higher ones take Krishna. For example,
        // index 3 gives "<name>, Shukla" and index 20 gives "<name>, Krishna".
        assertEquals(name(main, R.array.tithi_names, tithi) + ", " + main.getString(tithi <= 14 ? R.string.Shukla : R.string.Krishna),
                text(page, R.id.tithi));
        Calendar start = Calendar.getInstance(Locale.ENGLISH);
        start.setTime(Date.from(Instant.parse(day.getJSONObject("tithi").getString("start"))));
        // The tithi start time is an ISO instant. It is turned into a local calendar date, then
        // shown as the month name and the day in Devanagari digits.
        assertTrue(text(page, R.id.tithi1time).startsWith(monthName(main, start) + " " + devanagari(start.get(Calendar.DAY_OF_MONTH)) + ", "));
        assertEquals(name(main, R.array.nakshatra_names, day.getJSONObject("nakshatra").getInt("name")), text(page, R.id.nakshatra));
        assertEquals(name(main, R.array.yoga_names, day.getJSONObject("yoga").getInt("name")), text(page, R.id.yoga));
        assertEquals(name(main, R.array.karna_names, day.getJSONObject("karna").getInt("name")), text(page, R.id.karna));
        String sign = day.getJSONObject("raasi").getString("name");
        // The raasi text comes from the string resource named by the sign plus "_hi".
        assertEquals(main.getString(main.getResources().getIdentifier(sign + "_hi", "string", main.getPackageName())), text(page, R.id.raasi));

        swipe(pager, -1);
        tick();
        // After the swipe, both the activity's date header and the WebView of the newly shown page
        // must refer to the following day.
        today.add(Calendar.DAY_OF_MONTH, 1);
        assertTrue(text(main.getWindow().getDecorView(), R.id.p_date).endsWith(", " + devanagari(today.get(Calendar.DAY_OF_MONTH)) + " " + monthName(main, today)));
        assertTrue(Shadows.shadowOf((WebView) shownPage(pager).findViewById(R.id.webView)).getLastLoadedUrl()
                .endsWith("&dd=" + today.get(Calendar.DAY_OF_MONTH)));
    }

    /**
     * Returns entry index of a string-array resource. An index outside the array throws, which
     * fails the test.
     */
    static String name(MainActivity main, int array, int index) {
        return main.getResources().getStringArray(array)[index];
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
