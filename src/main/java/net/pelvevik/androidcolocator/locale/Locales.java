/*
 * Exposes Locale.US as a shared static constant for callers.
 */
package net.pelvevik.androidcolocator.locale;

import java.util.Locale;

public class Locales {
    public static final Locale US_LOCALE = Locale.US;
}
