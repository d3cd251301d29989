/*
 * Declares what a screen must supply: a date formatter, subtitle and getTitle2 text, a scan
 * repository and a coloring.
 */
package net.pelvevik.androidcolocator.ui;

import net.pelvevik.androidcolocator.auth.ScanRepository;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.date.AdjustedDateFormatter;

public interface ScreenConfig {
    AdjustedDateFormatter getDateFormatter();

    String getSubtitle();

    String getTitle2();

    ScanRepository getScanRepository();

    Coloring getColoringConfig();
}
