/*
 * Reads one element of the program node list as an object and hands that object's reader to
 * ProgramNodeItemReader, which builds the node.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProgramNodesReader : Function1<ResponseReader.ListItemReader, ExhibitorQuery.Node> {
  override fun invoke(reader: ResponseReader.ListItemReader): ExhibitorQuery.Node = reader.readObject(ProgramNodeItemReader)
}
