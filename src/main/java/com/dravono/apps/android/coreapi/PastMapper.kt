package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Same construction as DataPastReader, but reached through m instead of a function value.
 */
class PastMapper : m<GeneralInfoQuery.Past> {
  override fun map(responseReader: o): GeneralInfoQuery.Past = GeneralInfoQuery.Past.invoke(responseReader)
}
