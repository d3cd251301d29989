/*
 * Converts a meeting place between its GraphQL response form and an immutable Kotlin value. The
 * companion's invoke reads seven fields from a ResponseReader, and marshaller writes them back.
 * Both look up each field's descriptor by its index in RESPONSE_FIELDS, so they stay in step only
 * while that array keeps its order. FRAGMENT_DEFINITION holds the query text that selects exactly
 * these seven fields.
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
data class MeetingPlace(
  val __typename: String = "Core_MeetingPlace",
  val id: String,
  val name: String,
  val group: String?,
  val capacity: Int?,
  val remainingPlaces: Int?,
  val isVirtual: Boolean
) : GraphqlFragment {
  /**
   * Writes each property under the descriptor at the matching index. id goes through writeCustom
   * because index 1 is declared with CustomType.ID, so the cast to CustomTypeField must match how
   * that entry is built.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@MeetingPlace.__typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@MeetingPlace.id)
    writer.writeString(RESPONSE_FIELDS[2], this@MeetingPlace.name)
    writer.writeString(RESPONSE_FIELDS[3], this@MeetingPlace.group)
    writer.writeInt(RESPONSE_FIELDS[4], this@MeetingPlace.capacity)
    writer.writeInt(RESPONSE_FIELDS[5], this@MeetingPlace.remainingPlaces)
    writer.writeBoolean(RESPONSE_FIELDS[6], this@MeetingPlace.isVirtual)
  }

  companion object {
    /**
     * The fourth argument of each descriptor is its nullability. It is true only for group,
     * capacity and remainingPlaces, which are the three nullable properties of the class.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("group", "group", null, true, null),
        ResponseField.forInt("capacity", "capacity", null, true, null),
        ResponseField.forInt("remainingPlaces", "remainingPlaces", null, true, null),
        ResponseField.forBoolean("isVirtual", "isVirtual", null, false, null)
        )

    val FRAGMENT_DEFINITION: String = """
        |fragment MeetingPlace on Core_MeetingPlace {
        |  __typename
        |  id
        |  name
        |  group
        |  capacity
        |  remainingPlaces
        |  isVirtual
        |}
        """.trimMargin()

    /**
     * Non-null fields are forced with !!. A missing __typename, id, name or isVirtual therefore
     * throws NullPointerException. An absent group, capacity or remainingPlaces simply becomes
     * null, so a place with capacity 10 and no remainingPlaces reads as capacity = 10,
     * remainingPlaces = null.
     */
    operator fun invoke(reader: ResponseReader): MeetingPlace = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val name = readString(RESPONSE_FIELDS[2])!!
      val group = readString(RESPONSE_FIELDS[3])
      val capacity = readInt(RESPONSE_FIELDS[4])
      val remainingPlaces = readInt(RESPONSE_FIELDS[5])
      val isVirtual = readBoolean(RESPONSE_FIELDS[6])!!
      MeetingPlace(
        __typename = __typename,
        id = id,
        name = name,
        group = group,
        capacity = capacity,
        remainingPlaces = remainingPlaces,
        isVirtual = isVirtual
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<MeetingPlace> = ResponseFieldMapper { invoke(it) }
  }
}
