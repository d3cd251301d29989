/*
 * Reads and writes the BadgeEventView fragment on Core_EventBadgeView: a nullable badge URL and a
 * required badge type enum, read and written in RESPONSE_FIELDS order.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_BadgeTypeEnum

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class BadgeEventView(
  val __typename: String = "Core_EventBadgeView",
  val badgeUrl: String?,
  val badgeType: Core_BadgeTypeEnum
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@BadgeEventView.__typename)
    writer.writeString(RESPONSE_FIELDS[1], this@BadgeEventView.badgeUrl)
    // The required enum goes out as its rawValue string, the form that invoke converts back.
    writer.writeString(RESPONSE_FIELDS[2], this@BadgeEventView.badgeType.rawValue)
  }

  companion object {
    /**
     * badgeUrl passes true for nullable and badgeType passes false, matching String? and the
     * non-null enum property.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("badgeUrl", "badgeUrl", null, true, null),
        ResponseField.forEnum("badgeType", "badgeType", null, false, null)
        )

    val FRAGMENT_DEFINITION: String = """
        |fragment BadgeEventView on Core_EventBadgeView {
        |  __typename
        |  badgeUrl
        |  badgeType
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): BadgeEventView = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val badgeUrl = readString(RESPONSE_FIELDS[1])
      // badgeType is required, so a missing value throws at !! before safeValueOf is reached. A
      // present but unrecognised name is left to Core_BadgeTypeEnum.safeValueOf to map.
      val badgeType = Core_BadgeTypeEnum.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
      BadgeEventView(
        __typename = __typename,
        badgeUrl = badgeUrl,
        badgeType = badgeType
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<BadgeEventView> = ResponseFieldMapper { invoke(it) }
  }
}
