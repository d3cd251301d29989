package net.pelvevik.androidcolocator.scan;

import kotlin.jvm.internal.Intrinsics;

/**
 * A scanned code that names a user of the app: the scanner opens that user's profile.
 */
public final class UserScanResult extends ScanOutcome {
  private final String userId;

  public UserScanResult(String userId) {
    super(null);
    Intrinsics.checkNotNullParameter(userId, "userId");
    this.userId = userId;
  }

  public final String getUserId() {
    return this.userId;
  }

  @Override
  public boolean equals(Object o) {
    return this == o || (o instanceof UserScanResult && Intrinsics.areEqual(this.userId, ((UserScanResult) o).userId));
  }

  @Override
  public int hashCode() {
    return this.userId.hashCode();
  }

  @Override
  public String toString() {
    return "UserScanResult(userId=" + this.userId + ")";
  }
}
