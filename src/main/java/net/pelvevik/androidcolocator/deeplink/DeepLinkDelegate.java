/*
 * Passes the one loader to the base delegate as a single-element list of parsers that links are
 * matched against.
 */
package net.pelvevik.androidcolocator.deeplink;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;
import java.util.Arrays;

public final class DeepLinkDelegate extends BaseDeepLinkDelegate {
  public DeepLinkDelegate(DeepLinkLoader deepLinkLoader) {
    super(Arrays.asList(
      deepLinkLoader));
  }
}
