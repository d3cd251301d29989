package com.dravono.apps.android.coreapi.fragment

import kotlin.jvm.internal.Lambda
import net.pelvevik.androidcolocator.c4.o

/**
 * Wraps Request.invoke as a one-argument function value for callers that expect a Function1.
 */
internal object PendingRequestRequestReader : Lambda<Request>(1),
    Function1<o, Request> {
    override fun invoke(reader: o): Request = Request.invoke(reader)
}
