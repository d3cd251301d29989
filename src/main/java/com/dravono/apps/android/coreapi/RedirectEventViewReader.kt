/*
 * Exposes the companion invoke of RedirectEventView as a function value, so the fragment's parse
 * step can be passed wherever a lambda is expected.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.RedirectEventView
import com.apollographql.apollo.api.internal.ResponseReader

internal object RedirectEventViewReader : (ResponseReader) -> RedirectEventView {
    override fun invoke(reader: ResponseReader): RedirectEventView {
        return RedirectEventView.invoke(reader)
    }
}
