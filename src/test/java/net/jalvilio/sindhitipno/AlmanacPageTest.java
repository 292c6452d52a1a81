/*
 * Runs the almanac page's inline script in the Rhino engine, outside any browser. Stub location
 * and document objects capture what the script writes. almanac supplies the query and time zone
 * and returns the written text, which the test parses as JSON. It then checks the tithi number,
 * its span and the next tithi and raasi.
 */
package net.jalvilio.sindhitipno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.Instant;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Test;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

/** The script of the almanac page lanvomex.html, run by a JavaScript engine for known days (India time). */
public class AlmanacPageTest extends AppTestSupport {

    @Test
    public void newMoonDayGivesTithi29EndingAtTheNewMoon() throws Exception {
        // The query uses the page's yyyy, mm and dd parameters. The zone sets the time zone the
        // script's Date uses.
        JSONObject day = new JSONObject(almanac("?yyyy=2026&mm=12&dd=9", "Asia/Kolkata"));
        assertEquals(29, day.getJSONObject("tithi").getInt("name"));
        // new moon: 9 December 2026, 00:52 UTC
        assertSpan(day.getJSONObject("tithi"), "2026-12-09T00:52:00Z");
        // The following tithi, under "tithi1", must be numbered 0.
        assertEquals(0, day.getJSONObject("tithi1").getInt("name"));
        assertEquals("scorpio", day.getJSONObject("raasi").getString("name"));
    }

    /** A tithi ends within 10 minutes of the given moment and lasts 19 to 27 hours. */
    static void assertSpan(JSONObject tithi, String moment) throws Exception {
        // start and end must be ISO-8601 instants, because Instant.parse throws on anything else.
        Instant start = Instant.parse(tithi.getString("start")), end = Instant.parse(tithi.getString("end"));
        // abs() accepts an end up to 10 minutes on either side of the moment.
        assertTrue(end.toString(), Duration.between(Instant.parse(moment), end).abs().toMinutes() <= 10);
        // toHours truncates, so a span of 27 h 59 min still counts as 27 and passes.
        long hours = Duration.between(start, end).toHours();
        assertTrue(start.toString(), hours >= 19 && hours <= 27);
    }

    /** Runs the page's script for the query, in the given time zone, and returns what it writes into its div. */
    static String almanac(String query, String zone) throws Exception {
        String html = new String(Files.readAllBytes(Paths.get("src/main/assets/lanvomex.html")), StandardCharsets.UTF_8);
        // Takes the text between the first "<script>" (8 characters, skipped by the +8) and the
        // first "</script>". Only one inline script block is read.
        String script = html.substring(html.indexOf("<script>") + 8, html.indexOf("</script>"));
        Context cx = Context.enter();
        try {
            // Interpreted mode makes Rhino run the script without generating classes.
            cx.setInterpretedMode(true);
            cx.setTimeZone(TimeZone.getTimeZone(zone));
            Scriptable scope = cx.initStandardObjects();
            // Defines location.search and a document whose getElementById returns one shared
            // object. Whatever the script writes to any element's textContent therefore ends up on
            // div.
            cx.evaluateString(scope, "var location = {search: '" + query + "'}; var div = {};"
                    + " var document = {getElementById: function (id) { return div; }};", "page", 1, null);
            cx.evaluateString(scope, script, "lanvomex.html", 1, null);
            return Context.toString(cx.evaluateString(scope, "div.textContent", "page", 1, null));
        } finally {
            // Paired with Context.enter in finally, so a failing script still exits the context.
            Context.exit();
        }
    }
}
