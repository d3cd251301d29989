package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless mapper that delegates to ProgramQuery.Speakers.invoke.
 */
class SpeakersResponseMapper : m<ProgramQuery.Speakers> {
    override fun map(responseReader: o): ProgramQuery.Speakers =
        ProgramQuery.Speakers.invoke(responseReader)
}
