/*
 * Reads and writes the PageInfoBis fragment on Core_PageInfo: two optional cursors and two
 * required page flags. invoke pulls each field from a ResponseReader by its RESPONSE_FIELDS
 * descriptor and builds the data class. marshaller emits the same fields through the writer at the
 * same indices. Unlike PageInfo in the same package, the flags here are non-null Booleans and
 * there is no edge count, so the two classes are not interchangeable.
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
data class PageInfoBis(
  val __typename: String = "Core_PageInfo",
  val startCursor: String?,
  val endCursor: String?,
  val hasNextPage: Boolean,
  val hasPreviousPage: Boolean
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@PageInfoBis.__typename)
    writer.writeString(RESPONSE_FIELDS[1], this@PageInfoBis.startCursor)
    writer.writeString(RESPONSE_FIELDS[2], this@PageInfoBis.endCursor)
    writer.writeBoolean(RESPONSE_FIELDS[3], this@PageInfoBis.hasNextPage)
    writer.writeBoolean(RESPONSE_FIELDS[4], this@PageInfoBis.hasPreviousPage)
  }

  companion object {
    /**
     * Only startCursor and endCursor are marked optional. Changing optionality here must be
     * matched by the !! in invoke and by the property types.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("startCursor", "startCursor", null, true, null),
        ResponseField.forString("endCursor", "endCursor", null, true, null),
        ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
        ResponseField.forBoolean("hasPreviousPage", "hasPreviousPage", null, false, null)
        )

    val FRAGMENT_DEFINITION: String = """
        |fragment PageInfoBis on Core_PageInfo {
        |  __typename
        |  startCursor
        |  endCursor
        |  hasNextPage
        |  hasPreviousPage
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): PageInfoBis = reader.run {
      // __typename is required like the flags. A response object without it throws
      // NullPointerException before any cursor is read.
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val startCursor = readString(RESPONSE_FIELDS[1])
      val endCursor = readString(RESPONSE_FIELDS[2])
      // A missing or null hasNextPage or hasPreviousPage throws NullPointerException here rather
      // than defaulting to false, so a response without the flags fails the whole read.
      val hasNextPage = readBoolean(RESPONSE_FIELDS[3])!!
      val hasPreviousPage = readBoolean(RESPONSE_FIELDS[4])!!
      PageInfoBis(
        __typename = __typename,
        startCursor = startCursor,
        endCursor = endCursor,
        hasNextPage = hasNextPage,
        hasPreviousPage = hasPreviousPage
      )
    }

    /**
     * Mapper wraps invoke so the fragment can be passed wherever a ResponseFieldMapper is
     * expected.
     */
    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<PageInfoBis> = ResponseFieldMapper { invoke(it) }
  }
}
