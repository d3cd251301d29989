/*
 * Converts the connection selection on Core_ConnectionInterface between Apollo response readers
 * and Kotlin values. invoke reads note, the tag list, the creation time, the nested event and the
 * remaining scalars by index from RESPONSE_FIELDS. It builds each Tag and the Event through their
 * own invoke using child readers. marshaller writes everything back in the same index order
 * through the nested marshallers. At the top level only __typename and isScanned are required,
 * while the nested Tag and Event require all their fields.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.CustomType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * tags can be null both as a whole and per element, so both a missing list and null entries
 * survive reading.
 */
data class Connection(
  val __typename: String = "Core_ConnectionInterface",
  val note: String?,
  val tags: List<Tag?>?,
  val createdAt: String?,
  val event: Event?,
  val vcardUrl: String?,
  val isScanned: Boolean,
  val rating: Double?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@Connection.__typename)
    writer.writeString(RESPONSE_FIELDS[1], this@Connection.note)
    // Each tag element is written as an object; a null element gives a null marshaller and so a
    // null item.
    writer.writeList(RESPONSE_FIELDS[2], this@Connection.tags) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())}
    }
    // createdAt is a CORE_DATETIME custom scalar held as a String, written through writeCustom the
    // same way invoke reads it.
    writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@Connection.createdAt)
    writer.writeObject(RESPONSE_FIELDS[4], this@Connection.event?.marshaller())
    writer.writeString(RESPONSE_FIELDS[5], this@Connection.vcardUrl)
    writer.writeBoolean(RESPONSE_FIELDS[6], this@Connection.isScanned)
    // rating is written as a nullable Double.
    writer.writeDouble(RESPONSE_FIELDS[7], this@Connection.rating)
  }

  companion object {
    /**
     * createdAt carries the format argument ISO8601, which must match createdAt(format: ISO8601)
     * in the definition text.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("note", "note", null, true, null),
        ResponseField.forList("tags", "tags", null, true, null),
        ResponseField.forCustomType("createdAt", "createdAt", mapOf<String, Any>(
            "format" to "ISO8601"), true, CustomType.CORE_DATETIME, null),
        ResponseField.forObject("event", "event", null, true, null),
        ResponseField.forString("vcardUrl", "vcardUrl", null, true, null),
        ResponseField.forBoolean("isScanned", "isScanned", null, false, null),
        ResponseField.forDouble("rating", "rating", null, true, null)
        )

    /**
     * The event selection aliases _id to id, matching the nested Event descriptors.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment Connection on Core_ConnectionInterface {
        |  __typename
        |  note
        |  tags {
        |    __typename
        |    value
        |  }
        |  createdAt(format: ISO8601)
        |  event {
        |    __typename
        |    id: _id
        |    title
        |  }
        |  vcardUrl
        |  isScanned
        |  rating
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): Connection = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val note = readString(RESPONSE_FIELDS[1])
      // Each list item is read as an object through a child reader. A null element gives a null
      // Tag, which List<Tag?> allows, and a missing list stays null.
      val tags = readList<Tag>(RESPONSE_FIELDS[2]) { reader ->
        reader.readObject<Tag> { reader ->
          Tag(reader)
        }
      }
      // No !! here, so a missing createdAt stays null.
      val createdAt = readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
      val event = readObject<Event>(RESPONSE_FIELDS[4]) { reader ->
        Event(reader)
      }
      val vcardUrl = readString(RESPONSE_FIELDS[5])
      // isScanned is the only required top-level field besides __typename; a missing or null value
      // throws NullPointerException.
      val isScanned = readBoolean(RESPONSE_FIELDS[6])!!
      val rating = readDouble(RESPONSE_FIELDS[7])
      Connection(
        __typename = __typename,
        note = note,
        tags = tags,
        createdAt = createdAt,
        event = event,
        vcardUrl = vcardUrl,
        isScanned = isScanned,
        rating = rating
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<Connection> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * A tag requires both __typename and value; invoke throws if either is missing.
   */
  data class Tag(
    val __typename: String = "Core_Tag",
    val value: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Tag.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Tag.value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("value", "value", null, false, null)
          )

      /**
       * The reader passed in is scoped to one list element, not to the connection object.
       */
      operator fun invoke(reader: ResponseReader): Tag = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val value = readString(RESPONSE_FIELDS[1])!!
        Tag(
          __typename = __typename,
          value = value
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Tag> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Minimal event selection: an aliased id and a title, both required.
   */
  data class Event(
    val __typename: String = "Core_Event",
    val id: String,
    val title: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Event.__typename)
      // id is a custom ID scalar, written with the same cast invoke uses to read it.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Event.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Event.title)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "_id", null, false, CustomType.ID, null),
          ResponseField.forString("title", "title", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Event = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // id is read from the response key id, the alias of _id.
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val title = readString(RESPONSE_FIELDS[2])!!
        Event(
          __typename = __typename,
          id = id,
          title = title
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Event> = ResponseFieldMapper { invoke(it) }
    }
  }
}
