/*
 * Writes a company update input in which every field, name included, is optional and is written
 * only when its Input is defined. Tags are written as a list of strings.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * Unlike Core_CompanyCreateInput, name is an Input here. An instance left at all defaults writes
 * no fields, giving an empty input object.
 */
data class Core_CompanyInput(
  val name: Input<String> = Input.absent(),
  val description: Input<String> = Input.absent(),
  val industry: Input<String> = Input.absent(),
  val logoUrl: Input<String> = Input.absent(),
  val size: Input<String> = Input.absent(),
  val tags: Input<List<String>> = Input.absent(),
  val websiteUrl: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@Core_CompanyInput.name.defined) {
      writer.writeString("name", this@Core_CompanyInput.name.value)
    }
    if (this@Core_CompanyInput.description.defined) {
      writer.writeString("description", this@Core_CompanyInput.description.value)
    }
    if (this@Core_CompanyInput.industry.defined) {
      writer.writeString("industry", this@Core_CompanyInput.industry.value)
    }
    if (this@Core_CompanyInput.logoUrl.defined) {
      writer.writeString("logoUrl", this@Core_CompanyInput.logoUrl.value)
    }
    if (this@Core_CompanyInput.size.defined) {
      writer.writeString("size", this@Core_CompanyInput.size.value)
    }
    // A defined null tags value makes let return null, so writeList gets no ListWriter. A defined
    // list writes each string in order.
    if (this@Core_CompanyInput.tags.defined) {
      writer.writeList("tags", this@Core_CompanyInput.tags.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { value ->
            listItemWriter.writeString(value)
          }
        }
      })
    }
    if (this@Core_CompanyInput.websiteUrl.defined) {
      writer.writeString("websiteUrl", this@Core_CompanyInput.websiteUrl.value)
    }
  }
}
