/*
 * Tests the horoscope screen against a local HoroscopeServer started as a proxy. Tapping a sign in
 * the twelve-tile grid opens day, month and year pages that are filled from the service. Back must
 * bring the grid back with one back-stack listener, and leaving the screen must remove that
 * listener. Another test taps a sign while offline and expects only a toast. A third uses a raw
 * socket server to show that HttpFetcher returns null when a chunked body is cut off.
 */
package net.jalvilio.sindhitipno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.ads.HttpFetcher;
import app.calendar.fragment.SignGridFragment;

import horoscope.HoroscopeServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import net.jalvilio.sindhitipno.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

public class HoroscopeTest extends AppTestSupport {
    /**
     * Set by openGrid. It stays null in the socket-only test, which is why stopServer checks for
     * null.
     */
    private HoroscopeServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private MainActivity openGrid() throws Exception {
        // The server must be running before the activity starts, so that every fetch made by the
        // screen reaches it.
        server = HoroscopeServer.startAsProxy();
        setPref("language_list", "en");
        MainActivity main = start(MainActivity.class, null);
        main.drawerLayout.openDrawer(8388611);
        findText(main.getWindow().getDecorView(), "Horoscope").performClick();
        idle();
        return main;
    }

    @Test
    public void signOpensPeriodTabsWithTheServiceTextAndBackRestoresTheGrid() throws Exception {
        MainActivity main = openGrid();
        TextView title = main.findViewById(R.id.screen_title);
        assertEquals("Horoscope", title.getText().toString());
        GridView grid = main.findViewById(R.id.grid_view);
        assertEquals(12, grid.getCount());
        // Index 7 is the eighth tile, which the title check below expects to be Scorpio.
        grid.performItemClick(grid.getChildAt(7), 7, 0);
        // The page is filled by a background fetch whose result is posted back to the main thread.
        // That is why a single idle may not be enough.
        waitForTask();

        assertEquals("Scorpio", title.getText().toString());
        ViewPager pager = main.findViewById(R.id.sign_pager);
        Calendar today = Calendar.getInstance(Locale.ENGLISH);
        // The day page's label is the date with no zero padding, for example "5-5-2020".
        assertPage(pager, "today", today.get(Calendar.DATE) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.YEAR));

        findText(main.findViewById(R.id.tabLayout), "Month").performClick();
        waitForTask();
        assertPage(pager, "this month", new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(today.getTime()));

        // Swiping one page over from the Month page must also select the Year tab, which keeps the
        // tabs and the pager in step.
        swipe(pager, -1);
        waitForTask();
        assertTrue(findText(main.findViewById(R.id.tabLayout), "Year").isSelected());
        assertPage(pager, "this year", String.valueOf(today.get(Calendar.YEAR)));

        main.onBackPressed();
        idle();
        assertTrue(main.p().M().get(0) instanceof SignGridFragment);
        assertEquals("Horoscope", title.getText().toString());
        // The grid built again keeps one back-stack listener, and leaving the screen removes it.
        assertEquals(1, main.p().l.size());
        MonthViewTest.tapDrawer(main, R.id.nav_calendar);
        idle();
        assertEquals(0, main.p().l.size());
    }

    @Test
    public void offlineTapOnlyToasts() throws Exception {
        MainActivity main = openGrid();
        // With no active network the tap must stop before any fetch: it shows a toast and does not
        // change the screen.
        Shadows.shadowOf((ConnectivityManager) main.getSystemService("connectivity")).setActiveNetworkInfo(null);
        GridView grid = main.findViewById(R.id.grid_view);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        idle();
        assertEquals("Please connect to Internet and try again.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, main.p().J());
        assertEquals("Horoscope", ((TextView) main.findViewById(R.id.screen_title)).getText().toString());
    }

    @Test
    public void aBodyCutOffMidwayGivesNull() throws Exception {
        // Port 0 lets the system pick a free port. The try-with-resources closes the listening
        // socket even if an assertion fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            Thread server = new Thread(() -> {
                try (Socket client = socket.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream()));
                    // Request lines are read up to the blank line that ends the headers, so the
                    // reply is sent only after the whole request has arrived.
                    for (String line = request.readLine(); line != null && !line.isEmpty(); line = request.readLine()) { }
                    // One chunk of the body, then the connection drops.
                    client.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n5\r\nline\n\r\n".getBytes());
                } catch (IOException ignored) {
                }
            });
            server.start();
            // The chunk size 5 covers exactly "line\n". No zero-length final chunk follows, so the
            // fetch sees a body that ends early and must return null rather than the partial text.
            assertNull(new HttpFetcher().fetch("http://localhost:" + socket.getLocalPort() + "/horoscope/today/aries"));
            // join waits for the server thread to finish before the socket is closed by the
            // try-with-resources.
            server.join();
        }
    }

    /** The shown page: sign name, period label, the service's text, and no progress bar. */
    private static void assertPage(ViewPager pager, String when, String label) {
        // The shown page is the child whose left edge equals the pager's scroll. If no child
        // matches, page stays null and the next line throws.
        View page = null;
        for (int k = 0; k < pager.getChildCount(); k++) {
            if (pager.getChildAt(k).getLeft() == pager.getScrollX()) page = pager.getChildAt(k);
        }
        assertEquals("Scorpio", ((TextView) page.findViewById(R.id.horoscope_title)).getText().toString());
        assertEquals(label, ((TextView) page.findViewById(R.id.date_text)).getText().toString());
        String text = ((TextView) page.findViewById(R.id.horoscope_text)).getText().toString();
        assertTrue(text, text.startsWith("Scorpio, " + when + " ("));
        assertEquals(View.GONE, page.findViewById(R.id.progress_horoscope).getVisibility());
    }

    /**
     * Ten idle passes give the background fetch and its posted update time to finish. The tests
     * that use it depend on that being enough.
     */
    private static void waitForTask() {
        for (int k = 0; k < 10; k++) idle();
    }
}
