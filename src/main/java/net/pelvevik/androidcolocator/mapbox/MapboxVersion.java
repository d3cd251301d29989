/*
 * Shares Locale.US as a public constant; loading the class also runs one String.format call with
 * it.
 */
package net.pelvevik.androidcolocator.mapbox;

import java.util.Locale;

public class MapboxVersion {

    private static final String FORMAT = "MapboxJava/%s (%s)";
    public static final Locale locale = Locale.US;

    static {
        String.format(locale, FORMAT, "2.1.0-SNAPSHOT", "f259bf8");
    }

}
