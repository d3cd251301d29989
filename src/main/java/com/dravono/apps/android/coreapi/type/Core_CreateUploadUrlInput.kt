/*
 * Writes an upload-URL request: name only when defined, and mimeType always, as the CORE_MIMETYPE
 * custom type.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * mimeType is typed Any, so the compiler places no limit on what is passed. Its form on the wire
 * is left to the CORE_MIMETYPE handling in writeCustom.
 */
data class Core_CreateUploadUrlInput(
  val name: Input<String> = Input.absent(),
  val mimeType: Any
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@Core_CreateUploadUrlInput.name.defined) {
      writer.writeString("name", this@Core_CreateUploadUrlInput.name.value)
    }
    writer.writeCustom("mimeType", CustomType.CORE_MIMETYPE, this@Core_CreateUploadUrlInput.mimeType)
  }
}
