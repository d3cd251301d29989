package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Holds no state, so one instance can be shared across reads.
 */
class DataMapper : m<PeopleListQuery.Data> {
  override fun map(responseReader: o): PeopleListQuery.Data =
      PeopleListQuery.Data.invoke(responseReader)
}
