/*
 * Maps incoming link strings to activity entries. REGISTRY lists three registration links, all
 * opening SignUpActivity, and parseUri returns the first entry that matches, or null when none
 * does.
 */
package net.pelvevik.androidcolocator.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;
import com.dravono.apps.android.app.SignUpActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DeepLinkLoader implements Parser {
  public static final List<DeepLinkEntry> REGISTRY = Collections.unmodifiableList(Arrays.<DeepLinkEntry>asList(
    new DeepLinkEntry("confex://registration/event", DeepLinkEntry.Type.CLASS, SignUpActivity.class, null),
    new DeepLinkEntry("confex://registration/login", DeepLinkEntry.Type.CLASS, SignUpActivity.class, null),
    new DeepLinkEntry("confex://registration/signup", DeepLinkEntry.Type.CLASS, SignUpActivity.class, null)
  ));

  @Override
  public DeepLinkEntry parseUri(String uri) {
    // The entries are tried in REGISTRY order, so if more than one matches, the earlier one is
    // returned.
    for (DeepLinkEntry entry : REGISTRY) {
      if (entry.matches(uri)) {
        return entry;
      }
    }
    return null;
  }
}
