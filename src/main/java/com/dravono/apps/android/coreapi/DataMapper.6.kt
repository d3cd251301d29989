package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

class DataMapper : m {
    /**
     * Delegates all field reading to Data.invoke, so this mapper holds no parsing logic.
     */
    override fun map(responseReader: o): ExhibitorsListQuery.Data {
        return ExhibitorsListQuery.Data.invoke(responseReader)
    }
}
