/*
 * Parses the ProgramBasicInfo fragment from a response reader by forwarding the reader to
 * ProgramBasicInfo.invoke, exposed as a one-argument function object.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object ProgramBasicInfoFromResponseReader : Lambda<ProgramBasicInfo>(1), Function1<ResponseReader, ProgramBasicInfo> {
    override operator fun invoke(reader: ResponseReader): ProgramBasicInfo =
        ProgramBasicInfo.invoke(reader)
}
