/*
 * Maps the File GraphQL object between a response and this data class. invoke reads five fields
 * from a ResponseReader through the positions in RESPONSE_FIELDS, Mapper wraps invoke as a
 * ResponseFieldMapper, and marshaller writes the same positions back. MessageFragment reads this
 * fragment inside its File1 wrapper, so changes here reach message parsing.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.chatapi.type.CustomType

data class FileFragment(
  val __typename: String = "File",
  val id: String,
  val name: String,
  val contentType: String,
  val downloadUrl: String?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@FileFragment.__typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@FileFragment.id)
    writer.writeString(RESPONSE_FIELDS[2], this@FileFragment.name)
    writer.writeString(RESPONSE_FIELDS[3], this@FileFragment.contentType)
    writer.writeString(RESPONSE_FIELDS[4], this@FileFragment.downloadUrl)
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.OBJECTID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("contentType", "contentType", null, false, null),
        ResponseField.forString("downloadUrl", "downloadUrl", null, true, null)
    )

    val FRAGMENT_DEFINITION: String = """
        |fragment FileFragment on File {
        |  __typename
        |  id
        |  name
        |  contentType
        |  downloadUrl
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): FileFragment = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      // name and contentType are required like __typename and id, so a null for either throws
      // NullPointerException; only downloadUrl may be null.
      val name = readString(RESPONSE_FIELDS[2])!!
      val contentType = readString(RESPONSE_FIELDS[3])!!
      val downloadUrl = readString(RESPONSE_FIELDS[4])
      FileFragment(
        __typename = __typename,
        id = id,
        name = name,
        contentType = contentType,
        downloadUrl = downloadUrl
      )
    }

    fun Mapper(): ResponseFieldMapper<FileFragment> = ResponseFieldMapper { invoke(it) }
  }
}
