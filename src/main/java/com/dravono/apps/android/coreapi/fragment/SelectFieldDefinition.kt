/*
 * Converts a select-type field definition between a GraphQL response and Kotlin objects: a
 * typename, an id, a name and a required list of options. When reading, the companion invoke pulls
 * each scalar from the ResponseReader and builds one SelectOption per list item. Each SelectOption
 * passes that same reader on to its Fragments, which reads the SelectOptionsValue fields from the
 * same JSON object. Writing runs the other way: each option writes its typename and then lets the
 * fragment write its own fields into that object, so no extra nesting level appears.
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
 * Every property except the defaulted __typename must come from the response, because invoke
 * asserts each one with !!.
 */
data class SelectFieldDefinition(
  val __typename: String = "Core_SelectFieldDefinition",
  val id: String,
  val name: String,
  val selectOptions: List<SelectOption>
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@SelectFieldDefinition.__typename)
    // The cast is needed because writeCustom accepts only a CustomTypeField, and entry 1 is built
    // with forCustomType for the ID scalar.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@SelectFieldDefinition.id)
    writer.writeString(RESPONSE_FIELDS[2], this@SelectFieldDefinition.name)
    // writeList hands the list back typed as nullable, hence value?. Each option is written as a
    // nested object through its own marshaller.
    writer.writeList(RESPONSE_FIELDS[3], this@SelectFieldDefinition.selectOptions) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())}
    }
  }

  companion object {
    /**
     * marshaller and invoke both use these entries by position: 0 typename, 1 id, 2 name, 3
     * selectOptions. The false argument marks each entry as non-optional.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forList("selectOptions", "selectOptions", null, false, null)
        )

    /**
     * The option selection spreads SelectOptionsValue, so any query using this text also needs
     * that fragment's definition.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment SelectFieldDefinition on Core_SelectFieldDefinition {
        |  __typename
        |  id
        |  name
        |  selectOptions {
        |    __typename
        |    ...SelectOptionsValue
        |  }
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): SelectFieldDefinition = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val name = readString(RESPONSE_FIELDS[2])!!
      // !! fails on an absent list, and map { it!! } fails on any null item. A response such as
      // [opt, null] therefore throws instead of yielding a shorter list.
      val selectOptions = readList<SelectOption>(RESPONSE_FIELDS[3]) { reader ->
        reader.readObject<SelectOption> { reader ->
          SelectOption(reader)
        }
      }!!.map { it!! }
      SelectFieldDefinition(
        __typename = __typename,
        id = id,
        name = name,
        selectOptions = selectOptions
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<SelectFieldDefinition> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * One element of selectOptions. Only its typename is held directly; the option's data lives in
   * fragments.
   */
  data class SelectOption(
    val __typename: String = "Core_SelectOptionsValue",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@SelectOption.__typename)
      this@SelectOption.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): SelectOption = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The same reader is passed on, because the spread fragment's fields sit beside __typename
        // in the same object.
        val fragments = Fragments(reader)
        SelectOption(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<SelectOption> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val selectOptionsValue: SelectOptionsValue
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.selectOptionsValue.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // No type condition is given, so the fragment is read for every option, and !! makes a
          // null result an error.
          val selectOptionsValue = readFragment<SelectOptionsValue>(RESPONSE_FIELDS[0]) { reader ->
            SelectOptionsValue(reader)
          }!!
          Fragments(
            selectOptionsValue = selectOptionsValue
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }
}
