package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Takes ResponseReader.ListItemReader rather than ResponseReader and leaves the actual read to PastNodesNodeReader.
 */
internal object PastNodesReader : Function1<ResponseReader.ListItemReader, GeneralInfoQuery.Node1> {
  override fun invoke(reader: ResponseReader.ListItemReader): GeneralInfoQuery.Node1 = reader.readObject(PastNodesNodeReader)
}
