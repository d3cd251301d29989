/*
 * A singleton function object that turns a ResponseReader into an AsCore_SelectFieldValue, so it
 * can be passed wherever a function type is expected.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads a [FormFragment.AsCore_SelectFieldValue] from a response. */
internal object AsCoreSelectFieldValueReader : Function1<ResponseReader,
    FormFragment.AsCore_SelectFieldValue> {
   public override operator fun invoke(reader: ResponseReader): FormFragment.AsCore_SelectFieldValue {
        // All field reading is left to the constructor that takes the reader.
        return FormFragment.AsCore_SelectFieldValue(reader)
    }
}
