package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Root mapper: the whole ExhibitorQuery.Data response is parsed by Data.invoke.
 */
public class ExhibitorQueryResponseFieldMapper : m<ExhibitorQuery.Data> {
  public override fun map(responseReader: o): ExhibitorQuery.Data =
          ExhibitorQuery.Data.invoke(responseReader)
}
