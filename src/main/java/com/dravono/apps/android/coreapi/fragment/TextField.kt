/*
 * Models a text field object made of an optional Value holding text and a required Definition
 * holding placeholder, maxCharacters and the FieldDefinition fragment. Reading flows top-down: the
 * companion invoke reads __typename, then nests into the Value and Definition readers. Definition
 * hands the same reader to Fragments, which reads FieldDefinition from the current object rather
 * than from a child. marshaller walks the same tree in the same order, writing null for an absent
 * value. Each class keeps its own private RESPONSE_FIELDS, whose indices its reading and writing
 * code must share.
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
data class TextField(
  val __typename: String = "Core_TextField",
  val value: Value?,
  val definition: Definition
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@TextField.__typename)
    // value may be null; a null marshaller writes the field as null.
    writer.writeObject(RESPONSE_FIELDS[1], this@TextField.value?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[2], this@TextField.definition.marshaller())
  }

  companion object {
    /**
     * Index 1 is nullable and index 2 is not, which is why invoke forces only definition with !!.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("value", "value", null, true, null),
        ResponseField.forObject("definition", "definition", null, false, null)
        )

    /**
     * The value and definition selections match the Value and Definition classes, and both ask for
     * __typename, which each reader requires.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment TextField on Core_TextField {
        |  __typename
        |  value {
        |    __typename
        |    text
        |  }
        |  definition {
        |    __typename
        |    placeholder
        |    maxCharacters
        |    ...FieldDefinition
        |  }
        |}
        """.trimMargin()

    /**
     * A missing __typename or definition throws NullPointerException, while a missing value gives
     * a TextField with value null.
     */
    operator fun invoke(reader: ResponseReader): TextField = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val value = readObject<Value>(RESPONSE_FIELDS[1]) { reader ->
        Value(reader)
      }
      val definition = readObject<Definition>(RESPONSE_FIELDS[2]) { reader ->
        Definition(reader)
      }!!
      TextField(
        __typename = __typename,
        value = value,
        definition = definition
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<TextField> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * text is nullable, so an object whose text is null still parses; only __typename is forced.
   */
  data class Value(
    val __typename: String = "Core_TextFieldValue",
    val text: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Value.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Value.text)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("text", "text", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Value = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val text = readString(RESPONSE_FIELDS[1])
        Value(
          __typename = __typename,
          text = text
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Value> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * maxCharacters is read as a nullable Int, so a definition without a limit keeps null rather
   * than 0.
   */
  data class Definition(
    val __typename: String = "Core_TextFieldDefinition",
    val placeholder: String?,
    val maxCharacters: Int?,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Definition.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Definition.placeholder)
      writer.writeInt(RESPONSE_FIELDS[2], this@Definition.maxCharacters)
      // The fragment's fields are written into this same writer, not as a nested object, mirroring
      // how FieldDefinition is spread inline in the query.
      this@Definition.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("placeholder", "placeholder", null, true, null),
          ResponseField.forInt("maxCharacters", "maxCharacters", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Definition = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val placeholder = readString(RESPONSE_FIELDS[1])
        val maxCharacters = readInt(RESPONSE_FIELDS[2])
        // Fragments reads from the same reader, so FieldDefinition sees this definition object's
        // own fields, including its __typename.
        val fragments = Fragments(reader)
        Definition(
          __typename = __typename,
          placeholder = placeholder,
          maxCharacters = maxCharacters,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Definition> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Wraps the FieldDefinition spread; the field is nullable because Fragments reads it without
     * !!.
     */
    data class Fragments(
      val fieldDefinition: FieldDefinition?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.fieldDefinition?.marshaller())
      }

      companion object {
        /**
         * Apollo's reader checks the object's __typename against these definition type names to
         * decide whether the fragment is read.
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
          // A null result is kept as is, so fieldDefinition is null when the fragment is not read.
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
