/*
 * Maps one GraphQL multiple-select field definition between Apollo response readers and writers.
 * The companion's invoke reads __typename, id, name, maxChoices and selectOptions in
 * RESPONSE_FIELDS order and builds the data class, and marshaller writes the same fields back by
 * the same indices, so both sides depend on that array's order. Each option is a SelectOption
 * whose nested Fragments reads the SelectOptionsValue fragment from the same reader, so an
 * option's own fields and its fragment fields come from one flat object.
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
 * The default __typename applies only when the class is built directly; invoke always passes the
 * value it read from the response.
 */
data class MultipleSelectFieldDefinition(
  val __typename: String = "Core_MultipleSelectFieldDefinition",
  val id: String,
  val name: String,
  val maxChoices: Int?,
  val selectOptions: List<SelectOption>
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@MultipleSelectFieldDefinition.__typename)
    // The cast is needed because writeCustom takes a CustomTypeField, and it holds only while
    // index 1 stays the forCustomType entry built with CustomType.ID.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@MultipleSelectFieldDefinition.id)
    writer.writeString(RESPONSE_FIELDS[2], this@MultipleSelectFieldDefinition.name)
    writer.writeInt(RESPONSE_FIELDS[3], this@MultipleSelectFieldDefinition.maxChoices)
    // selectOptions is non-null here, so each option is written as an object through its own
    // marshaller; an empty list writes an empty list.
    writer.writeList(RESPONSE_FIELDS[4], this@MultipleSelectFieldDefinition.selectOptions) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())}
    }
  }

  companion object {
    /**
     * The fourth argument marks whether the field may be null. Only maxChoices is true, which
     * matches the one nullable property and the one value read without !!.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forInt("maxChoices", "maxChoices", null, true, null),
        ResponseField.forList("selectOptions", "selectOptions", null, false, null)
        )

    /**
     * trimMargin strips everything up to and including each leading pipe, so a line such as '
     * |  id' becomes '  id'.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment MultipleSelectFieldDefinition on Core_MultipleSelectFieldDefinition {
        |  __typename
        |  id
        |  name
        |  maxChoices
        |  selectOptions {
        |    __typename
        |    ...SelectOptionsValue
        |  }
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): MultipleSelectFieldDefinition = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val name = readString(RESPONSE_FIELDS[2])!!
      val maxChoices = readInt(RESPONSE_FIELDS[3])
      // Both the list and each element are forced non-null. A response such as selectOptions:
      // [{...}, null] throws at the second item inside map { it!! }.
      val selectOptions = readList<SelectOption>(RESPONSE_FIELDS[4]) { reader ->
        reader.readObject<SelectOption> { reader ->
          SelectOption(reader)
        }
      }!!.map { it!! }
      MultipleSelectFieldDefinition(
        __typename = __typename,
        id = id,
        name = name,
        maxChoices = maxChoices,
        selectOptions = selectOptions
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<MultipleSelectFieldDefinition> = ResponseFieldMapper { invoke(it) }
  }

  data class SelectOption(
    val __typename: String = "Core_SelectOptionsValue",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@SelectOption.__typename)
      // The fragment fields go into the same writer as __typename rather than into a nested
      // object. This mirrors invoke, which hands the same reader to Fragments.
      this@SelectOption.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): SelectOption = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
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
          // There is no type condition and the result is forced with !!, so every option must
          // carry the SelectOptionsValue fields or reading fails.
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
