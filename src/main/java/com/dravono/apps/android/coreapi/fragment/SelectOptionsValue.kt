/*
 * Converts one select option between a GraphQL response and a Kotlin object. invoke reads
 * typename, text and value from a ResponseReader, and marshaller writes the same three fields back
 * in the same order. text is the only field allowed to be null.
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
 * text may be null, while value is always present once invoke succeeds.
 */
data class SelectOptionsValue(
  val __typename: String = "Core_SelectOptionsValue",
  val text: String?,
  val value: String
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@SelectOptionsValue.__typename)
    writer.writeString(RESPONSE_FIELDS[1], this@SelectOptionsValue.text)
    writer.writeString(RESPONSE_FIELDS[2], this@SelectOptionsValue.value)
  }

  companion object {
    /**
     * invoke and marshaller use these entries by position. text is flagged optional (true); the
     * other two are required.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("text", "text", null, true, null),
        ResponseField.forString("value", "value", null, false, null)
        )

    val FRAGMENT_DEFINITION: String = """
        |fragment SelectOptionsValue on Core_SelectOptionsValue {
        |  __typename
        |  text
        |  value
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): SelectOptionsValue = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // There is no !! here, so a missing or null text gives a null property instead of an
      // exception. __typename and value throw when absent.
      val text = readString(RESPONSE_FIELDS[1])
      val value = readString(RESPONSE_FIELDS[2])!!
      SelectOptionsValue(
        __typename = __typename,
        text = text,
        value = value
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<SelectOptionsValue> = ResponseFieldMapper { invoke(it) }
  }
}
