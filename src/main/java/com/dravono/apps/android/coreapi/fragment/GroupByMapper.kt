package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Holds no state; the result comes straight from ExhibitorData.GroupBy.invoke.
 */
class GroupByMapper : m<ExhibitorData.GroupBy> {
  override fun map(responseReader: o): ExhibitorData.GroupBy = ExhibitorData.GroupBy.invoke(responseReader)
}
