package com.dravono.apps.android.coreapi.notifications

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Entry point for the whole response; NotificationsQuery.Data does all parsing.
 */
class NotificationsQueryResponseFieldMapper : m<Any> {
  override fun map(responseReader: o): Any = NotificationsQuery.Data.invoke(responseReader)
}
