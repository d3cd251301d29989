package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Maps only ExhibitorList.Fragments; the outer list fields are handled by ExhibitorListMapper.
 */
class ExhibitorListFragmentsMapper : m<ProgramQuery.ExhibitorList.Fragments> {
  override fun map(responseReader: o): ProgramQuery.ExhibitorList.Fragments =
      ProgramQuery.ExhibitorList.Fragments.invoke(responseReader)
}
