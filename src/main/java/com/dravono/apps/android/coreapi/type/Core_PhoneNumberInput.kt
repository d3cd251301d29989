/*
 * Describes a phone number: a required type enum plus optional country code and number strings.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Core_PhoneNumberInput(
  val type: Core_PhoneNumberEnum,
  val countryCode: Input<String> = Input.absent(),
  val number: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("type", this@Core_PhoneNumberInput.type.rawValue)
    if (this@Core_PhoneNumberInput.countryCode.defined) {
      // countryCode and number are separate plain strings, and nothing here joins or validates
      // them.
      writer.writeString("countryCode", this@Core_PhoneNumberInput.countryCode.value)
    }
    if (this@Core_PhoneNumberInput.number.defined) {
      writer.writeString("number", this@Core_PhoneNumberInput.number.value)
    }
  }
}
