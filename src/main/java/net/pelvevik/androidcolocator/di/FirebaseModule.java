/*
 * Builds objects for injection: FirebaseMessaging from its process-wide instance, and Resources
 * and FirebaseAnalytics from a given Context. Every method checks its result for null with
 * Kotlin's Intrinsics, and so does each method that takes a Context parameter, so a null fails at
 * once with the checked name instead of being returned.
 */
package net.pelvevik.androidcolocator.di;

import android.content.Context;
import android.content.res.Resources;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseModule {
	/* Instance of the FirebaseMessaging */
	public final FirebaseMessaging provideFirebaseMessaging() {
		FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
		Intrinsics.checkNotNullExpressionValue(firebaseMessaging, "getInstance()");
		return firebaseMessaging;
	}

	public final Resources provideResources(Context context) {
		// A null context fails here, naming "context", before getResources is reached.
		Intrinsics.checkNotNullParameter(context, "context");
		Resources resources = context.getResources();
		Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
		return resources;
	}

	/* Instance of the FirebaseAnalytics. */
	public final FirebaseAnalytics provideFirebaseAnalytics(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		// FirebaseAnalytics.getInstance takes the context passed in, so whichever Context the
		// caller injects determines the instance source.
		FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
		Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(context)");
		return firebaseAnalytics;
	}
}
