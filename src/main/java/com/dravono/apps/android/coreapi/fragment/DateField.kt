/*
 * Models the DateField GraphQL fragment: a named field with an optional date value and a required
 * definition. The companion invoke functions parse it from an Apollo ResponseReader, and matching
 * marshaller functions write it back. DateField reads its own scalars, then passes nested readers
 * to Value and Definition. Definition reads its __typename and hands the same reader to Fragments,
 * which parses the FieldDefinition spread only when the type condition matches. RESPONSE_FIELDS
 * indices tie each invoke to its marshaller, so reordering entries means updating both.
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
 * value is nullable and read without !!, so a field with no value still parses. definition is
 * required, so a null definition throws in invoke.
 */
data class DateField(
  val __typename: String = "Core_DateField",
  val id: String,
  val name: String,
  val value: Value?,
  val definition: Definition
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@DateField.__typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@DateField.id)
    writer.writeString(RESPONSE_FIELDS[2], this@DateField.name)
    writer.writeObject(RESPONSE_FIELDS[3], this@DateField.value?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[4], this@DateField.definition.marshaller())
  }

  companion object {
    /**
     * id uses the ID scalar and is read as a String through readCustomType. value is the only
     * entry at this level whose optional flag is true, matching its nullable property.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forObject("value", "value", null, true, null),
        ResponseField.forObject("definition", "definition", null, false, null)
        )

    /**
     * Spreads ...FieldDefinition inside definition but does not define it, so a query document
     * carrying this fragment must also include that definition.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment DateField on Core_DateField {
        |  __typename
        |  id
        |  name
        |  value {
        |    __typename
        |    date
        |  }
        |  definition {
        |    __typename
        |    ...FieldDefinition
        |  }
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): DateField = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val name = readString(RESPONSE_FIELDS[2])!!
      val value = readObject<Value>(RESPONSE_FIELDS[3]) { reader ->
        Value(reader)
      }
      val definition = readObject<Definition>(RESPONSE_FIELDS[4]) { reader ->
        Definition(reader)
      }!!
      DateField(
        __typename = __typename,
        id = id,
        name = name,
        value = value,
        definition = definition
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<DateField> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * date uses the CORE_DATETIME scalar and can be null at two levels: the value object may be
   * absent, and a present value may carry no date.
   */
  data class Value(
    val __typename: String = "Core_DateFieldValue",
    val date: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Value.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Value.date)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("date", "date", null, true, CustomType.CORE_DATETIME, null)
          )

      operator fun invoke(reader: ResponseReader): Value = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val date = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        Value(
          __typename = __typename,
          date = date
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Value> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Definition(
    val __typename: String = "Core_DateFieldDefinition",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Definition.__typename)
      this@Definition.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Definition = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, because the FieldDefinition spread puts its fields
        // on the definition object itself.
        val fragments = Fragments(reader)
        Definition(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Definition> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * fieldDefinition is nullable, unlike the EventBasicInfo holders in CustomActivity, because
     * its entry carries a type condition that may not match.
     */
    data class Fragments(
      val fieldDefinition: FieldDefinition?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.fieldDefinition?.marshaller())
      }

      companion object {
        /**
         * The condition lists the definition type names that FieldDefinition applies to. Example:
         * __typename "Core_DateFieldDefinition" is in the list, so FieldDefinition is parsed. A
         * name outside the list leaves fieldDefinition null without error.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(
                ResponseField.Condition.typeCondition(arrayOf("Core_DateFieldDefinition",
                    "Core_LongTextFieldDefinition", "Core_MediaFieldDefinition",
                    "Core_MultipleSelectFieldDefinition", "Core_MultipleTextFieldDefinition",
                    "Core_NumberFieldDefinition", "Core_SelectFieldDefinition",
                    "Core_TextFieldDefinition", "Core_TreeFieldDefinition", "Core_UrlFieldDefinition",
                    "Core_FieldDefinition"))
              ))
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val fieldDefinition = readFragment<FieldDefinition>(RESPONSE_FIELDS[0]) { reader ->
            FieldDefinition(reader)
          }
          Fragments(
            fieldDefinition = fieldDefinition
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }
}
