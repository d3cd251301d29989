/*
 * Logs failures of the home-button subscription at debug level without rethrowing them.
 */
package com.dravono.apps.feature.sessions.details

import net.pelvevik.androidcolocator.logging.Logger

internal val HomeButtonErrorHandler: (Throwable) -> Unit = { it: Throwable -> Logger.d(it, "Error subscribing to home button pressed!") }
