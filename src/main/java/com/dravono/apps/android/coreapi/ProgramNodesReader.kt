package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l

/**
 * Reads each element of the nodes list as a Node through ProgramNodeItemReader.
 */
internal object ProgramNodesReader : l<o.b, ExhibitorQuery.Node> {
  override fun invoke(reader: o.b): ExhibitorQuery.Node = reader.d(ProgramNodeItemReader)
}
