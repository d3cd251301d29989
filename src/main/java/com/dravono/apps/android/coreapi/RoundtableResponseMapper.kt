/*
 * ResponseFieldMapper for a Roundtable, where map forwards the reader to
 * ProgramQuery.Roundtable.invoke just as RoundtableFromResponseReader does.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RoundtableResponseMapper : ResponseFieldMapper<ProgramQuery.Roundtable> {
    override fun map(responseReader: ResponseReader): ProgramQuery.Roundtable =
        ProgramQuery.Roundtable.invoke(responseReader)
}
