/*
 * Singleton reader function that builds a PageInfo from an Apollo ResponseReader by delegating to
 * PageInfo.invoke.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PageInfo
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

/**
 * The arity of 1 matches the single reader argument.
 */
internal object PageInfoReader : Lambda<PageInfo>(1), Function1<ResponseReader, PageInfo> {
    override fun invoke(reader: ResponseReader): PageInfo = PageInfo.invoke(reader)
}
