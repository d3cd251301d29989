package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Holds no state; the result comes straight from ExhibitorData.PhoneNumber.invoke.
 */
class PhoneNumberMapper : m<ExhibitorData.PhoneNumber> {
  override fun map(responseReader: o): ExhibitorData.PhoneNumber = ExhibitorData.PhoneNumber.invoke(responseReader)
}
