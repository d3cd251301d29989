/*
 * Converts a PageInfo object selected on Core_PageInfoType between a response and the PageInfo
 * data class. The companion's invoke reads five fields through a ResponseReader using the
 * RESPONSE_FIELDS descriptors. marshaller writes the same fields back through a writer at the same
 * indices, so the array, invoke and marshaller must change together. FRAGMENT_DEFINITION holds the
 * query text the descriptors mirror. ProgramBasicInfo's attendees embed this fragment by reading
 * it from the pageInfo object's reader.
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
data class PageInfo(
  val __typename: String = "Core_PageInfoType",
  val totalEdges: Int,
  val nextCursor: String?,
  val hasNextPage: Boolean?,
  val hasPreviousPage: Boolean?
) : GraphqlFragment {
  /**
   * Each write uses the descriptor at the index invoke reads from. Nullable properties go to the
   * writer as they are, so a null nextCursor is written as a null field.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@PageInfo.__typename)
    writer.writeInt(RESPONSE_FIELDS[1], this@PageInfo.totalEdges)
    writer.writeString(RESPONSE_FIELDS[2], this@PageInfo.nextCursor)
    writer.writeBoolean(RESPONSE_FIELDS[3], this@PageInfo.hasNextPage)
    writer.writeBoolean(RESPONSE_FIELDS[4], this@PageInfo.hasPreviousPage)
  }

  companion object {
    /**
     * Only __typename and totalEdges are declared non-optional. nextCursor and the two page flags
     * are optional and may come back as null.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("totalEdges", "totalEdges", null, false, null),
        ResponseField.forString("nextCursor", "nextCursor", null, true, null),
        ResponseField.forBoolean("hasNextPage", "hasNextPage", null, true, null),
        ResponseField.forBoolean("hasPreviousPage", "hasPreviousPage", null, true, null)
        )

    val FRAGMENT_DEFINITION: String = """
        |fragment PageInfo on Core_PageInfoType {
        |  __typename
        |  totalEdges
        |  nextCursor
        |  hasNextPage
        |  hasPreviousPage
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): PageInfo = reader.run {
      // The !! turns a missing or null __typename or totalEdges into a NullPointerException,
      // matching their non-optional descriptors. The three reads that follow keep null. For
      // example, totalEdges 3 with nextCursor null yields PageInfo(totalEdges = 3, nextCursor =
      // null, ...).
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val totalEdges = readInt(RESPONSE_FIELDS[1])!!
      val nextCursor = readString(RESPONSE_FIELDS[2])
      val hasNextPage = readBoolean(RESPONSE_FIELDS[3])
      val hasPreviousPage = readBoolean(RESPONSE_FIELDS[4])
      PageInfo(
        __typename = __typename,
        totalEdges = totalEdges,
        nextCursor = nextCursor,
        hasNextPage = hasNextPage,
        hasPreviousPage = hasPreviousPage
      )
    }

    /**
     * Mapper adapts invoke to the ResponseFieldMapper interface and builds a new mapper on each
     * call.
     */
    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { invoke(it) }
  }
}
