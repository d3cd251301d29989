/*
 * Converts a Core_PayloadError object, which holds a code and a message, to and from the
 * PayloadError data class. invoke reads the three descriptors in RESPONSE_FIELDS order, and
 * marshaller writes them back in that order.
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
data class PayloadError(
  val __typename: String = "Core_PayloadError",
  val code: String,
  val message: String
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@PayloadError.__typename)
    writer.writeString(RESPONSE_FIELDS[1], this@PayloadError.code)
    writer.writeString(RESPONSE_FIELDS[2], this@PayloadError.message)
  }

  companion object {
    /**
     * All three fields are declared non-optional, so the reader never returns a PayloadError with
     * a missing code or message.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forString("message", "message", null, false, null)
        )

    val FRAGMENT_DEFINITION: String = """
        |fragment PayloadError on Core_PayloadError {
        |  __typename
        |  code
        |  message
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): PayloadError = reader.run {
      // Each !! throws NullPointerException when the response omits the field or sets it to null.
      // An object that has a code but no message fails at the message read, not later.
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val code = readString(RESPONSE_FIELDS[1])!!
      val message = readString(RESPONSE_FIELDS[2])!!
      PayloadError(
        __typename = __typename,
        code = code,
        message = message
      )
    }

    /**
     * Mapper exposes invoke as a ResponseFieldMapper for callers that take a mapper object.
     */
    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<PayloadError> = ResponseFieldMapper { invoke(it) }
  }
}
