/*
 * Maps the ResponseReader to ProductViewQuery.Subcategories through its invoke, returning the
 * result typed only as Any.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SubcategoriesMapper : ResponseFieldMapper<Any> {
    public override fun map(responseReader: ResponseReader): Any
        = ProductViewQuery.Subcategories.invoke(responseReader)
}
