package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless; how ExhibitorList is parsed is decided by ProgramQuery.ExhibitorList.invoke.
 */
class ExhibitorListMapper : m<ProgramQuery.ExhibitorList> {
  override fun map(responseReader: o): ProgramQuery.ExhibitorList =
      ProgramQuery.ExhibitorList.invoke(responseReader)
}
