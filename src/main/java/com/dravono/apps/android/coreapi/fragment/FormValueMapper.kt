package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.apollo.ResponseFieldMapper
import net.pelvevik.androidcolocator.apollo.ResponseReader

/** Reads a [FormFragment.Value] from a response. */
class FormValueMapper : ResponseFieldMapper<FormFragment.Value> {
   override fun map(responseReader: ResponseReader): FormFragment.Value {
        // Each call builds a new Value, and the constructor does all the reading from the reader.
        return FormFragment.Value(responseReader)
    }
}
