/*
 * Reads one list item as a nested object and builds a Node1 from that object's reader through
 * Node1's invoke factory.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object OnDemandNodesReader : (ResponseReader.ListItemReader) -> ExhibitorQuery.Node1 {
  override operator fun invoke(reader: ResponseReader.ListItemReader): ExhibitorQuery.Node1 =
      reader.readObject<ExhibitorQuery.Node1> {
        ExhibitorQuery.Node1.invoke(it)
      }
}
