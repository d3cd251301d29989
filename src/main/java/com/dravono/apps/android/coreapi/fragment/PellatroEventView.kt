/*
 * Maps the PellatroEventView fragment on Core_EventPellatroView between a ResponseReader and the
 * data class, and back through marshaller. The fragment carries only the type name and a required
 * venueId.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * The __typename default applies only when the value is built in code. invoke always passes the
 * type name it read from the response.
 */
data class PellatroEventView(
  val __typename: String = "Core_EventPellatroView",
  val venueId: String
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@PellatroEventView.__typename)
    writer.writeString(RESPONSE_FIELDS[1], this@PellatroEventView.venueId)
  }

  companion object {
    /**
     * venueId is declared non-optional, and invoke enforces this with !!.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("venueId", "venueId", null, false, null)
        )

    val FRAGMENT_DEFINITION: String = """
        |fragment PellatroEventView on Core_EventPellatroView {
        |  __typename
        |  venueId
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): PellatroEventView = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // An object without venueId throws NullPointerException here instead of yielding an empty
      // id.
      val venueId = readString(RESPONSE_FIELDS[1])!!
      PellatroEventView(
        __typename = __typename,
        venueId = venueId
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<PellatroEventView> = ResponseFieldMapper { invoke(it) }
  }
}
