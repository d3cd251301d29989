/*
 * Adapts the EventConfig factory to a one-argument function, so a ResponseReader can be passed
 * where a reader callback is expected; it only delegates.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object DataEventConfigReader : Lambda<ExhibitorsListQuery.EventConfig>(1), Function1<ResponseReader, ExhibitorsListQuery.EventConfig> {
    override fun invoke(reader: ResponseReader): ExhibitorsListQuery.EventConfig {
        return ExhibitorsListQuery.EventConfig.invoke(reader)
    }
}
