package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Delegates straight to Data.invoke and keeps no state, so one instance can be reused.
 */
class DataMapper : m<GeneralInfoQuery.Data> {
  override fun map(responseReader: o): GeneralInfoQuery.Data = GeneralInfoQuery.Data.invoke(responseReader)
}
