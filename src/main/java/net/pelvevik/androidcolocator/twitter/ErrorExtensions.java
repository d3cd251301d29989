package net.pelvevik.androidcolocator.twitter;

/**
 * Has no fields and inherits equals, so instances compare equal only when identical.
 */
public final class ErrorExtensions {
}
