package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Singleton with no state, so EventConfig.invoke can be passed as a reader function.
 */
internal object DataEventConfigReader : k<ExhibitorsListQuery.EventConfig>(1), l<o, ExhibitorsListQuery.EventConfig> {
    override fun invoke(reader: o): ExhibitorsListQuery.EventConfig {
        return ExhibitorsListQuery.EventConfig.invoke(reader)
    }
}
