package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Maps to ProgramQuery.Document, which is distinct from the fragment Document type.
 */
class DocumentMapper : m<ProgramQuery.Document> {
  override fun map(responseReader: o): ProgramQuery.Document =
      ProgramQuery.Document.invoke(responseReader)
}
