/*
 * Finds rise and set times of the sun and moon over one day for one observer. The constructor
 * fixes the search window (startJd to endJd, in Julian days) and the place (lon, lat), and later
 * calls only read these. calculate runs crossings once for each body, and crossings samples
 * altitude across the window. The four public result fields stay NaN until calculate has run.
 */
package app.ads;

import java.util.Calendar;

/**
 * Rise and set times of the sun and moon for one place and day. The results are Julian days (UT);
 * toCalendar turns one into a Calendar. A body that does not rise (or set) on the day searched,
 * as on polar days, leaves NaN there, and toCalendar then throws.
 * The sun's position follows the NOAA low-precision formulas, the moon's the low-precision lunar
 * series; rise and set are where the altitude crosses -0.833 degrees (sun) or +0.125 degrees
 * (moon, geocentric), found by a 10-minute scan refined by bisection.
 */
public class AstroCalculator {

    /**
     * Each field stays NaN if crossings finds no crossing of that kind in the window.
     */
    public double sunrise = Double.NaN, sunset = Double.NaN, moonrise = Double.NaN, moonset = Double.NaN;
    public double startJd, endJd, lon, lat;

    /**
     * The month runs 1-12. hour, minute and second are the device-local time at which the search
     * starts; it ends at the same time a day later. The callers pass 0, 0, 1, so the search covers
     * that local calendar day (23 or 25 hours on a daylight-saving change). lon (east positive)
     * and lat are in radians.
     */
    public AstroCalculator(int year, int month, int day, int hour, int minute, int second, double lon, double lat) {
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(year, month - 1, day, hour, minute, second);
        // Epoch milliseconds become days since 1970-01-01 00:00 UTC plus that instant's Julian
        // day. For example, 946684800000 ms is 10957 days, which gives JD 2451544.5.
        this.startJd = start.getTimeInMillis() / 86400000.0 + 2440587.5;
        start.add(Calendar.DATE, 1);
        this.endJd = start.getTimeInMillis() / 86400000.0 + 2440587.5;
        this.lon = lon;
        this.lat = lat;
    }

    public void calculate() {
        // The sun uses a -0.833 degree threshold and the moon +0.125, and the two searches are
        // independent.
        double[] sun = crossings(true, -0.833);
        sunrise = sun[0];
        sunset = sun[1];
        double[] moon = crossings(false, 0.125);
        moonrise = moon[0];
        moonset = moon[1];
    }

    /**
     * Calendar in the device's default time zone for a Julian day; throws for NaN (no event).
     */
    public static Calendar toCalendar(double jd) {
        if (Double.isNaN(jd)) {
            throw new IllegalArgumentException("no rise or set on this day");
        }
        Calendar calendar = Calendar.getInstance();
        // Inverts the constructor's conversion and rounds to the nearest millisecond.
        calendar.setTimeInMillis(Math.round((jd - 2440587.5) * 86400000.0));
        return calendar;
    }

    /**
     * The first upward and the first downward crossing of h0 degrees between startJd and endJd.
     */
    public final double[] crossings(boolean sun, double h0) {
        double[] found = {Double.NaN, Double.NaN};
        // The step is 1/144 of the window, so a 24-hour day gives 10 minutes and a 23-hour day
        // about 9.6 minutes.
        double step = (endJd - startJd) / 144;
        double t0 = startJd;
        double a0 = altitude(sun, t0) - h0;
        for (int i = 1; i <= 144; i++) {
            double t1 = startJd + i * step;
            double a1 = altitude(sun, t1) - h0;
            // A crossing from below (a0 negative) is a rise and goes into found[0]; a crossing
            // from above is a set and goes into found[1]. An altitude exactly at h0 counts as
            // above.
            int k = a0 < 0 ? 0 : 1;
            // Only the first crossing of each kind is kept. Two crossings inside one step leave
            // the signs equal and are not detected.
            if ((a0 < 0) != (a1 < 0) && Double.isNaN(found[k])) {
                double lo = t0, hi = t1;
                // Sixteen halvings shrink a 10-minute step to about 0.009 seconds.
                for (int j = 0; j < 16; j++) {
                    double mid = (lo + hi) / 2;
                    // Keeps lo on a0's side of h0 and hi on the other side, so the crossing always
                    // stays between them.
                    if ((altitude(sun, mid) - h0 < 0) == (a0 < 0)) lo = mid; else hi = mid;
                }
                found[k] = (lo + hi) / 2;
            }
            t0 = t1;
            a0 = a1;
        }
        return found;
    }

