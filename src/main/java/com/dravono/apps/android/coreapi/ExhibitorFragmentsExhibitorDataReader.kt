/*
 * Singleton one-argument function that builds an ExhibitorData fragment by handing the reader to
 * ExhibitorData.invoke and returning its result.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ExhibitorData
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object ExhibitorFragmentsExhibitorDataReader : Lambda<ExhibitorData>(1), Function1<ResponseReader, ExhibitorData> {
    override fun invoke(reader: ResponseReader): ExhibitorData = ExhibitorData.invoke(reader)
}
