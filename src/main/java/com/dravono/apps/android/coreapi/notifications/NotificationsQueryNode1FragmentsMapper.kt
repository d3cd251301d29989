package com.dravono.apps.android.coreapi.notifications

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Parsing is left entirely to NotificationsQuery.Node1.Fragments; callers see only Any.
 */
class NotificationsQueryNode1FragmentsMapper : m<Any> {
  override fun map(responseReader: o): Any = NotificationsQuery.Node1.Fragments.invoke(responseReader)
}
