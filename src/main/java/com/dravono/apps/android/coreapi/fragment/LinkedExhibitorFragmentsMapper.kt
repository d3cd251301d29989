/*
 * Exposes the parsing of ExhibitorData.LinkedExhibitor.Fragments as an Apollo ResponseFieldMapper,
 * with no state of its own.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LinkedExhibitorFragmentsMapper : ResponseFieldMapper<ExhibitorData.LinkedExhibitor.Fragments> {
  /**
   * The reader is handed unchanged to Fragments.invoke.
   */
  override fun map(responseReader: ResponseReader): ExhibitorData.LinkedExhibitor.Fragments =
    ExhibitorData.LinkedExhibitor.Fragments.invoke(responseReader)
}
