/*
 * Reads and writes the Aggregation fragment, whose value field is polymorphic. invoke reads
 * aggregationId and size, then reads value as a nested object through Value. Value records the
 * concrete __typename and tries two type-conditioned views, one for date values and one for text
 * values. marshaller walks the same tree back out, with each class writing its own fields through
 * the writer it is given. Both views implement ValueCore_AggregationValue, so either can be
 * written through that interface alone.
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
data class Aggregation(
  val __typename: String = "Core_Aggregation",
  val aggregationId: String,
  val size: Int,
  val value: Value
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@Aggregation.__typename)
    writer.writeString(RESPONSE_FIELDS[1], this@Aggregation.aggregationId)
    writer.writeInt(RESPONSE_FIELDS[2], this@Aggregation.size)
    // value is written as a nested object, unlike the inline views inside Value, because it is a
    // separate field of the response.
    writer.writeObject(RESPONSE_FIELDS[3], this@Aggregation.value.marshaller())
  }

  companion object {
    /**
     * Index 3 is an object field, so invoke reads it with readObject and a nested reader scoped to
     * the value object.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("aggregationId", "aggregationId", null, false, null),
        ResponseField.forInt("size", "size", null, false, null),
        ResponseField.forObject("value", "value", null, false, null)
        )

    /**
     * The inline fragments select date only on Core_AggregationDateValue and text only on
     * Core_AggregationTextValue; any other concrete type returns just __typename.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment Aggregation on Core_Aggregation {
        |  __typename
        |  aggregationId
        |  size
        |  value {
        |    __typename
        |    ... on Core_AggregationDateValue {
        |      date
        |    }
        |    ... on Core_AggregationTextValue {
        |      text
        |    }
        |  }
        |}
        """.trimMargin()

    /**
     * value is required: a null value field makes the !! after readObject throw, failing the whole
     * Aggregation.
     */
    operator fun invoke(reader: ResponseReader): Aggregation = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val aggregationId = readString(RESPONSE_FIELDS[1])!!
      val size = readInt(RESPONSE_FIELDS[2])!!
      val value = readObject<Value>(RESPONSE_FIELDS[3]) { reader ->
        Value(reader)
      }!!
      Aggregation(
        __typename = __typename,
        aggregationId = aggregationId,
        size = size,
        value = value
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<Aggregation> = ResponseFieldMapper { invoke(it) }
  }

  interface ValueCore_AggregationValue {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * __typename here is the concrete schema type from the response. At most one of the two views is
   * set to match it, and both stay null for any other type.
   */
  data class Value(
    val __typename: String = "Core_AggregationValue",
    val asCore_AggregationDateValue: AsCore_AggregationDateValue?,
    val asCore_AggregationTextValue: AsCore_AggregationTextValue?
  ) {
    /**
     * Views are written into the same writer as __typename, so their fields land in this object
     * rather than in a child.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Value.__typename)
      writer.writeFragment(this@Value.asCore_AggregationDateValue?.marshaller())
      writer.writeFragment(this@Value.asCore_AggregationTextValue?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_AggregationDateValue"))
            )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_AggregationTextValue"))
            ))
          )

      /**
       * Each view is attempted in turn on the same reader. For example, __typename
       * "Core_AggregationTextValue" leaves asCore_AggregationDateValue null and fills
       * asCore_AggregationTextValue with the text, which may itself be null.
       */
      operator fun invoke(reader: ResponseReader): Value = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val asCore_AggregationDateValue = readFragment<AsCore_AggregationDateValue>(RESPONSE_FIELDS[1]) { reader ->
          AsCore_AggregationDateValue(reader)
        }
        val asCore_AggregationTextValue = readFragment<AsCore_AggregationTextValue>(RESPONSE_FIELDS[2]) { reader ->
          AsCore_AggregationTextValue(reader)
        }
        Value(
          __typename = __typename,
          asCore_AggregationDateValue = asCore_AggregationDateValue,
          asCore_AggregationTextValue = asCore_AggregationTextValue
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Value> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * View of a value whose concrete type is Core_AggregationDateValue. date is nullable and is kept
   * as a String read through the CORE_DATETIME custom scalar.
   */
  data class AsCore_AggregationDateValue(
    val __typename: String = "Core_AggregationDateValue",
    val date: String?
  ) : ValueCore_AggregationValue {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsCore_AggregationDateValue.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@AsCore_AggregationDateValue.date)
    }

    companion object {
      /**
       * The cast to CustomTypeField in invoke and marshaller holds only while index 1 is a
       * forCustomType entry.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("date", "date", null, true, CustomType.CORE_DATETIME, null)
          )

      operator fun invoke(reader: ResponseReader): AsCore_AggregationDateValue = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val date = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        AsCore_AggregationDateValue(
          __typename = __typename,
          date = date
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsCore_AggregationDateValue> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * View of a value whose concrete type is Core_AggregationTextValue; text is a plain nullable
   * string.
   */
  data class AsCore_AggregationTextValue(
    val __typename: String = "Core_AggregationTextValue",
    val text: String?
  ) : ValueCore_AggregationValue {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsCore_AggregationTextValue.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@AsCore_AggregationTextValue.text)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("text", "text", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): AsCore_AggregationTextValue = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val text = readString(RESPONSE_FIELDS[1])
        AsCore_AggregationTextValue(
          __typename = __typename,
          text = text
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsCore_AggregationTextValue> = ResponseFieldMapper { invoke(it) }
    }
  }
}
