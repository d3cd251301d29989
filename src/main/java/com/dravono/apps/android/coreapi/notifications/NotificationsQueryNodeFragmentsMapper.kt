package com.dravono.apps.android.coreapi.notifications

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Parsing is left entirely to NotificationsQuery.Node.Fragments; callers see only Any.
 */
class NotificationsQueryNodeFragmentsMapper : m<Any> {
  override fun map(responseReader: o): Any = NotificationsQuery.Node.Fragments.invoke(responseReader)
}
