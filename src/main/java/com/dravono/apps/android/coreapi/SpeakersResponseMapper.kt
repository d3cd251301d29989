/*
 * ResponseFieldMapper for Speakers, where map hands the reader to ProgramQuery.Speakers.invoke and
 * returns that result.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SpeakersResponseMapper : ResponseFieldMapper<ProgramQuery.Speakers> {
    override fun map(responseReader: ResponseReader): ProgramQuery.Speakers =
        ProgramQuery.Speakers.invoke(responseReader)
}
