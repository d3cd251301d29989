package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Maps the reader to ProductViewQuery.Subcategories, returned as untyped Any.
 */
class SubcategoriesMapper : m<Any> {
    public override fun map(responseReader: o): Any
        = ProductViewQuery.Subcategories.invoke(responseReader)
}
