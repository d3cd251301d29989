package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Stateless; all Program parsing happens inside ExhibitorQuery.Program's invoke.
 */
internal object DataProgramReader : k<ExhibitorQuery.Program>(1), l<o, ExhibitorQuery.Program> {
    override fun invoke(reader: o): ExhibitorQuery.Program = ExhibitorQuery.Program.invoke(reader)
}
