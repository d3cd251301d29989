package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * PastNodesReader passes this object to reader.readObject to build each Node1.
 */
internal object PastNodesNodeReader : Function1<ResponseReader, GeneralInfoQuery.Node1> {
  override fun invoke(reader: ResponseReader): GeneralInfoQuery.Node1 = GeneralInfoQuery.Node1.invoke(reader)
}
