package com.dravono.apps.feature.scan.dialog;

/**
 * Why a scanned code led to the scan error screen: the code is unknown to the server
 * (UNKNOWN_CODE), or it is known but cannot be used here, for example for another event
 * (NOT_AVAILABLE, which may carry a redirect URL).
 */
public enum ScanError {
    UNKNOWN_CODE,
    NOT_AVAILABLE
}
