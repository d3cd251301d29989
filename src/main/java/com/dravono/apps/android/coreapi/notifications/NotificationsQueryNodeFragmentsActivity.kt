/*
 * Wraps Activity.invoke as a shared one-argument function object, letting Function1 callers build
 * Activity fragments from a ResponseReader.
 */
package com.dravono.apps.android.coreapi.notifications

import com.dravono.apps.android.coreapi.fragment.Activity
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object NotificationsQueryNodeFragmentsActivity : Lambda<Activity>(1), Function1<ResponseReader, Activity> {
  override fun invoke(reader: ResponseReader): Activity = Activity.invoke(reader)
}
