/*
 * Carries a partial update of a user's privacy and notification preferences as a GraphQL input
 * object for Apollo. Each of the ten flags starts absent, and the marshaller writes only the ones
 * marked defined, in declaration order, so a caller sets just the flags it wants to change. For
 * example, Core_UserPreferencesInput(hideEmail = Input.optional(true)) is written as the single
 * field hideEmail: true, and the other nine are left out of the request.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Core_UserPreferencesInput(
  val hideEmail: Input<Boolean> = Input.absent(),
  val hidePhoneNumbers: Input<Boolean> = Input.absent(),
  val hideAddress: Input<Boolean> = Input.absent(),
  val hideSocialNetworks: Input<Boolean> = Input.absent(),
  val hideCompany: Input<Boolean> = Input.absent(),
  val allowConnectionRequests: Input<Boolean> = Input.absent(),
  val allowMeetingRequests: Input<Boolean> = Input.absent(),
  val allowMessages: Input<Boolean> = Input.absent(),
  val receiveEmailNotifications: Input<Boolean> = Input.absent(),
  val hidePresenceStatus: Input<Boolean> = Input.absent()
) : InputType {
  /**
   * Each check looks only at defined, never at the value. A flag that is defined with a null value
   * is still written, as an explicit null, while an absent flag produces no field at all.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@Core_UserPreferencesInput.hideEmail.defined) {
      // The strings written here are the field names the server receives. Renaming a Kotlin
      // property does not change them, and editing one of these strings changes the request.
      writer.writeBoolean("hideEmail", this@Core_UserPreferencesInput.hideEmail.value)
    }
    if (this@Core_UserPreferencesInput.hidePhoneNumbers.defined) {
      writer.writeBoolean("hidePhoneNumbers", this@Core_UserPreferencesInput.hidePhoneNumbers.value)
    }
    if (this@Core_UserPreferencesInput.hideAddress.defined) {
      writer.writeBoolean("hideAddress", this@Core_UserPreferencesInput.hideAddress.value)
    }
    if (this@Core_UserPreferencesInput.hideSocialNetworks.defined) {
      writer.writeBoolean("hideSocialNetworks", this@Core_UserPreferencesInput.hideSocialNetworks.value)
    }
    if (this@Core_UserPreferencesInput.hideCompany.defined) {
      writer.writeBoolean("hideCompany", this@Core_UserPreferencesInput.hideCompany.value)
    }
    if (this@Core_UserPreferencesInput.allowConnectionRequests.defined) {
      writer.writeBoolean("allowConnectionRequests", this@Core_UserPreferencesInput.allowConnectionRequests.value)
    }
    if (this@Core_UserPreferencesInput.allowMeetingRequests.defined) {
      writer.writeBoolean("allowMeetingRequests", this@Core_UserPreferencesInput.allowMeetingRequests.value)
    }
    if (this@Core_UserPreferencesInput.allowMessages.defined) {
      writer.writeBoolean("allowMessages", this@Core_UserPreferencesInput.allowMessages.value)
    }
    if (this@Core_UserPreferencesInput.receiveEmailNotifications.defined) {
      writer.writeBoolean("receiveEmailNotifications", this@Core_UserPreferencesInput.receiveEmailNotifications.value)
    }
    if (this@Core_UserPreferencesInput.hidePresenceStatus.defined) {
      writer.writeBoolean("hidePresenceStatus", this@Core_UserPreferencesInput.hidePresenceStatus.value)
    }
  }
}
