package net.pelvevik.androidcolocator.ui;

import net.pelvevik.androidcolocator.auth.ScanRepository;
import net.pelvevik.androidcolocator.coloring.Coloring;
import net.pelvevik.androidcolocator.date.AdjustedDateFormatter;

/**
 * The interface gives no defaults, so every implementation must supply all five values.
 */
public interface ScreenConfig {
    AdjustedDateFormatter getDisplayModel();

    String getSubtitle();

    String getTitle2();

    ScanRepository getTitle1();

    Coloring getConfig();
}
