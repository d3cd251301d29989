/*
 * Converts the PublicPersonFragment GraphQL fragment, a flat person record with no nested objects,
 * to and from Apollo response data. The companion invoke reads each field by its response name in
 * RESPONSE_FIELDS. Along the way it converts personType into Core_PersonTypeEnum and the two
 * string lists element by element. marshaller writes the same fields back through the same table.
 * Several properties are aliases of differently named schema fields, so FRAGMENT_DEFINITION,
 * RESPONSE_FIELDS and the property names must be changed together.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_PersonTypeEnum

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * Every field except __typename may be null. Inside interests and skills, elements are non-null
 * once the list itself exists.
 */
data class PublicPersonFragment(
  val __typename: String = "Core_PublicPersonInterface",
  val firstName: String?,
  val lastName: String?,
  val job: String?,
  val jobBis: String?,
  val type: Core_PersonTypeEnum?,
  val organization: String?,
  val biography: String?,
  val interests: List<String>?,
  val skills: List<String>?,
  val photoUrl: String?,
  val photoThumbnail: String?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@PublicPersonFragment.__typename)
    writer.writeString(RESPONSE_FIELDS[1], this@PublicPersonFragment.firstName)
    writer.writeString(RESPONSE_FIELDS[2], this@PublicPersonFragment.lastName)
    writer.writeString(RESPONSE_FIELDS[3], this@PublicPersonFragment.job)
    writer.writeString(RESPONSE_FIELDS[4], this@PublicPersonFragment.jobBis)
    // type is written as its rawValue string, the same form invoke later parses through
    // safeValueOf; a null type writes null.
    writer.writeString(RESPONSE_FIELDS[5], this@PublicPersonFragment.type?.rawValue)
    writer.writeString(RESPONSE_FIELDS[6], this@PublicPersonFragment.organization)
    writer.writeString(RESPONSE_FIELDS[7], this@PublicPersonFragment.biography)
    // The lambda gets the list itself; for a null list value?.forEach writes no items, otherwise
    // each element is written as a string.
    writer.writeList(RESPONSE_FIELDS[8], this@PublicPersonFragment.interests) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeString(value)}
    }
    writer.writeList(RESPONSE_FIELDS[9], this@PublicPersonFragment.skills) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeString(value)}
    }
    writer.writeString(RESPONSE_FIELDS[10], this@PublicPersonFragment.photoUrl)
    writer.writeString(RESPONSE_FIELDS[11], this@PublicPersonFragment.photoThumbnail)
  }

  companion object {
    /**
     * Response names differ from schema names for job (jobTitle), jobBis (secondJobTitle), type
     * (personType) and skills (labels). type is declared with forEnum, yet invoke still reads it
     * with readString.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forString("job", "jobTitle", null, true, null),
        ResponseField.forString("jobBis", "secondJobTitle", null, true, null),
        ResponseField.forEnum("type", "personType", null, true, null),
        ResponseField.forString("organization", "organization", null, true, null),
        ResponseField.forString("biography", "biography", null, true, null),
        ResponseField.forList("interests", "interests", null, true, null),
        ResponseField.forList("skills", "labels", null, true, null),
        ResponseField.forString("photoUrl", "photoUrl", mapOf<String, Any>(
            "size" to "ORIGINAL"), true, null),
        ResponseField.forString("photoThumbnail", "photoUrl", mapOf<String, Any>(
            "size" to "SMALL"), true, null)
        )

    /**
     * The aliases here produce exactly the response names used in RESPONSE_FIELDS; renaming one
     * side alone breaks parsing.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment PublicPersonFragment on Core_PublicPersonInterface {
        |  __typename
        |  firstName
        |  lastName
        |  job: jobTitle
        |  jobBis: secondJobTitle
        |  type: personType
        |  organization
        |  biography
        |  interests
        |  skills: labels
        |  photoUrl(size: ORIGINAL)
        |  photoThumbnail: photoUrl(size: SMALL)
        |}
        """.trimMargin()

    /**
     * Only __typename is required here; its !! throws a NullPointerException if the server sends
     * null.
     */
    operator fun invoke(reader: ResponseReader): PublicPersonFragment = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val firstName = readString(RESPONSE_FIELDS[1])
      val lastName = readString(RESPONSE_FIELDS[2])
      val job = readString(RESPONSE_FIELDS[3])
      val jobBis = readString(RESPONSE_FIELDS[4])
      // The raw enum string is converted by Core_PersonTypeEnum.safeValueOf; a null value skips
      // the conversion and leaves type null.
      val type = readString(RESPONSE_FIELDS[5])?.let {
        Core_PersonTypeEnum.safeValueOf(it)
      }
      val organization = readString(RESPONSE_FIELDS[6])
      val biography = readString(RESPONSE_FIELDS[7])
      // readList yields nullable items, and map with !! rejects any null element. For example,
      // ["a", null] throws a NullPointerException, while a null list gives a null interests.
      val interests = readList<String>(RESPONSE_FIELDS[8]) { reader ->
        reader.readString()
      }?.map { it!! }
      // Same rule for skills, which the server sends under the schema name labels.
      val skills = readList<String>(RESPONSE_FIELDS[9]) { reader ->
        reader.readString()
      }?.map { it!! }
      val photoUrl = readString(RESPONSE_FIELDS[10])
      val photoThumbnail = readString(RESPONSE_FIELDS[11])
      PublicPersonFragment(
        __typename = __typename,
        firstName = firstName,
        lastName = lastName,
        job = job,
        jobBis = jobBis,
        type = type,
        organization = organization,
        biography = biography,
        interests = interests,
        skills = skills,
        photoUrl = photoUrl,
        photoThumbnail = photoThumbnail
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<PublicPersonFragment> = ResponseFieldMapper { invoke(it) }
  }
}
