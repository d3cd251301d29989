package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Holds no state; only the Fragments part of LinkedExhibitor is built here.
 */
class LinkedExhibitorFragmentsMapper : m<ExhibitorData.LinkedExhibitor.Fragments> {
  override fun map(responseReader: o): ExhibitorData.LinkedExhibitor.Fragments =
    ExhibitorData.LinkedExhibitor.Fragments.invoke(responseReader)
}
