package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Holds no state, so one instance can be shared across reads.
 */
class ViewMapper : m<PeopleListQuery.View> {
  override fun map(responseReader: o): PeopleListQuery.View =
      PeopleListQuery.View.invoke(responseReader)
}
