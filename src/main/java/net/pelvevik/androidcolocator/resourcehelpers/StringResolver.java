/*
 * Resolves a string resource ID to its text without exposing a Context.
 */
package net.pelvevik.androidcolocator.resourcehelpers;

public interface StringResolver {
    String resolveString(int resId);
}
