/*
 * Converts an exhibitor selection between Apollo response readers and Kotlin objects, and writes
 * it back out through marshallers. The companion's invoke reads each field from RESPONSE_FIELDS by
 * index, builds the nested Event and GroupBy values through their own invoke, and returns a
 * BasicExhibitorInfo. marshaller walks the same indexes in the same order to write the object
 * back. Event keeps no fields of its own beyond __typename; it hands the same reader to Fragments,
 * which reads the spread EventBasicInfo fragment. RESPONSE_FIELDS, FRAGMENT_DEFINITION and each
 * invoke/marshaller pair rely on each other's field order and names, so they must be changed
 * together.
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
 * id, name and event are non-null, so reading fails if the response lacks them, while the other
 * fields accept null. The __typename default only matters when an instance is built directly,
 * because invoke always passes the value read from the response.
 */
data class BasicExhibitorInfo(
  val __typename: String = "Core_Exhibitor",
  val id: String,
  val name: String,
  val description: String?,
  val logoUrl: String?,
  val booth: String?,
  val type: String?,
  val event: Event,
  val isBookmarked: Boolean?,
  val groupBy: GroupBy?
) : GraphqlFragment {
  /**
   * Writes the fields in RESPONSE_FIELDS order. Index i here must name the same field as index i
   * in invoke, or a value would be written under the wrong key.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@BasicExhibitorInfo.__typename)
    // id is a custom ID scalar, so it goes through writeCustom with the cast to CustomTypeField,
    // the same way invoke reads it.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@BasicExhibitorInfo.id)
    writer.writeString(RESPONSE_FIELDS[2], this@BasicExhibitorInfo.name)
    writer.writeString(RESPONSE_FIELDS[3], this@BasicExhibitorInfo.description)
    writer.writeString(RESPONSE_FIELDS[4], this@BasicExhibitorInfo.logoUrl)
    writer.writeString(RESPONSE_FIELDS[5], this@BasicExhibitorInfo.booth)
    writer.writeString(RESPONSE_FIELDS[6], this@BasicExhibitorInfo.type)
    // event is required, so its marshaller is called directly and the nested object is written
    // under the event key.
    writer.writeObject(RESPONSE_FIELDS[7], this@BasicExhibitorInfo.event.marshaller())
    writer.writeBoolean(RESPONSE_FIELDS[8], this@BasicExhibitorInfo.isBookmarked)
    // When groupBy is null, no marshaller is produced and writeObject receives null for the field.
    writer.writeObject(RESPONSE_FIELDS[9], this@BasicExhibitorInfo.groupBy?.marshaller())
  }

  companion object {
    /**
     * Field descriptors in read and write order. The first string is the response key and the
     * second is the schema field, so id is looked up under the key id, which the definition
     * aliases from _id. The boolean marks a field optional.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "_id", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forString("logoUrl", "logoUrl", null, true, null),
        ResponseField.forString("booth", "booth", null, true, null),
        ResponseField.forString("type", "type", null, true, null),
        ResponseField.forObject("event", "event", null, false, null),
        ResponseField.forBoolean("isBookmarked", "isBookmarked", null, true, null),
        ResponseField.forObject("groupBy", "groupBy", null, true, null)
        )

    /**
     * GraphQL text of the fragment, with the margin stripped by trimMargin. Its selections and
     * aliases must match RESPONSE_FIELDS, or the reader looks for keys the response does not
     * contain.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment BasicExhibitorInfo on Core_Exhibitor {
        |  __typename
        |  id: _id
        |  name
        |  description
        |  logoUrl
        |  booth
        |  type
        |  event {
        |    __typename
        |    ...EventBasicInfo
        |  }
        |  isBookmarked
        |  groupBy {
        |    __typename
        |    name
        |  }
        |}
        """.trimMargin()

    /**
     * Builds an instance from one response object. Non-null fields are forced with !!, so a
     * missing __typename, id, name or event throws NullPointerException instead of yielding a
     * partial object. Optional fields pass null through.
     */
    operator fun invoke(reader: ResponseReader): BasicExhibitorInfo = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val name = readString(RESPONSE_FIELDS[2])!!
      val description = readString(RESPONSE_FIELDS[3])
      val logoUrl = readString(RESPONSE_FIELDS[4])
      val booth = readString(RESPONSE_FIELDS[5])
      val type = readString(RESPONSE_FIELDS[6])
      // The lambda receives a reader scoped to the nested event object and passes it to Event's
      // invoke.
      val event = readObject<Event>(RESPONSE_FIELDS[7]) { reader ->
        Event(reader)
      }!!
      val isBookmarked = readBoolean(RESPONSE_FIELDS[8])
      // There is no !! here, so a null groupBy in the response stays null.
      val groupBy = readObject<GroupBy>(RESPONSE_FIELDS[9]) { reader ->
        GroupBy(reader)
      }
      BasicExhibitorInfo(
        __typename = __typename,
        id = id,
        name = name,
        description = description,
        logoUrl = logoUrl,
        booth = booth,
        type = type,
        event = event,
        isBookmarked = isBookmarked,
        groupBy = groupBy
      )
    }

    /**
     * Wraps invoke as the mapper type Apollo's parsing expects. Each call returns a new, stateless
     * mapper.
     */
    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<BasicExhibitorInfo> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Nested event selection. Apart from __typename, its data comes entirely from the EventBasicInfo
   * fragment held in fragments.
   */
  data class Event(
    val __typename: String = "Core_Event",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then lets the fragment marshaller write its fields into the same writer,
     * so they land in the event object itself rather than under a nested key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Event.__typename)
      this@Event.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Reads __typename first, then passes the same reader, not a child reader, to Fragments. A
       * spread fragment's fields sit beside __typename in the event object.
       */
      operator fun invoke(reader: ResponseReader): Event = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Event(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Event> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Holds the fragments spread into the event selection; the only one is EventBasicInfo, which
     * is required.
     */
    data class Fragments(
      val eventBasicInfo: EventBasicInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.eventBasicInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The fragment is read with no type condition, and the !! makes a null result throw.
          val eventBasicInfo = readFragment<EventBasicInfo>(RESPONSE_FIELDS[0]) { reader ->
            EventBasicInfo(reader)
          }!!
          Fragments(
            eventBasicInfo = eventBasicInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Nested groupBy selection with a single nullable name.
   */
  data class GroupBy(
    val __typename: String = "Core_GroupBy",
    val name: String?
  ) {
    /**
     * Writes the name as given, so a null name is written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@GroupBy.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@GroupBy.name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null)
          )

      /**
       * Only __typename is forced non-null; a null name is kept.
       */
      operator fun invoke(reader: ResponseReader): GroupBy = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])
        GroupBy(
          __typename = __typename,
          name = name
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<GroupBy> = ResponseFieldMapper { invoke(it) }
    }
  }
}
