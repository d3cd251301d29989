package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.RedirectEventView
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless; reads through the RedirectEventView fragment's own invoke.
 */
internal object RedirectEventViewReader : (o) -> RedirectEventView {
    override fun invoke(reader: o): RedirectEventView {
        return RedirectEventView.invoke(reader)
    }
}
