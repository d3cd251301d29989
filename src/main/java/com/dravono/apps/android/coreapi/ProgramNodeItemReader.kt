package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

/**
 * Reads a single Node; ProgramNodesReader calls it once per list element.
 */
internal object ProgramNodeItemReader : l<o, ExhibitorQuery.Node> {
  override fun invoke(reader: o): ExhibitorQuery.Node = ExhibitorQuery.Node.invoke(reader)
}
