package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Holds no state; the result comes straight from ExhibitorData.LinkedExhibitor.invoke.
 */
class LinkedExhibitorMapper : m<ExhibitorData.LinkedExhibitor> {
  override fun map(responseReader: o): ExhibitorData.LinkedExhibitor = ExhibitorData.LinkedExhibitor.invoke(responseReader)
}
