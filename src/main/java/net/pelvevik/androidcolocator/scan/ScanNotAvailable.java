/*
 * Scan outcome holding an optional redirect URL and the scanned content, with value equality and
 * hashing over both fields.
 */
package net.pelvevik.androidcolocator.scan;

import kotlin.jvm.internal.Intrinsics;
public final class ScanNotAvailable extends ScanOutcome {
  private final String redirectUrl;
  
  private final String content;
  
  /**
   * Calls ScanOutcome's marker constructor with null, since its no-argument constructor is
   * private.
   */
  public ScanNotAvailable(String redirectUrl, String content) {
    super(null);
    this.redirectUrl = redirectUrl;
    this.content = content;
  }
  
  public final String getRedirectUrl() {
    return this.redirectUrl;
  }
  
  public final String getContent() {
    return this.content;
  }
  
  @Override
  public boolean equals(Object o) {
    if(this == o) {
      return true;
    }
    if(!(o instanceof ScanNotAvailable)) {
      return false;
    }
    ScanNotAvailable that = (ScanNotAvailable)o;
    if(!Intrinsics.areEqual(this.redirectUrl, that.redirectUrl)) {
      return false;
    }
    
    return (Intrinsics.areEqual(this.content, that.content));
  }
  
  @Override
  public int hashCode() {
    // A null redirectUrl hashes as 0, so the result then equals content's hash alone. Example:
    // null and content hash 7 give 0*31+7 = 7.
    String url = this.redirectUrl;
    int result = (url == null ? 0 : url.hashCode());
    return result * 31 + this.content.hashCode();
  }
  
  @Override
  public String toString() {
    return "ScanNotAvailable(redirectUrl=" + this.redirectUrl + ", content=" + this.content + ")";
  }
}
