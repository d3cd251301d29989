package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Reads one Category, which SubcategoriesCategoriesReader applies to each list item.
 */
internal object SubcategoriesCategoryReader : Function1<o, ProductViewQuery.Category> {
    override fun invoke(reader: o): ProductViewQuery.Category
        = ProductViewQuery.Category.invoke(reader)
}
