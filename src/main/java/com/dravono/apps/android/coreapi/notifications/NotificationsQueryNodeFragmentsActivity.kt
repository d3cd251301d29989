package com.dravono.apps.android.coreapi.notifications

import com.dravono.apps.android.coreapi.fragment.Activity
import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Adds nothing of its own; the reader goes straight to Activity.invoke and its fragment is
 * returned.
 */
internal object NotificationsQueryNodeFragmentsActivity : k<Activity>(1), l<o, Activity> {
  override fun invoke(reader: o): Activity = Activity.invoke(reader)
}
