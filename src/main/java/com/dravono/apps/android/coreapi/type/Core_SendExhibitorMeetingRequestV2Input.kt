/*
 * Requests a meeting with an exhibitor: three required ids (exhibitor, meeting, place) and an
 * optional message.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Core_SendExhibitorMeetingRequestV2Input(
  val exhibitorId: String,
  val meetingId: String,
  val placeId: String,
  val message: Input<String> = Input.absent()
) : InputType {
  /**
   * The three ids are written unconditionally, in this order, each tagged as the ID custom scalar.
   * Every marshalled request therefore carries all three keys.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeCustom("exhibitorId", CustomType.ID, this@Core_SendExhibitorMeetingRequestV2Input.exhibitorId)
    writer.writeCustom("meetingId", CustomType.ID, this@Core_SendExhibitorMeetingRequestV2Input.meetingId)
    writer.writeCustom("placeId", CustomType.ID, this@Core_SendExhibitorMeetingRequestV2Input.placeId)
    // message is the only optional field and is skipped entirely when absent.
    if (this@Core_SendExhibitorMeetingRequestV2Input.message.defined) {
      writer.writeString("message", this@Core_SendExhibitorMeetingRequestV2Input.message.value)
    }
  }
}
