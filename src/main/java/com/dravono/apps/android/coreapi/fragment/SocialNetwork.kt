/*
 * Converts a social network profile entry between a GraphQL response and Kotlin. invoke reads the
 * typename, an optional profile string and an optional type enum. marshaller writes them back in
 * that order, turning the enum into its rawValue string.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_SocialNetworkEnum

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * Only __typename is required; profile and type may be null.
 */
data class SocialNetwork(
  val __typename: String = "Core_SocialNetwork",
  val profile: String?,
  val type: Core_SocialNetworkEnum?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@SocialNetwork.__typename)
    writer.writeString(RESPONSE_FIELDS[1], this@SocialNetwork.profile)
    writer.writeString(RESPONSE_FIELDS[2], this@SocialNetwork.type?.rawValue)
  }

  companion object {
    /**
     * invoke and marshaller share this order: 0 typename, 1 profile, 2 type. profile and type are
     * flagged optional.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("profile", "profile", null, true, null),
        ResponseField.forEnum("type", "type", null, true, null)
        )

    val FRAGMENT_DEFINITION: String = """
        |fragment SocialNetwork on Core_SocialNetwork {
        |  __typename
        |  profile
        |  type
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): SocialNetwork = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val profile = readString(RESPONSE_FIELDS[1])
      // A null type string skips safeValueOf and leaves type null. A non-null string is converted
      // by safeValueOf, and marshaller writes rawValue back, closing the round trip.
      val type = readString(RESPONSE_FIELDS[2])?.let {
        Core_SocialNetworkEnum.safeValueOf(it)
      }
      SocialNetwork(
        __typename = __typename,
        profile = profile,
        type = type
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<SocialNetwork> = ResponseFieldMapper { invoke(it) }
  }
}
