/*
 * Maps an Event selection from a GraphQL response to ExternalEventFragment and back. Reads and
 * writes both go by index into RESPONSE_FIELDS, and FRAGMENT_DEFINITION holds the query text those
 * entries mirror.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.chatapi.type.CustomType

data class ExternalEventFragment(
  val __typename: String = "Event",
  val id: String,
  val displayName: String?,
  val pictureUrl: String?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@ExternalEventFragment.__typename)
    // The cast to CustomTypeField depends on index 1 having been built with forCustomType.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@ExternalEventFragment.id)
    writer.writeString(RESPONSE_FIELDS[2], this@ExternalEventFragment.displayName)
    writer.writeString(RESPONSE_FIELDS[3], this@ExternalEventFragment.pictureUrl)
  }

  companion object {
    /**
     * Order fixes the indexes: 0 __typename, 1 id (custom ID, required), 2 displayName and 3
     * pictureUrl (both optional).
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("displayName", "displayName", null, true, null),
        ResponseField.forString("pictureUrl", "pictureUrl", null, true, null)
    )

    val FRAGMENT_DEFINITION: String = """
        |fragment ExternalEventFragment on Event {
        |  __typename
        |  id
        |  displayName
        |  pictureUrl
        |}
        """.trimMargin()

    /**
     * Only __typename and id are required; a missing one throws NullPointerException at its !!.
     * The two optional strings stay null when absent.
     */
    operator fun invoke(reader: ResponseReader): ExternalEventFragment = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val displayName = readString(RESPONSE_FIELDS[2])
      val pictureUrl = readString(RESPONSE_FIELDS[3])
      ExternalEventFragment(
        __typename = __typename,
        id = id,
        displayName = displayName,
        pictureUrl = pictureUrl
      )
    }

    fun Mapper(): ResponseFieldMapper<ExternalEventFragment> = ResponseFieldMapper { invoke(it) }
  }
}
