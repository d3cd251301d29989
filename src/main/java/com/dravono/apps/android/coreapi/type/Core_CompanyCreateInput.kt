/*
 * Writes a company-creation input: name always, the five optional strings only when defined, and
 * tags as a list of strings when defined. Fields are written in the order of the if blocks below.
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
 * name is the only plain field, so the constructor cannot be called without it, and it is written
 * unconditionally.
 */
data class Core_CompanyCreateInput(
  val name: String,
  val description: Input<String> = Input.absent(),
  val industry: Input<String> = Input.absent(),
  val logoUrl: Input<String> = Input.absent(),
  val websiteUrl: Input<String> = Input.absent(),
  val size: Input<String> = Input.absent(),
  val tags: Input<List<String>> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("name", this@Core_CompanyCreateInput.name)
    if (this@Core_CompanyCreateInput.description.defined) {
      writer.writeString("description", this@Core_CompanyCreateInput.description.value)
    }
    if (this@Core_CompanyCreateInput.industry.defined) {
      writer.writeString("industry", this@Core_CompanyCreateInput.industry.value)
    }
    if (this@Core_CompanyCreateInput.logoUrl.defined) {
      writer.writeString("logoUrl", this@Core_CompanyCreateInput.logoUrl.value)
    }
    if (this@Core_CompanyCreateInput.websiteUrl.defined) {
      writer.writeString("websiteUrl", this@Core_CompanyCreateInput.websiteUrl.value)
    }
    if (this@Core_CompanyCreateInput.size.defined) {
      writer.writeString("size", this@Core_CompanyCreateInput.size.value)
    }
    // If tags is defined with a null value, let yields null and writeList gets no ListWriter. A
    // defined list writes each string in order, so listOf("a", "b") writes a two-item list.
    if (this@Core_CompanyCreateInput.tags.defined) {
      writer.writeList("tags", this@Core_CompanyCreateInput.tags.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { value ->
            listItemWriter.writeString(value)
          }
        }
      })
    }
  }
}
