/*
 * Contract for handling a URL string, which reports a boolean outcome.
 */
package net.pelvevik.androidcolocator.base;

public interface UrlHandler {

    boolean handleUrl(String url);
}
