/*
 * Wraps PageInfoBis's companion invoke as a shared one-argument function object, so Function1
 * callers can build PageInfoBis fragments from a ResponseReader.
 */
package com.dravono.apps.android.coreapi.notifications

import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object NotificationsQueryPageInfoFragmentsPageInfoBis : Lambda<PageInfoBis>(1),
    Function1<ResponseReader, PageInfoBis> {
  override fun invoke(reader: ResponseReader): PageInfoBis = PageInfoBis.Companion.invoke(reader)
}
