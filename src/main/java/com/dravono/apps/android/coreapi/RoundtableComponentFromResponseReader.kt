package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.RoundtableComponent
import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Stateless object. Parsing is delegated to RoundtableComponent's own invoke.
 */
internal object RoundtableComponentFromResponseReader :
    k<RoundtableComponent>(1), l<o, RoundtableComponent> {
    override operator fun invoke(reader: o): RoundtableComponent =
        RoundtableComponent.invoke(reader)
}
