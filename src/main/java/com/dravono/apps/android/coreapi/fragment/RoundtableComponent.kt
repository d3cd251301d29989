/*
 * Maps the RoundtableComponent GraphQL fragment, a flat set of scalar fields, between Apollo
 * response readers and writers and a data class, with invoke and marshaller walking
 * RESPONSE_FIELDS in the same index order.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.CustomType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * availableAt and availableUntil are custom datetime scalars kept as strings. Only audioOnly and
 * moderatedStage are non-null among the data fields.
 */
data class RoundtableComponent(
  val __typename: String = "Core_RoundtableComponent",
  val availableAt: String?,
  val availableUntil: String?,
  val canJoin: Boolean?,
  val audioOnly: Boolean,
  val canModerate: Boolean?,
  val moderatedStage: Boolean,
  val videoBackgroundImageUrl: String?
) : GraphqlFragment {
  /**
   * Indexes 1 and 2 are cast to CustomTypeField because writeCustom requires that type. The casts
   * hold as long as those slots are built with forCustomType.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@RoundtableComponent.__typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@RoundtableComponent.availableAt)
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@RoundtableComponent.availableUntil)
    writer.writeBoolean(RESPONSE_FIELDS[3], this@RoundtableComponent.canJoin)
    writer.writeBoolean(RESPONSE_FIELDS[4], this@RoundtableComponent.audioOnly)
    writer.writeBoolean(RESPONSE_FIELDS[5], this@RoundtableComponent.canModerate)
    writer.writeBoolean(RESPONSE_FIELDS[6], this@RoundtableComponent.moderatedStage)
    writer.writeString(RESPONSE_FIELDS[7], this@RoundtableComponent.videoBackgroundImageUrl)
  }

  companion object {
    /**
     * Unlike RequestInterface.sentAt, the datetime fields here pass no format argument. The
     * optional flag is true for every field except __typename, audioOnly and moderatedStage.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("availableAt", "availableAt", null, true, CustomType.CORE_DATETIME, null),
        ResponseField.forCustomType("availableUntil", "availableUntil", null, true, CustomType.CORE_DATETIME, null),
        ResponseField.forBoolean("canJoin", "canJoin", null, true, null),
        ResponseField.forBoolean("audioOnly", "audioOnly", null, false, null),
        ResponseField.forBoolean("canModerate", "canModerate", null, true, null),
        ResponseField.forBoolean("moderatedStage", "moderatedStage", null, false, null),
        ResponseField.forString("videoBackgroundImageUrl", "videoBackgroundImageUrl", null, true, null)
        )

    val FRAGMENT_DEFINITION: String = """
        |fragment RoundtableComponent on Core_RoundtableComponent {
        |  __typename
        |  availableAt
        |  availableUntil
        |  canJoin
        |  audioOnly
        |  canModerate
        |  moderatedStage
        |  videoBackgroundImageUrl
        |}
        """.trimMargin()

    /**
     * Nullable fields are passed through as read. __typename, audioOnly and moderatedStage use !!,
     * so a null in any of them aborts with a NullPointerException.
     */
    operator fun invoke(reader: ResponseReader): RoundtableComponent = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val availableAt = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
      val availableUntil = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
      val canJoin = readBoolean(RESPONSE_FIELDS[3])
      val audioOnly = readBoolean(RESPONSE_FIELDS[4])!!
      val canModerate = readBoolean(RESPONSE_FIELDS[5])
      val moderatedStage = readBoolean(RESPONSE_FIELDS[6])!!
      val videoBackgroundImageUrl = readString(RESPONSE_FIELDS[7])
      RoundtableComponent(
        __typename = __typename,
        availableAt = availableAt,
        availableUntil = availableUntil,
        canJoin = canJoin,
        audioOnly = audioOnly,
        canModerate = canModerate,
        moderatedStage = moderatedStage,
        videoBackgroundImageUrl = videoBackgroundImageUrl
      )
    }

    /**
     * Returns a new ResponseFieldMapper that delegates to invoke.
     */
    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<RoundtableComponent> = ResponseFieldMapper { invoke(it) }
  }
}
