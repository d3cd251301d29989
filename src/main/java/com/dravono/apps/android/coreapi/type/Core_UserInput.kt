/*
 * Describes a user with twenty optional fields: profile strings, a company id, address, phone and
 * string lists, a nested preferences object, and language and presence enums. Its marshaller
 * visits every field in declaration order and writes only those whose Input is defined, so callers
 * send just the fields they set. Absent fields are left out, while a defined field holding null is
 * sent as an explicit null.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Core_UserInput(
  val firstName: Input<String> = Input.absent(),
  val lastName: Input<String> = Input.absent(),
  val email: Input<String> = Input.absent(),
  val jobTitle: Input<String> = Input.absent(),
  val secondJobTitle: Input<String> = Input.absent(),
  val photoUrl: Input<String> = Input.absent(),
  val companyId: Input<String> = Input.absent(),
  val organization: Input<String> = Input.absent(),
  val websiteUrl: Input<String> = Input.absent(),
  val addresses: Input<List<Core_AddressInput>> = Input.absent(),
  val phoneNumbers: Input<List<Core_PhoneNumberInput>> = Input.absent(),
  val socialNetworks: Input<List<String>> = Input.absent(),
  val biography: Input<String> = Input.absent(),
  val tags: Input<List<String>> = Input.absent(),
  val lookingForTags: Input<List<String>> = Input.absent(),
  val labels: Input<List<String>> = Input.absent(),
  val preferences: Input<Core_UserPreferencesInput> = Input.absent(),
  val language: Input<Core_LanguageEnum> = Input.absent(),
  val timezone: Input<String> = Input.absent(),
  val presenceStatus: Input<Core_UserPresenceStatusEnum> = Input.absent()
) : InputType {
  /**
   * InputFieldMarshaller.invoke defers the lambda until the library marshals. For example,
   * Core_UserInput(jobTitle = Input.optional("Chef")) writes only the jobTitle key.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@Core_UserInput.firstName.defined) {
      // Plain profile strings are passed through as given. An empty string is written, not
      // skipped.
      writer.writeString("firstName", this@Core_UserInput.firstName.value)
    }
    if (this@Core_UserInput.lastName.defined) {
      writer.writeString("lastName", this@Core_UserInput.lastName.value)
    }
    if (this@Core_UserInput.email.defined) {
      writer.writeString("email", this@Core_UserInput.email.value)
    }
    if (this@Core_UserInput.jobTitle.defined) {
      writer.writeString("jobTitle", this@Core_UserInput.jobTitle.value)
    }
    if (this@Core_UserInput.secondJobTitle.defined) {
      writer.writeString("secondJobTitle", this@Core_UserInput.secondJobTitle.value)
    }
    if (this@Core_UserInput.photoUrl.defined) {
      writer.writeString("photoUrl", this@Core_UserInput.photoUrl.value)
    }
    if (this@Core_UserInput.companyId.defined) {
      // companyId is the only scalar field tagged as the ID custom type; the other single-value
      // string fields are written as plain strings.
      writer.writeCustom("companyId", CustomType.ID, this@Core_UserInput.companyId.value)
    }
    if (this@Core_UserInput.organization.defined) {
      writer.writeString("organization", this@Core_UserInput.organization.value)
    }
    if (this@Core_UserInput.websiteUrl.defined) {
      writer.writeString("websiteUrl", this@Core_UserInput.websiteUrl.value)
    }
    if (this@Core_UserInput.addresses.defined) {
      // Each address is a Core_AddressInput, written as a nested object through its own
      // marshaller, in list order.
      writer.writeList("addresses", this@Core_UserInput.addresses.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      })
    }
    if (this@Core_UserInput.phoneNumbers.defined) {
      // Phone numbers reuse Core_PhoneNumberInput, so each item always includes its type key.
      writer.writeList("phoneNumbers", this@Core_UserInput.phoneNumbers.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      })
    }
    if (this@Core_UserInput.socialNetworks.defined) {
      // socialNetworks, tags, lookingForTags and labels are lists of plain strings, each writing
      // one item per element. A null list becomes a null ListWriter via ?.let, and an empty list
      // writes no items.
      writer.writeList("socialNetworks", this@Core_UserInput.socialNetworks.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { value ->
            listItemWriter.writeString(value)
          }
        }
      })
    }
    if (this@Core_UserInput.biography.defined) {
      // biography is written as a plain string, with no length check here.
      writer.writeString("biography", this@Core_UserInput.biography.value)
    }
    if (this@Core_UserInput.tags.defined) {
      writer.writeList("tags", this@Core_UserInput.tags.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { value ->
            listItemWriter.writeString(value)
          }
        }
      })
    }
    if (this@Core_UserInput.lookingForTags.defined) {
      writer.writeList("lookingForTags", this@Core_UserInput.lookingForTags.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { value ->
            listItemWriter.writeString(value)
          }
        }
      })
    }
    if (this@Core_UserInput.labels.defined) {
      writer.writeList("labels", this@Core_UserInput.labels.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { value ->
            listItemWriter.writeString(value)
          }
        }
      })
    }
    if (this@Core_UserInput.preferences.defined) {
      // preferences is a single nested object. A defined null gives writeObject a null marshaller
      // instead of calling marshaller().
      writer.writeObject("preferences", this@Core_UserInput.preferences.value?.marshaller())
    }
    if (this@Core_UserInput.language.defined) {
      // language and presenceStatus are enums written by rawValue. ?.rawValue keeps a defined null
      // from throwing.
      writer.writeString("language", this@Core_UserInput.language.value?.rawValue)
    }
    if (this@Core_UserInput.timezone.defined) {
      // timezone is a plain string, not a custom scalar, so its format is not checked here.
      writer.writeString("timezone", this@Core_UserInput.timezone.value)
    }
    if (this@Core_UserInput.presenceStatus.defined) {
      writer.writeString("presenceStatus", this@Core_UserInput.presenceStatus.value?.rawValue)
    }
  }
}
