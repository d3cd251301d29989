package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Holds no state; ExhibitorQuery.Exhibitor's invoke performs all field reading.
 */
class ExhibitorMapper : m<ExhibitorQuery.Exhibitor> {
  override fun map(reader: o): ExhibitorQuery.Exhibitor = ExhibitorQuery.Exhibitor.invoke(reader)
}
