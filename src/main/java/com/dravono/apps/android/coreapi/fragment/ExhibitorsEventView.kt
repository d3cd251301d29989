/*
 * Reads and writes the ExhibitorsEventView fragment on Core_EventExhibitorListView, whose only
 * selected field is __typename, so invoke and marshaller each handle the single RESPONSE_FIELDS
 * entry and Mapper wraps invoke for callers that need a ResponseFieldMapper.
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
data class ExhibitorsEventView(
  val __typename: String = "Core_EventExhibitorListView"
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@ExhibitorsEventView.__typename)
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

    val FRAGMENT_DEFINITION: String = """
        |fragment ExhibitorsEventView on Core_EventExhibitorListView {
        |  __typename
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): ExhibitorsEventView = reader.run {
      // A null __typename throws NullPointerException, so a response without it cannot produce an
      // instance.
      val __typename = readString(RESPONSE_FIELDS[0])!!
      ExhibitorsEventView(
        __typename = __typename
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<ExhibitorsEventView> = ResponseFieldMapper { invoke(it) }
  }
}
