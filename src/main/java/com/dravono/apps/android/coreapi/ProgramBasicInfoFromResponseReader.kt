package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Stateless object. Parsing is delegated to ProgramBasicInfo's own invoke.
 */
internal object ProgramBasicInfoFromResponseReader : k<ProgramBasicInfo>(1), l<ResponseReader, ProgramBasicInfo> {
    override operator fun invoke(reader: ResponseReader): ProgramBasicInfo =
        ProgramBasicInfo.invoke(reader)
}
