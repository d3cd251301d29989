/*
 * Exposes the reader-taking FormFragment.Value constructor through Apollo's ResponseFieldMapper
 * interface.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/** Reads a [FormFragment.Value] from a response. */
class FormValueMapper : ResponseFieldMapper<FormFragment.Value> {
   override fun map(responseReader: ResponseReader): FormFragment.Value {
        // Each call builds a new Value, and its constructor does the parsing.
        return FormFragment.Value(responseReader)
    }
}
