package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Delegates to Node2.Fragments.invoke and holds no reading logic of its own.
 */
class Node2FragmentsMapper : m<GeneralInfoQuery.Node2.Fragments> {
  override fun map(responseReader: o): GeneralInfoQuery.Node2.Fragments = GeneralInfoQuery.Node2.Fragments.invoke(responseReader)
}
