package com.dravono.apps.android.coreapi.notifications

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Parsing is left entirely to NotificationsQuery.Node2; callers see only Any.
 */
class NotificationsQueryNode2CompanionMapper : m<Any> {
  override fun map(responseReader: o): Any = NotificationsQuery.Node2.invoke(responseReader)
}
