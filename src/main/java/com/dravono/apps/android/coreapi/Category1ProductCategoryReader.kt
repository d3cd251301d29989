/*
 * Singleton one-argument function, as Lambda(1) declares, that builds a ProductCategory fragment
 * by handing the reader to ProductCategory.invoke and returning its result.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ProductCategory
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object Category1ProductCategoryReader : Lambda<ProductCategory>(1), Function1<ResponseReader, ProductCategory> {
    override fun invoke(reader: ResponseReader): ProductCategory = ProductCategory.invoke(reader)
}
