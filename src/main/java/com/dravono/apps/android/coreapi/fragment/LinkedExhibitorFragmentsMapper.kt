package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Holds no state; only the Fragments part of LinkedExhibitor is built here.
 */
class LinkedExhibitorFragmentsMapper : m<ExhibitorData.LinkedExhibitor.Fragments> {
  override fun map(responseReader: o): ExhibitorData.LinkedExhibitor.Fragments =
    ExhibitorData.LinkedExhibitor.Fragments.invoke(responseReader)
}
