package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/** Reads the query's data from a response. */
class DataFieldMapper : m {
  /**
   * Delegates all reading to Data.invoke, passing the reader straight through.
   */
  override fun map(responseReader: o): EventPersonQuery.Data = EventPersonQuery.Data.invoke(responseReader)
}
