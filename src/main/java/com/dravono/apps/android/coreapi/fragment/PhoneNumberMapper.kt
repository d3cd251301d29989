package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Holds no state; the result comes straight from ExhibitorData.PhoneNumber.invoke.
 */
class PhoneNumberMapper : m<ExhibitorData.PhoneNumber> {
  override fun map(responseReader: o): ExhibitorData.PhoneNumber = ExhibitorData.PhoneNumber.invoke(responseReader)
}
