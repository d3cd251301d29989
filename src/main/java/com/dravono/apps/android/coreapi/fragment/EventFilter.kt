/*
 * Converts the EventFilter fragment on Core_EventFilter between Apollo response readers and
 * writers and data classes. An EventFilter holds a list of Value entries, and each Value may hold
 * a list of Path entries. In every class, the companion invoke reads fields in RESPONSE_FIELDS
 * order and marshaller writes them back at the same indexes, both following FRAGMENT_DEFINITION.
 * Required fields are forced with !!, so a null in any of them stops parsing with a
 * NullPointerException.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_EventFilterDisplay
import com.dravono.apps.android.coreapi.type.CustomType

/**
 * Silences warnings for shadowed reader and value lambda names, unused lambda parameters and
 * double-underscore property names.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class EventFilter(
  val __typename: String = "Core_EventFilter",
  val id: String,
  val name: String,
  val displayName: String?,
  val display: Core_EventFilterDisplay,
  val values: List<Value>
) : GraphqlFragment {
  /**
   * Writes in RESPONSE_FIELDS order, sending display as its rawValue string and values as a list
   * whose entries each use Value.marshaller.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@EventFilter.__typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@EventFilter.id)
    writer.writeString(RESPONSE_FIELDS[2], this@EventFilter.name)
    writer.writeString(RESPONSE_FIELDS[3], this@EventFilter.displayName)
    writer.writeString(RESPONSE_FIELDS[4], this@EventFilter.display.rawValue)
    writer.writeList(RESPONSE_FIELDS[5], this@EventFilter.values) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())}
    }
  }

  companion object {
    /**
     * Here id reads server field id under the same name, while Value below aliases _id to id. The
     * optional flag, the fourth argument, is true only for displayName.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("displayName", "displayName", null, true, null),
        ResponseField.forEnum("display", "display", null, false, null),
        ResponseField.forList("values", "values", null, false, null)
        )

    /**
     * Query text whose values selection must stay in step with the RESPONSE_FIELDS of Value and
     * Path; trimMargin removes indentation up to each bar.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment EventFilter on Core_EventFilter {
        |  __typename
        |  id
        |  name
        |  displayName
        |  display
        |  values {
        |    __typename
        |    id: _id
        |    value
        |    name
        |    color
        |    path {
        |      __typename
        |      value
        |      text
        |    }
        |  }
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): EventFilter = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val name = readString(RESPONSE_FIELDS[2])!!
      val displayName = readString(RESPONSE_FIELDS[3])
      // display arrives as a required raw string and is converted with safeValueOf.
      val display = Core_EventFilterDisplay.safeValueOf(readString(RESPONSE_FIELDS[4])!!)
      // The values list and each of its entries are required. A null list or a null element
      // throws, while an empty list is kept.
      val values = readList<Value>(RESPONSE_FIELDS[5]) { reader ->
        reader.readObject<Value> { reader ->
          Value(reader)
        }
      }!!.map { it!! }
      EventFilter(
        __typename = __typename,
        id = id,
        name = name,
        displayName = displayName,
        display = display,
        values = values
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<EventFilter> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * One filter value, where only id and value are required and path may be absent altogether.
   */
  data class Value(
    val __typename: String = "Core_EventFilterValue",
    val id: String,
    val value: String,
    val name: String?,
    val color: String?,
    val path: List<Path>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Value.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Value.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Value.value)
      writer.writeString(RESPONSE_FIELDS[3], this@Value.name)
      writer.writeString(RESPONSE_FIELDS[4], this@Value.color)
      // A null path is still passed to writeList, and the forEach only runs when a list is
      // present.
      writer.writeList(RESPONSE_FIELDS[5], this@Value.path) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())}
      }
    }

    companion object {
      /**
       * id reads response key id from server field _id, matching id: _id in FRAGMENT_DEFINITION;
       * name, color and path are optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "_id", null, false, CustomType.ID, null),
          ResponseField.forString("value", "value", null, false, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("color", "color", null, true, null),
          ResponseField.forList("path", "path", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Value = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val value = readString(RESPONSE_FIELDS[2])!!
        val name = readString(RESPONSE_FIELDS[3])
        val color = readString(RESPONSE_FIELDS[4])
        // The ?. lets a missing path stay null, but map { it!! } still rejects null entries. A
        // null list gives null, [] gives an empty list, and [{...}, null] throws.
        val path = readList<Path>(RESPONSE_FIELDS[5]) { reader ->
          reader.readObject<Path> { reader ->
            Path(reader)
          }
        }?.map { it!! }
        Value(
          __typename = __typename,
          id = id,
          value = value,
          name = name,
          color = color,
          path = path
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Value> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One step of a value's path, where value is required and text is optional.
   */
  data class Path(
    val __typename: String = "Core_EventFilterPath",
    val value: String,
    val text: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Path.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Path.value)
      writer.writeString(RESPONSE_FIELDS[2], this@Path.text)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("value", "value", null, false, null),
          ResponseField.forString("text", "text", null, true, null)
          )

      /**
       * Reads __typename, value and text in array order, and a null value throws.
       */
      operator fun invoke(reader: ResponseReader): Path = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val value = readString(RESPONSE_FIELDS[1])!!
        val text = readString(RESPONSE_FIELDS[2])
        Path(
          __typename = __typename,
          value = value,
          text = text
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Path> = ResponseFieldMapper { invoke(it) }
    }
  }
}
