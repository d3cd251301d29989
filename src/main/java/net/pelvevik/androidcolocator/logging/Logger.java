/*
 * Forwards logging calls straight to Timber with the message and throwable unchanged, so several
 * names reach each level. The class holds no state and adds no tag or formatting of its own. Which
 * Timber trees are planted decides where the output goes, and Timber writes nothing while none are
 * planted.
 */
package net.pelvevik.androidcolocator.logging;

import timber.log.Timber;

/**
 * The app's logging calls, handed on to Timber: the debug names log at debug level, the info and
 * warning names at their levels, and every error name at error level.
 */
public final class Logger {

    /**
     * Only static forwarders live here, so the private constructor keeps the class from being
     * instantiated.
     */
    private Logger() {
    }

    public static void d(String message) {
        Timber.d(message);
    }

    public static void d(Throwable t, String message) {
        Timber.d(t, message);
    }

    public static void debug(String message) {
        Timber.d(message);
    }

    public static void log(String message) {
        Timber.d(message);
    }

    public static void log(Throwable t, String message) {
        Timber.d(t, message);
    }

    public static void logMessage(String message) {
        Timber.d(message);
    }

    public static void info(String message) {
        Timber.i(message);
    }

    public static void logInfo(String message) {
        Timber.i(message);
    }

    public static void warn(String message) {
        Timber.w(message);
    }

    public static void warning(String message) {
        Timber.w(message);
    }

    public static void logWarning(String message) {
        Timber.w(message);
    }

    public static void error(String message) {
        Timber.e(message);
    }

    /**
     * Timber logs the throwable with no message, using the throwable's own text and stack trace.
     */
    public static void error(Throwable t) {
        Timber.e(t);
    }

    public static void error(Throwable t, String message) {
        Timber.e(t, message);
    }

    public static void logError(String message) {
        Timber.e(message);
    }

    public static void logError(Throwable t, String message) {
        Timber.e(t, message);
    }

    /**
     * This takes the message first, unlike logError(Throwable, String), but it reaches Timber in
     * the same order.
     */
    public static void logErrorMessage(String message, Throwable t) {
        Timber.e(t, message);
    }

    public static void logException(Throwable t) {
        Timber.e(t);
    }
}
