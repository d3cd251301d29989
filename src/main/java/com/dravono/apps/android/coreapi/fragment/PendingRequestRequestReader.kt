package com.dravono.apps.android.coreapi.fragment

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Wraps Request.invoke as a one-argument function value for callers that expect a Function1.
 */
internal object PendingRequestRequestReader : Lambda<Request>(1),
    Function1<o, Request> {
    override fun invoke(reader: o): Request = Request.invoke(reader)
}
