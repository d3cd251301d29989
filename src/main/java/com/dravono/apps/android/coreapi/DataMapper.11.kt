package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Root mapper; it delegates the whole Data tree to ProgramQuery.Data.invoke and keeps no state.
 */
class DataMapper : m<ProgramQuery.Data> {
  override fun map(responseReader: o): ProgramQuery.Data = ProgramQuery.Data.invoke(responseReader)
}
