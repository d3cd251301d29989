package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ProductCategory
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Delegates to ProductCategory's invoke, a fragment type outside ExhibitorQuery.
 */
internal object Category1ProductCategoryReader : k<ProductCategory>(1), l<ResponseReader, ProductCategory> {
    override fun invoke(reader: ResponseReader): ProductCategory = ProductCategory.invoke(reader)
}
