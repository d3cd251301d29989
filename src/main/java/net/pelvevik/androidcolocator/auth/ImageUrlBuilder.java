package net.pelvevik.androidcolocator.auth;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import net.pelvevik.androidcolocator.config.Backend;

/**
 * Builds resized-image URLs on a fixed https host (moved by the back-end setting). The original image URL travels as the "u" query
 * parameter, with the requested size in "w" and "h".
 */
public final class ImageUrlBuilder {
  public static final ImageUrlBuilder INSTANCE = new ImageUrlBuilder();
  
  private static final String URL_SCHEME = "https";
  
  private static final String URL_AUTHORITY = "img.photos.example";
  
  private static final String ORIGINAL_URL_PARAMETER_NAME = "u";
  
  private static final String WIDTH_PARAMETER_NAME = "w";
  
  private static final String HEIGHT_PARAMETER_NAME = "h";

  private ImageUrlBuilder() {}

  /**
   * Default-argument bridge: bit 2 of the mask replaces the width and bit 4 the height with 0.
   */
  public static String buildUrl$default(ImageUrlBuilder builder, String originalUrl, int width,
      int height, int mask, Object marker) {
    // A set bit means the caller left that argument out, so 0 is sent instead. For example, mask 6
    // gives w=0 and h=0 whatever width and height were passed.
    return builder.buildUrl(originalUrl, (mask & 2) != 0 ? 0 : width, (mask & 4) != 0 ? 0 : height);
  }
  
  /**
   * Processes an original image URL and returns a URL to the same image but in the requested size.
   */
  public final String buildUrl(String originalUrl, int width, int height) {
    Intrinsics.checkNotNullParameter(originalUrl, "originalUrl");
    // appendQueryParameter encodes the original URL, so its own '?', '&' and '/' stay inside the
    // "u" value. Sizes are not checked. buildUrl(x, 200, 100) ends in w=200&h=100, and 0 or
    // negative values are sent as written.
    String url = Backend.url(new Uri.Builder()
        .scheme(URL_SCHEME)
        .authority(URL_AUTHORITY)
        .path("/") // host/?u=…: the back-end setting keeps the query only behind a path
        .appendQueryParameter(ORIGINAL_URL_PARAMETER_NAME, originalUrl)
        .appendQueryParameter(WIDTH_PARAMETER_NAME, String.valueOf(width))
        .appendQueryParameter(HEIGHT_PARAMETER_NAME, String.valueOf(height))
        .build()
        .toString());
    Intrinsics.checkNotNullExpressionValue(url, "Builder()\n            .scheme(URL_SCHEME)\n            .authority(URL_AUTHORITY)\n            .appendQueryParameter(\"u\", originalUrl)\n            .appendQueryParameter(\"w\", width.toString())\n            .appendQueryParameter(\"h\", height.toString())\n            .build()\n            .toString()");
    return url;
  }
}
