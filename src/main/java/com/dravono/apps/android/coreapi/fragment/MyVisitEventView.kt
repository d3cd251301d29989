/*
 * Reads and writes the list of tabs for an event's visit view, where each tab is an enum value
 * carried as a string. invoke passes each string to Core_MyVisitTab.safeValueOf, and marshaller
 * writes each tab's rawValue. Both use the same RESPONSE_FIELDS indices.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_MyVisitTab

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class MyVisitEventView(
  val __typename: String = "Core_EventMyVisitView",
  val tabs: List<Core_MyVisitTab>
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@MyVisitEventView.__typename)
    // Tabs are written as plain strings, not as objects, because the list holds enum values.
    writer.writeList(RESPONSE_FIELDS[1], this@MyVisitEventView.tabs) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeString(value.rawValue)}
    }
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("tabs", "tabs", null, false, null)
        )

    val FRAGMENT_DEFINITION: String = """
        |fragment MyVisitEventView on Core_EventMyVisitView {
        |  __typename
        |  tabs
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): MyVisitEventView = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // Both the list and each mapped entry are forced non-null, so a null tabs list or a null
      // result for any entry throws inside map { it!! }.
      val tabs = readList<Core_MyVisitTab>(RESPONSE_FIELDS[1]) { reader ->
        Core_MyVisitTab.safeValueOf(reader.readString())
      }!!.map { it!! }
      MyVisitEventView(
        __typename = __typename,
        tabs = tabs
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<MyVisitEventView> = ResponseFieldMapper { invoke(it) }
  }
}
