package com.dravono.apps.android.coreapi.notifications

import com.dravono.apps.android.coreapi.fragment.Activity
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Adds nothing of its own; the reader goes straight to Activity.invoke and its fragment is
 * returned.
 */
internal object NotificationsQueryNodeFragmentsActivity : k<Activity>(1), l<ResponseReader, Activity> {
  override fun invoke(reader: ResponseReader): Activity = Activity.invoke(reader)
}
