package com.dravono.apps.android.coreapi.notifications

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Parsing is left entirely to NotificationsQuery.PageInfo.Fragments; callers see only Any.
 */
class NotificationsQueryPageInfoFragmentsMapper : m<Any> {
  override fun map(responseReader: o): Any = NotificationsQuery.PageInfo.Fragments.invoke(responseReader)
}
