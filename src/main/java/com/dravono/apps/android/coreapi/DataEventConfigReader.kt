package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Singleton with no state, so EventConfig.invoke can be passed as a reader function.
 */
internal object DataEventConfigReader : k<ExhibitorsListQuery.EventConfig>(1), l<ResponseReader, ExhibitorsListQuery.EventConfig> {
    override fun invoke(reader: ResponseReader): ExhibitorsListQuery.EventConfig {
        return ExhibitorsListQuery.EventConfig.invoke(reader)
    }
}
