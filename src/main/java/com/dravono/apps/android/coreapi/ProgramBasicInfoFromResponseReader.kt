package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo
import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Stateless object. Parsing is delegated to ProgramBasicInfo's own invoke.
 */
internal object ProgramBasicInfoFromResponseReader : k<ProgramBasicInfo>(1), l<o, ProgramBasicInfo> {
    override operator fun invoke(reader: o): ProgramBasicInfo =
        ProgramBasicInfo.invoke(reader)
}
