package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l

/**
 * Reads a single Node; ProgramNodesReader calls it once per list element.
 */
internal object ProgramNodeItemReader : l<ResponseReader, ExhibitorQuery.Node> {
  override fun invoke(reader: ResponseReader): ExhibitorQuery.Node = ExhibitorQuery.Node.invoke(reader)
}