    /**
     * Geocentric altitude in degrees of the sun or the moon at Julian day jd, without refraction.
     */
    public final double altitude(boolean sun, double jd) {
        // d counts days from JD 2451545.0 (J2000.0), and t is the same span in Julian centuries.
        double d = jd - 2451545.0;
        double t = d / 36525;
        double ra, dec;
        if (sun) {
            // m, l0 and c are the sun's mean anomaly, mean longitude and equation of centre, in
            // degrees until the toRadians calls.
            double m = Math.toRadians(357.52911 + t * (35999.05029 - 0.0001537 * t));
            double l0 = 280.46646 + t * (36000.76983 + 0.0003032 * t);
            double c = Math.sin(m) * (1.914602 - t * (0.004817 + 0.000014 * t))
                    + Math.sin(2 * m) * (0.019993 - 0.000101 * t) + Math.sin(3 * m) * 0.000289;
            double omega = Math.toRadians(125.04 - 1934.136 * t);
            // The omega term corrects the true longitude to the apparent longitude.
            double lambda = Math.toRadians(l0 + c - 0.00569 - 0.00478 * Math.sin(omega));
            double eps = Math.toRadians(23.439291 - 0.0130042 * t + 0.00256 * Math.cos(omega));
            // atan2 returns ra in -π to π. The hour angle below is only used through cos, so its
            // range needs no reducing.
            ra = Math.atan2(Math.cos(eps) * Math.sin(lambda), Math.cos(lambda));
            dec = Math.asin(Math.sin(eps) * Math.sin(lambda));
        } else {
            // The lunar series gives ecliptic longitude (lambda) and latitude (beta). Its sine
            // terms go through the degree-based sin helper below.
            double lambda = Math.toRadians(218.32 + 481267.881 * t
                    + 6.29 * sin(135.0 + 477198.87 * t) - 1.27 * sin(259.3 - 413335.36 * t)
                    + 0.66 * sin(235.7 + 890534.22 * t) + 0.21 * sin(269.9 + 954397.74 * t)
                    - 0.19 * sin(357.5 + 35999.05 * t) - 0.11 * sin(186.5 + 966404.03 * t));
            double beta = Math.toRadians(5.13 * sin(93.3 + 483202.02 * t) + 0.28 * sin(228.2 + 960400.89 * t)
                    - 0.28 * sin(318.3 + 6003.15 * t) - 0.17 * sin(217.6 - 407332.21 * t));
            double eps = Math.toRadians(23.439291 - 0.0130042 * t);
            // Converts ecliptic coordinates to equatorial ones, using beta because the moon lies
            // off the ecliptic.
            ra = Math.atan2(Math.sin(lambda) * Math.cos(eps) - Math.tan(beta) * Math.sin(eps), Math.cos(lambda));
            dec = Math.asin(Math.sin(beta) * Math.cos(eps) + Math.cos(beta) * Math.sin(eps) * Math.sin(lambda));
        }
        // Local hour angle from Greenwich mean sidereal time.
        double hourAngle = Math.toRadians(280.46061837 + 360.98564736629 * d) + lon - ra;
        // sin(alt) = sin(lat)·sin(dec) + cos(lat)·cos(dec)·cos(hourAngle). asin keeps the result
        // between -90 and 90 degrees.
        return Math.toDegrees(Math.asin(Math.sin(lat) * Math.sin(dec)
                + Math.cos(lat) * Math.cos(dec) * Math.cos(hourAngle)));
    }

    /**
     * Takes degrees, unlike Math.sin, so the series terms can be written in degrees.
     */
    public static double sin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }
}
