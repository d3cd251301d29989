package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Holds no state; parsing is left entirely to Fragments.invoke.
 */
class PageInfoFragmentsMapper : m<PeopleListQuery.PageInfo.Fragments> {
  override fun map(responseReader: o): PeopleListQuery.PageInfo.Fragments =
      PeopleListQuery.PageInfo.Fragments.invoke(responseReader)
}
