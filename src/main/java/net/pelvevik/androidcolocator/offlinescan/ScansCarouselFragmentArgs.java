/*
 * Holds the two arguments of the scans carousel screen, a start position and a scans fragment
 * factory, and rebuilds them from a Bundle. fromBundle needs both keys and a non-null factory, and
 * throws IllegalArgumentException otherwise. equals, hashCode and toString cover both fields.
 */
package net.pelvevik.androidcolocator.offlinescan;

import android.os.Bundle;
import android.os.Parcelable;

import com.dravono.apps.feature.scan.offline.details.ScansFragmentFactory;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class ScansCarouselFragmentArgs {
	/**
	 * Single shared instance through which the static fromBundle delegates.
	 */
	public static final Companion Companion;

	private final ScansFragmentFactory factory;

	private final int startPosition;

	static {
		Companion companion = new Companion(null);
		Companion = companion;
	}

	public ScansCarouselFragmentArgs(int startPosition, ScansFragmentFactory scansFragmentFactory) {
		Intrinsics.checkNotNullParameter(scansFragmentFactory, "factory");
		this.startPosition = startPosition;
		this.factory = scansFragmentFactory;
	}

	public static final ScansCarouselFragmentArgs fromBundle(Bundle bundle) {
		return Companion.fromBundle(bundle);
	}

	public final ScansFragmentFactory getFactory() {
		return this.factory;
	}

	public final int getStartPosition() {
		return this.startPosition;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ScansCarouselFragmentArgs)) {
			return false;
		}
		ScansCarouselFragmentArgs other = (ScansCarouselFragmentArgs) obj;
		// The factory is compared with its own equals, null-aware through Intrinsics.
		if (this.startPosition != other.startPosition || !Intrinsics.areEqual(this.factory, other.factory)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Example: with startPosition 2, the hash is 62 plus the factory's hash.
		return (this.startPosition * 31) + this.factory.hashCode();
	}

	@Override
	public String toString() {
		return "ScansCarouselFragmentArgs(startPosition=" + this.startPosition + ", factory=" + this.factory + ')';
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final ScansCarouselFragmentArgs fromBundle(Bundle bundle) {
			Intrinsics.checkNotNullParameter(bundle, "bundle");
			// The class loader is set before reading so that a parcelled or serialized factory can
			// be resolved against this app's classes.
			bundle.setClassLoader(ScansCarouselFragmentArgs.class.getClassLoader());
			if (!bundle.containsKey("startPosition")) {
				throw new IllegalArgumentException("Required argument \"startPosition\" is missing and does not have an android:defaultValue");
			} else if (!bundle.containsKey("factory")) {
				throw new IllegalArgumentException("Required argument \"factory\" is missing and does not have an android:defaultValue");
			} else if (Parcelable.class.isAssignableFrom(ScansFragmentFactory.class) || Serializable.class.isAssignableFrom(ScansFragmentFactory.class)) {
				ScansFragmentFactory scansFragmentFactory = (ScansFragmentFactory) bundle.get("factory");
				if (scansFragmentFactory != null) {
					// Any int is accepted for startPosition; nothing here checks it against a
					// range.
					return new ScansCarouselFragmentArgs(bundle.getInt("startPosition"), scansFragmentFactory);
				}
				throw new IllegalArgumentException("Argument \"factory\" is marked as non-null but was passed a null value.");
			} else {
				throw new UnsupportedOperationException(ScansFragmentFactory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
		}
	}
}
