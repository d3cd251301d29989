/*
 * Implements Apollo's ResponseFieldMapper for a roundtable's Fragments, mapping the given reader
 * through ProgramQuery.Roundtable.Fragments.invoke with no state of its own.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RoundtableFragmentsResponseMapper : ResponseFieldMapper<ProgramQuery.Roundtable.Fragments> {
    override fun map(responseReader: ResponseReader): ProgramQuery.Roundtable.Fragments =
        ProgramQuery.Roundtable.Fragments.invoke(responseReader)
}
