package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Maps only Document.Fragments; the outer Document fields are read by DocumentMapper.
 */
class DocumentFragmentsMapper : m<ProgramQuery.Document.Fragments> {
  override fun map(responseReader: o): ProgramQuery.Document.Fragments =
      ProgramQuery.Document.Fragments.invoke(responseReader)
}
