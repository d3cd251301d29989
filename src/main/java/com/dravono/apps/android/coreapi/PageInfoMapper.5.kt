package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Holds no state, so one instance can be shared across reads.
 */
class PageInfoMapper : m<PeopleListQuery.PageInfo> {
  override fun map(responseReader: o): PeopleListQuery.PageInfo =
      PeopleListQuery.PageInfo.invoke(responseReader)
}
