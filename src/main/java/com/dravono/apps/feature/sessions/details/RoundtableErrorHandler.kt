/*
 * Logs errors from the roundtable-state stream at debug level, keeping the app running.
 */
package com.dravono.apps.feature.sessions.details

import net.pelvevik.androidcolocator.logging.Logger

internal val RoundtableErrorHandler: (Throwable) -> Unit = { it: Throwable -> Logger.d(it, "Error observing roundtable state") }
