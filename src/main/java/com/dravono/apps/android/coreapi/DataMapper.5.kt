package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless entry point for the whole result; ExhibitorQuery.Data does the parsing.
 */
class DataMapper : m<ExhibitorQuery.Data> {
  override fun map(reader: o): ExhibitorQuery.Data = ExhibitorQuery.Data.invoke(reader)
}
