/*
 * Represents the PeopleListEventView fragment on Core_EventPeopleListView, which selects nothing
 * but __typename. The value therefore only records which concrete type the response object had,
 * read by invoke and written back by marshaller.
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
data class PeopleListEventView(
  val __typename: String = "Core_EventPeopleListView"
) : GraphqlFragment {
  /**
   * Only the type name is written, since it is the single entry in RESPONSE_FIELDS.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@PeopleListEventView.__typename)
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

    val FRAGMENT_DEFINITION: String = """
        |fragment PeopleListEventView on Core_EventPeopleListView {
        |  __typename
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): PeopleListEventView = reader.run {
      // A response object without __typename throws NullPointerException here, because the class
      // has no other field to fall back on.
      val __typename = readString(RESPONSE_FIELDS[0])!!
      PeopleListEventView(
        __typename = __typename
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<PeopleListEventView> = ResponseFieldMapper { invoke(it) }
  }
}
