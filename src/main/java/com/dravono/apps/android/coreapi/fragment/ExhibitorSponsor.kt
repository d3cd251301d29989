/*
 * Converts the ExhibitorSponsor fragment, selected on Core_SponsorExhibitor, between an Apollo
 * ResponseReader and Kotlin objects, and back again through a ResponseFieldMarshaller. The
 * companion invoke reads __typename, then the nullable redirect object, then the spread Sponsor
 * fragment from the same reader, and builds the data class from them. The marshaller writes the
 * same values back, with the Fragments holder writing into the parent writer so the Sponsor fields
 * sit beside __typename rather than under a child key. Redirect and Fragments each keep their own
 * RESPONSE_FIELDS table, which their reader and marshaller index by the same positions.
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
 * __typename has a schema default, but invoke always passes the value read from the response, so
 * the default only applies when the class is built by hand.
 */
data class ExhibitorSponsor(
  val __typename: String = "Core_SponsorExhibitor",
  val redirect: Redirect?,
  val fragments: Fragments
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@ExhibitorSponsor.__typename)
    // A null redirect gives writeObject a null marshaller, which matches RESPONSE_FIELDS[1] being
    // declared optional.
    writer.writeObject(RESPONSE_FIELDS[1], this@ExhibitorSponsor.redirect?.marshaller())
    // The Sponsor data is written into this same writer, not into a nested object, because the
    // fragment is spread directly into this selection.
    this@ExhibitorSponsor.fragments.marshaller().marshal(writer)
  }

  companion object {
    /**
     * invoke and marshaller both reach these entries by index, so moving an entry means updating
     * every RESPONSE_FIELDS[n] use in both.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("redirect", "redirect", null, true, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

    val FRAGMENT_DEFINITION: String = """
        |fragment ExhibitorSponsor on Core_SponsorExhibitor {
        |  __typename
        |  ...Sponsor
        |  redirect {
        |    __typename
        |    resourceId
        |  }
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): ExhibitorSponsor = reader.run {
      // __typename is declared non-null, so a missing value throws NullPointerException here and
      // no partial object is built.
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val redirect = readObject<Redirect>(RESPONSE_FIELDS[1]) { reader ->
        Redirect(reader)
      }
      // Fragments gets the same reader, so Sponsor is read from the current object level and not
      // from a nested field.
      val fragments = Fragments(reader)
      ExhibitorSponsor(
        __typename = __typename,
        redirect = redirect,
        fragments = fragments
      )
    }

    /**
     * Mapper wraps invoke as a ResponseFieldMapper for callers that take a mapper instead of a
     * reader function.
     */
    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<ExhibitorSponsor> = ResponseFieldMapper { invoke(it) }
  }

  data class Fragments(
    val sponsor: Sponsor?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeFragment(this@Fragments.sponsor?.marshaller())
    }

    companion object {
      /**
       * sponsor is read only when __typename matches one of the two listed types; for example
       * "Core_SponsorExhibitor" builds a Sponsor, while any other type name leaves sponsor null.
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

  data class Redirect(
    val __typename: String = "Core_SponsorRedirect",
    val resourceId: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Redirect.__typename)
      // resourceId goes through the custom-type path because the field is an ID; the cast holds
      // only while RESPONSE_FIELDS[1] is built with forCustomType.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Redirect.resourceId)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("resourceId", "resourceId", null, true, CustomType.ID, null)
          )

      operator fun invoke(reader: ResponseReader): Redirect = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // No non-null assertion here, so a missing resourceId simply yields a Redirect with a null
        // id.
        val resourceId = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        Redirect(
          __typename = __typename,
          resourceId = resourceId
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Redirect> = ResponseFieldMapper { invoke(it) }
    }
  }
}
