/*
 * Gives Apollo a stateless mapper for ProgramQuery.View.Fragments by forwarding the reader to that
 * type's companion invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ViewFragmentsMapper : ResponseFieldMapper<ProgramQuery.View.Fragments> {
    override fun map(responseReader: ResponseReader): ProgramQuery.View.Fragments {
        return ProgramQuery.View.Fragments.invoke(responseReader)
    }

}
