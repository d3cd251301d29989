package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Holds no state; the result comes straight from ExhibitorData.View.invoke.
 */
class ViewMapper : m<ExhibitorData.View> {
  override fun map(responseReader: o): ExhibitorData.View = ExhibitorData.View.invoke(responseReader)
}
