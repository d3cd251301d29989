package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.RedirectEventView
import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless; reads through the RedirectEventView fragment's own invoke.
 */
internal object RedirectEventViewReader : (o) -> RedirectEventView {
    override fun invoke(reader: o): RedirectEventView {
        return RedirectEventView.invoke(reader)
    }
}
