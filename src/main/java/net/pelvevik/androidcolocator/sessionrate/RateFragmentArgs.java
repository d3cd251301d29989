/*
 * Holds five values: session name, rate, feedback, session id and a backend rate. It converts them
 * to and from a Bundle under keys equal to the field names. toBundle writes all five.
 * Companion.fromBundle, reached through the static fromBundle, requires every key to be present
 * and rejects a null session name or session id, while feedback may be null. equals, hashCode and
 * toString cover all five fields, so a toBundle and fromBundle round trip yields an equal
 * instance.
 */
package net.pelvevik.androidcolocator.sessionrate;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Navigation arguments of the session rating screen, read from and written to a
 * {@code Bundle}.
 */
public final class RateFragmentArgs {
  /**
   * The single Companion instance is built through its public constructor with a null marker.
   */
  public static final Companion Companion = new Companion(null);

  @NotNull
  private final String sessionName;

  private final float rate;

  /**
   * Feedback is the only nullable value. The constructor does not check it, and fromBundle accepts
   * a stored null.
   */
  private final String feedback;

  @NotNull
  private final String sessionId;

  private final float backendRate;

  public RateFragmentArgs(@NotNull final String sessionName, final float rate,
      final String feedback, @NotNull final String sessionId, final float backendRate) {
    // A null session name or session id fails here, before any field is assigned.
    Intrinsics.checkNotNullParameter(sessionName, "sessionName");
    Intrinsics.checkNotNullParameter(sessionId, "sessionId");
    this.sessionName = sessionName;
    this.rate = rate;
    this.feedback = feedback;
    this.sessionId = sessionId;
    this.backendRate = backendRate;
  }

  @NotNull
  public static final RateFragmentArgs fromBundle(@NotNull final Bundle bundle) {
    return Companion.fromBundle(bundle);
  }

  @NotNull
  public final String getSessionName() {
    return this.sessionName;
  }

  public final float getRate() {
    return this.rate;
  }

  public final String getFeedback() {
    return this.feedback;
  }

  @NotNull
  public final String getSessionId() {
    return this.sessionId;
  }

  @NotNull
  public final Bundle toBundle() {
    // Both floats go in with putFloat so that fromBundle reads them back with getFloat. For
    // example, a rate of 4.5f written here comes back as 4.5f.
    Bundle bundle = new Bundle();
    bundle.putString("sessionName", this.sessionName);
    bundle.putFloat("rate", this.rate);
    bundle.putString("feedback", this.feedback);
    bundle.putString("sessionId", this.sessionId);
    bundle.putFloat("backendRate", this.backendRate);
    return bundle;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) return true;
    // instanceof also rejects a null argument.
    if (!(other instanceof RateFragmentArgs)) return false;
    RateFragmentArgs that = (RateFragmentArgs)other;
    if (!Intrinsics.areEqual(this.sessionName, that.sessionName)) return false;
    else if (!Intrinsics.areEqual((Float)this.rate, (Float)that.rate)) return false;
    else if (!Intrinsics.areEqual(this.feedback, that.feedback)) return false;
    else if (!Intrinsics.areEqual(this.sessionId, that.sessionId)) return false;
    return Intrinsics.areEqual((Float)this.backendRate, (Float)that.backendRate);
  }

  @Override
  public int hashCode() {
    // Fields are folded with multiplier 31 in declaration order. Float.floatToIntBits keeps the
    // hash consistent with the bitwise float comparison in equals; a rate of 1.0f, for example,
    // contributes 1065353216. Int overflow simply wraps.
    int result = this.sessionName.hashCode();
    result = (result * 31 + Float.floatToIntBits(this.rate)) * 31;
    String feedback = this.feedback;
    int feedbackHash;
    if (feedback != null) {
      feedbackHash = feedback.hashCode();
    } else {
      // A null feedback contributes 0, so it hashes the same as any feedback whose own hash is 0.
      feedbackHash = 0;
    }

    return (((result + feedbackHash) * 31 + this.sessionId.hashCode()) * 31) + Float.floatToIntBits(this.backendRate);
  }

  @Override
  @NotNull
  public String toString() {
    return "SessionRateFragmentArgs(sessionName="
            + this.sessionName
            + ", rate="
            + this.rate
            + ", feedback="
            + this.feedback
            + ", sessionId="
            + this.sessionId
            + ", backendRate="
            + this.backendRate
            + ')';
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    @NotNull
    public final RateFragmentArgs fromBundle(@NotNull final Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      // Sets the class loader the Bundle uses when it unparcels its contents, before any value is
      // read.
      bundle.setClassLoader(RateFragmentArgs.class.getClassLoader());
      String value;
      String sessionName;
      // containsKey separates an absent key from one stored as null. Both fail, but with different
      // messages.
      if (bundle.containsKey("sessionName")) {
        value = bundle.getString("sessionName");
        if (value == null) {
          throw new IllegalArgumentException("Argument \"sessionName\" is marked as non-null but was passed a null value.");
        }

        sessionName = value;
      } else {
        throw new IllegalArgumentException("Required argument \"sessionName\" is missing and does not have an android:defaultValue");
      }

      float rate;
      if (bundle.containsKey("rate")) {
        // getFloat would return 0.0f for an absent key, so only the containsKey check makes rate
        // required. A stored 0.0f is accepted.
        rate = bundle.getFloat("rate");
      } else {
        throw new IllegalArgumentException("Required argument \"rate\" is missing and does not have an android:defaultValue");
      }

      String feedback;
      // The feedback key must be present, but a null value under it passes through to the
      // constructor.
      if (bundle.containsKey("feedback")) {
        feedback = bundle.getString("feedback");
      } else {
        throw new IllegalArgumentException("Required argument \"feedback\" is missing and does not have an android:defaultValue");
      }

      String sessionId;
      if (bundle.containsKey("sessionId")) {
        value = bundle.getString("sessionId");
        if (value == null) {
          throw new IllegalArgumentException("Argument \"sessionId\" is marked as non-null but was passed a null value.");
        }

        sessionId = value;
      } else {
        throw new IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue");
      }

      float backendRate;
      // The same presence rule as for rate applies. An absent backendRate throws instead of
      // defaulting to 0.0f.
      if (bundle.containsKey("backendRate")) {
        backendRate = bundle.getFloat("backendRate");
      } else {
        throw new IllegalArgumentException("Required argument \"backendRate\" is missing and does not have an android:defaultValue");
      }

      return new RateFragmentArgs(sessionName, rate, feedback, sessionId, backendRate);
    }
  }
}
