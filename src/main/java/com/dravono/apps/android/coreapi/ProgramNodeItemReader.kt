/*
 * Parses one program node from a response reader through the invoke factory of
 * ExhibitorQuery.Node; ProgramNodesReader passes it in for each list element.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProgramNodeItemReader : Function1<ResponseReader, ExhibitorQuery.Node> {
  override fun invoke(reader: ResponseReader): ExhibitorQuery.Node = ExhibitorQuery.Node.invoke(reader)
}
