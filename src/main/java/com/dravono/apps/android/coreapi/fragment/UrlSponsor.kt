/*
 * Models a sponsor with an optional external URL and the Sponsor fragment spread into the same
 * object. invoke reads __typename and externalUrl, then hands the same reader to Fragments, which
 * reads Sponsor from this object's own fields. marshaller writes __typename and externalUrl, then
 * writes the fragment inline into the same writer.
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
data class UrlSponsor(
  val __typename: String = "Core_Sponsor",
  val externalUrl: String?,
  val fragments: Fragments
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@UrlSponsor.__typename)
    writer.writeString(RESPONSE_FIELDS[1], this@UrlSponsor.externalUrl)
    this@UrlSponsor.fragments.marshaller().marshal(writer)
  }

  companion object {
    /**
     * Index 1 is nullable, so externalUrl may be missing without error.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("externalUrl", "externalUrl", null, true, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

    val FRAGMENT_DEFINITION: String = """
        |fragment UrlSponsor on Core_Sponsor {
        |  __typename
        |  ...Sponsor
        |  externalUrl
        |}
        """.trimMargin()

    /**
     * Only __typename is forced at this level; Sponsor's own invoke forces its required fields.
     */
    operator fun invoke(reader: ResponseReader): UrlSponsor = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val externalUrl = readString(RESPONSE_FIELDS[1])
      // Fragments shares this reader, so Sponsor parses id, name, logoUrl and mode from the same
      // object as externalUrl.
      val fragments = Fragments(reader)
      UrlSponsor(
        __typename = __typename,
        externalUrl = externalUrl,
        fragments = fragments
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<UrlSponsor> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * sponsor is nullable because it is read without !!, so a fragment that is not read leaves it
   * null.
   */
  data class Fragments(
    val sponsor: Sponsor?
  ) {
    /**
     * A null sponsor passes a null marshaller to writeFragment.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeFragment(this@Fragments.sponsor?.marshaller())
    }

    companion object {
      /**
       * Apollo's reader checks __typename against these two names to decide whether Sponsor is
       * read.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_Sponsor", "Core_SponsorExhibitor"))
            ))
          )

      operator fun invoke(reader: ResponseReader): Fragments = reader.run {
        val sponsor = readFragment<Sponsor>(RESPONSE_FIELDS[0]) { reader ->
          Sponsor(reader)
        }
        Fragments(
          sponsor = sponsor
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
    }
  }
}
