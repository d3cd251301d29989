package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Holds no state; the result comes straight from ExhibitorData.LinkedExhibitor.invoke.
 */
class LinkedExhibitorMapper : m<ExhibitorData.LinkedExhibitor> {
  override fun map(responseReader: o): ExhibitorData.LinkedExhibitor = ExhibitorData.LinkedExhibitor.invoke(responseReader)
}
