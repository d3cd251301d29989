/*
 * Converts the chatroom view selection, a __typename plus a required list of channel strings,
 * using the same RESPONSE_FIELDS indexes in invoke and marshaller.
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
 * channels holds the strings in the order the response lists them.
 */
data class ChatroomEventView(
  val __typename: String = "Core_EventChatroomView",
  val channels: List<String>
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@ChatroomEventView.__typename)
    // Each element is written through the list item writer. The callback's value parameter is
    // nullable, hence the ?. call.
    writer.writeList(RESPONSE_FIELDS[1], this@ChatroomEventView.channels) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeString(value)}
    }
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("channels", "channels", null, false, null)
        )

    /**
     * GraphQL text of the fragment; its two selections must stay in step with RESPONSE_FIELDS.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment ChatroomEventView on Core_EventChatroomView {
        |  __typename
        |  channels
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): ChatroomEventView = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // Both the list and each element are forced non-null, so a null channels list or a null
      // entry throws NullPointerException. An empty list gives an empty channels value.
      val channels = readList<String>(RESPONSE_FIELDS[1]) { reader ->
        reader.readString()
      }!!.map { it!! }
      ChatroomEventView(
        __typename = __typename,
        channels = channels
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<ChatroomEventView> = ResponseFieldMapper { invoke(it) }
  }
}
