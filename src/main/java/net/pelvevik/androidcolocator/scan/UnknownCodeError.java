/*
 * Scan outcome recording an optional redirect URL and the scanned content, compared and hashed by
 * both fields; only content has a getter.
 */
package net.pelvevik.androidcolocator.scan;

import kotlin.jvm.internal.Intrinsics;
public final class UnknownCodeError extends ScanOutcome {
  private final String redirectUrl;
  
  private final String content;
  
  /**
   * Passes null to ScanOutcome's marker constructor, the only constructor open to subclasses.
   */
  public UnknownCodeError(String redirectUrl, String content) {
    super(null);
    this.redirectUrl = redirectUrl;
    this.content = content;
  }
  
  public final String getContent() {
    return this.content;
  }
  
  @Override
  public boolean equals(Object o) {
    if(this == o) {
      return true;
    }
    if(!(o instanceof UnknownCodeError)) {
      return false;
    }
    UnknownCodeError that = (UnknownCodeError)o;
    if(!Intrinsics.areEqual(this.redirectUrl, that.redirectUrl)) {
      return false;
    }
    
    return (Intrinsics.areEqual(this.content, that.content));
  }
  
  @Override
  public int hashCode() {
    // Example: redirectUrl hash 1 and content hash 2 give 1*31+2 = 33; a null redirectUrl counts
    // as 0.
    int result = (this.redirectUrl == null ? 0 : this.redirectUrl.hashCode());
    return result * 31 + this.content.hashCode();
  }
  
  public String toString() {
    return "UnknownCodeError(redirectUrl=" + this.redirectUrl + ", content=" + this.content + ")";
  }
}
