/*
 * Function object of arity one that reads a FieldUnion fragment by passing the ResponseReader
 * unchanged to FieldUnion.invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.fragment.FieldUnion
import kotlin.jvm.internal.Lambda

internal object FieldFragmentsFieldUnionReader : Lambda<FieldUnion>(1), Function1<ResponseReader, FieldUnion> {
  override fun invoke(reader: ResponseReader): FieldUnion = FieldUnion.invoke(reader)
}
