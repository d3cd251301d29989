/*
 * Describes a person's contact details: six optional strings and an optional list of
 * Core_PhoneNumberInput entries. The marshaller writes each defined field in declaration order, so
 * phoneNumbers falls between title and website, and it skips absent ones.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Core_PersonInput(
  val firstName: Input<String> = Input.absent(),
  val lastName: Input<String> = Input.absent(),
  val email: Input<String> = Input.absent(),
  val organizationName: Input<String> = Input.absent(),
  val title: Input<String> = Input.absent(),
  val phoneNumbers: Input<List<Core_PhoneNumberInput>> = Input.absent(),
  val website: Input<String> = Input.absent()
) : InputType {
  /**
   * Every field is optional, so a default-constructed Core_PersonInput() writes an object with no
   * keys.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@Core_PersonInput.firstName.defined) {
      // Strings are passed through untouched. An empty string is written as an empty value, not
      // treated as absent.
      writer.writeString("firstName", this@Core_PersonInput.firstName.value)
    }
    if (this@Core_PersonInput.lastName.defined) {
      writer.writeString("lastName", this@Core_PersonInput.lastName.value)
    }
    if (this@Core_PersonInput.email.defined) {
      // email is sent as a plain string; no format check happens here.
      writer.writeString("email", this@Core_PersonInput.email.value)
    }
    if (this@Core_PersonInput.organizationName.defined) {
      writer.writeString("organizationName", this@Core_PersonInput.organizationName.value)
    }
    if (this@Core_PersonInput.title.defined) {
      writer.writeString("title", this@Core_PersonInput.title.value)
    }
    if (this@Core_PersonInput.phoneNumbers.defined) {
      // Each phone entry is written as a nested object through its own marshaller, which always
      // includes its required type.
      writer.writeList("phoneNumbers", this@Core_PersonInput.phoneNumbers.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      })
    }
    if (this@Core_PersonInput.website.defined) {
      writer.writeString("website", this@Core_PersonInput.website.value)
    }
  }
}
