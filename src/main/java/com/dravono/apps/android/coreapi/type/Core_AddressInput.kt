/*
 * Writes an address input in which only type is required and goes out as its enum rawValue. Each
 * of the six optional strings is written only when its Input is defined; a defined null reaches
 * the writer as null.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Core_AddressInput(
  val type: Core_AddressEnum,
  val street: Input<String> = Input.absent(),
  val city: Input<String> = Input.absent(),
  val zipCode: Input<String> = Input.absent(),
  val state: Input<String> = Input.absent(),
  val country: Input<String> = Input.absent(),
  val place: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("type", this@Core_AddressInput.type.rawValue)
    // For example, with only street and city defined, the output holds type, street and city and
    // no other fields.
    if (this@Core_AddressInput.street.defined) {
      writer.writeString("street", this@Core_AddressInput.street.value)
    }
    if (this@Core_AddressInput.city.defined) {
      writer.writeString("city", this@Core_AddressInput.city.value)
    }
    if (this@Core_AddressInput.zipCode.defined) {
      writer.writeString("zipCode", this@Core_AddressInput.zipCode.value)
    }
    if (this@Core_AddressInput.state.defined) {
      writer.writeString("state", this@Core_AddressInput.state.value)
    }
    if (this@Core_AddressInput.country.defined) {
      writer.writeString("country", this@Core_AddressInput.country.value)
    }
    if (this@Core_AddressInput.place.defined) {
      writer.writeString("place", this@Core_AddressInput.place.value)
    }
  }
}
