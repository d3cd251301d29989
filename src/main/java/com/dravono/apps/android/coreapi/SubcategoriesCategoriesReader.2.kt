package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o

// Reads each list item as an object through SubcategoriesCategoryReader.
internal object SubcategoriesCategoriesReader : Function1<o.b, ProductViewQuery.Category> {
    override fun invoke(reader: o.b): ProductViewQuery.Category
        = reader.d(SubcategoriesCategoryReader)
}
