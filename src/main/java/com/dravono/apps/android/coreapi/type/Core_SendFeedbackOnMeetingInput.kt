/*
 * Sends feedback on a meeting: a required meeting id and attended flag, plus an optional rating.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Core_SendFeedbackOnMeetingInput(
  val meetingId: String,
  val attended: Boolean,
  val rating: Input<Double> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeCustom("meetingId", CustomType.ID, this@Core_SendFeedbackOnMeetingInput.meetingId)
    // attended is a non-null Boolean, so false is written explicitly rather than omitted.
    writer.writeBoolean("attended", this@Core_SendFeedbackOnMeetingInput.attended)
    if (this@Core_SendFeedbackOnMeetingInput.rating.defined) {
      // rating is a Double and is not range-checked here. A value of 4.5 is written as given, and
      // an absent rating writes no key.
      writer.writeDouble("rating", this@Core_SendFeedbackOnMeetingInput.rating.value)
    }
  }
}
