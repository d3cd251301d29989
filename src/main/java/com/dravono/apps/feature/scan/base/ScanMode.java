package com.dravono.apps.feature.scan.base;

/**
 * What the scanner opens on: the business-card camera (CARD) or the badge QR-code camera
 * (QR_CODE). Passed to ScanActivity and on to the scan switcher's arguments.
 */
public enum ScanMode {
    CARD,
    QR_CODE
}
