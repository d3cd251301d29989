package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Reads into EventPerson.Fragments, not EventPerson itself; keep both mappers separate.
 */
class EventPersonFragmentsMapper : m {
  override fun map(responseReader: o): EventQuery.EventPerson.Fragments =
      EventQuery.EventPerson.Fragments.invoke(responseReader)
}
