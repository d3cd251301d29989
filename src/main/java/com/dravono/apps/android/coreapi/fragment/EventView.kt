/*
 * Converts the EventView fragment in both directions. The companion's invoke builds an instance
 * from a ResponseReader, and marshaller writes the same fields back through a writer. Both step
 * through RESPONSE_FIELDS by index, so the array, the read steps and the write steps must stay in
 * the same order. The id field is handled as the ID custom type, not as a plain string, on both
 * sides.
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
data class EventView(
  val __typename: String = "Core_EventViewInterface",
  val id: String,
  val name: String,
  val color: String?,
  val iconUrl: String?,
  val backgroundImageUrl: String?
) : GraphqlFragment {
  /**
   * Writes entries 0 to 5 in array order. The three nullable properties may be written as null,
   * which matches the entries marked optional in RESPONSE_FIELDS.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@EventView.__typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@EventView.id)
    writer.writeString(RESPONSE_FIELDS[2], this@EventView.name)
    writer.writeString(RESPONSE_FIELDS[3], this@EventView.color)
    writer.writeString(RESPONSE_FIELDS[4], this@EventView.iconUrl)
    writer.writeString(RESPONSE_FIELDS[5], this@EventView.backgroundImageUrl)
  }

  companion object {
    /**
     * The fourth argument marks a field as optional. Here __typename, id and name are required
     * (false), while color, iconUrl and backgroundImageUrl are optional (true). This matches the
     * String versus String? types on the class.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("color", "color", null, true, null),
        ResponseField.forString("iconUrl", "iconUrl", null, true, null),
        ResponseField.forString("backgroundImageUrl", "backgroundImageUrl", null, true, null)
        )

    val FRAGMENT_DEFINITION: String = """
        |fragment EventView on Core_EventViewInterface {
        |  __typename
        |  id
        |  name
        |  color
        |  iconUrl
        |  backgroundImageUrl
        |}
        """.trimMargin()

    /**
     * Reads each field through its RESPONSE_FIELDS entry. If any of the three required fields
     * comes back null, its !! throws and no instance is built. The three optional ones are passed
     * through as read, null included.
     */
    operator fun invoke(reader: ResponseReader): EventView = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val name = readString(RESPONSE_FIELDS[2])!!
      val color = readString(RESPONSE_FIELDS[3])
      val iconUrl = readString(RESPONSE_FIELDS[4])
      val backgroundImageUrl = readString(RESPONSE_FIELDS[5])
      EventView(
        __typename = __typename,
        id = id,
        name = name,
        color = color,
        iconUrl = iconUrl,
        backgroundImageUrl = backgroundImageUrl
      )
    }

    /**
     * Wraps invoke as a ResponseFieldMapper, which is the form Apollo's parsing calls accept.
     */
    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<EventView> = ResponseFieldMapper { invoke(it) }
  }
}
