/*
 * Holds five required Boolean flags and an optional presence status for a user, read from an
 * Apollo response and written back to one. invoke reads each field by its index in
 * RESPONSE_FIELDS, and marshaller writes the same indices in the same order. An added field
 * therefore needs an entry in the array, plus a read and a write at the same index.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_UserPresenceStatusEnum

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class UserInfo(
  val __typename: String = "Core_UserInfo",
  val hasReceivedRequest: Boolean,
  val hasSentRequest: Boolean,
  val isConnected: Boolean,
  val isSelf: Boolean,
  val isUser: Boolean,
  val presenceStatus: Core_UserPresenceStatusEnum?
) : GraphqlFragment {
  /**
   * Writes in index order 0 to 6, matching the order invoke reads.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@UserInfo.__typename)
    writer.writeBoolean(RESPONSE_FIELDS[1], this@UserInfo.hasReceivedRequest)
    writer.writeBoolean(RESPONSE_FIELDS[2], this@UserInfo.hasSentRequest)
    writer.writeBoolean(RESPONSE_FIELDS[3], this@UserInfo.isConnected)
    writer.writeBoolean(RESPONSE_FIELDS[4], this@UserInfo.isSelf)
    writer.writeBoolean(RESPONSE_FIELDS[5], this@UserInfo.isUser)
    // The enum is written as its rawValue string, and a null status writes null.
    writer.writeString(RESPONSE_FIELDS[6], this@UserInfo.presenceStatus?.rawValue)
  }

  companion object {
    /**
     * The five Boolean entries are non-nullable and presenceStatus is the only nullable one, which
     * decides where invoke uses !!.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("hasReceivedRequest", "hasReceivedRequest", null, false, null),
        ResponseField.forBoolean("hasSentRequest", "hasSentRequest", null, false, null),
        ResponseField.forBoolean("isConnected", "isConnected", null, false, null),
        ResponseField.forBoolean("isSelf", "isSelf", null, false, null),
        ResponseField.forBoolean("isUser", "isUser", null, false, null),
        ResponseField.forEnum("presenceStatus", "presenceStatus", null, true, null)
        )

    /**
     * Selects exactly the fields in RESPONSE_FIELDS, in the same order, with no fragment spreads.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment UserInfo on Core_UserInfo {
        |  __typename
        |  hasReceivedRequest
        |  hasSentRequest
        |  isConnected
        |  isSelf
        |  isUser
        |  presenceStatus
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): UserInfo = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // readBoolean returns a nullable Boolean, and !! turns a missing flag into a
      // NullPointerException rather than defaulting to false.
      val hasReceivedRequest = readBoolean(RESPONSE_FIELDS[1])!!
      val hasSentRequest = readBoolean(RESPONSE_FIELDS[2])!!
      val isConnected = readBoolean(RESPONSE_FIELDS[3])!!
      val isSelf = readBoolean(RESPONSE_FIELDS[4])!!
      val isUser = readBoolean(RESPONSE_FIELDS[5])!!
      // A null status string skips safeValueOf and leaves presenceStatus null; a non-null one is
      // converted by safeValueOf.
      val presenceStatus = readString(RESPONSE_FIELDS[6])?.let {
        Core_UserPresenceStatusEnum.safeValueOf(it)
      }
      UserInfo(
        __typename = __typename,
        hasReceivedRequest = hasReceivedRequest,
        hasSentRequest = hasSentRequest,
        isConnected = isConnected,
        isSelf = isSelf,
        isUser = isUser,
        presenceStatus = presenceStatus
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<UserInfo> = ResponseFieldMapper { invoke(it) }
  }
}
