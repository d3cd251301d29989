package com.dravono.apps.android.coreapi.notifications

import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Calls PageInfoBis through its companion explicitly and passes the reader through unchanged.
 */
internal object NotificationsQueryPageInfoFragmentsPageInfoBis : k<PageInfoBis>(1),
    l<ResponseReader, PageInfoBis> {
  override fun invoke(reader: ResponseReader): PageInfoBis = PageInfoBis.Companion.invoke(reader)
}
