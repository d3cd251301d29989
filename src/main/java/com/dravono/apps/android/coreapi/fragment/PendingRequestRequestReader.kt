/*
 * Reader function that builds a Request by passing the whole response reader to Request's
 * companion invoke.
 */
package com.dravono.apps.android.coreapi.fragment

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

internal object PendingRequestRequestReader : Lambda<Request>(1),
    Function1<ResponseReader, Request> {
    override fun invoke(reader: ResponseReader): Request = Request.invoke(reader)
}
