/*
 * Fetches one event-person profile by id with a single GraphQL query and turns the JSON reply into
 * a tree of immutable Kotlin data classes. EventPersonQuery holds the id variable, the query text
 * and its operation id, and it passes them to the Apollo request composer. A reply comes back
 * through parse, which reaches responseFieldMapper, starts at Data.invoke and works down through
 * Profile to each nested type's invoke. Every nested type has a private RESPONSE_FIELDS array
 * whose indices its invoke and its marshaller both use, so the two must read and write the same
 * positions. Required schema fields are enforced with !!, so one null where a value is required
 * fails the whole parse. Types backed by fragments hand their fields to classes in the sibling
 * fragment package, and they read those fields from the same JSON object.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicExhibitorInfo
import com.dravono.apps.android.coreapi.fragment.EventBasicInfo
import com.dravono.apps.android.coreapi.fragment.FieldUnion
import com.dravono.apps.android.coreapi.fragment.Meeting
import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo
import com.dravono.apps.android.coreapi.fragment.Request
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.ByteString

/**
 * Query for one event person identified by id. id is the only constructor property, so two queries
 * with the same id are equal and have the same hashCode. The variables type is the plain
 * Operation.Variables, and each instance supplies it through the private variables property
 * declared below.
 */
data class EventPersonQuery(
  val id: String
) : Query<EventPersonQuery.Data, EventPersonQuery.Data, Operation.Variables> {
  /**
   * Returns the shared OPERATION_ID constant, so every instance reports the same identifier
   * whatever its id. The request composer relies on this identifier when it persists queries
   * instead of sending their text.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the text that the companion minified once, so no instance pays the minify cost again.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The first two type arguments of Query are both Data, so the parsed data is returned unchanged. A
   * null input gives a null result.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Each call builds a new mapper whose only step is Data.invoke. parse passes this query to
   * SimpleOperationResponseParser, which takes its mapper from here, so this is where every reply
   * enters the nested invoke chain.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke { reader ->
      Data.invoke(reader)
    }
  }

  /**
   * The other three parse overloads all end here, so changes to parsing need to be made only in
   * this one. The overloads without an adapters argument use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * ByteString is immutable, so wrapping it in a new okio Buffer lets the BufferedSource overload
   * consume the buffer without changing the caller's bytes.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The false and true arguments land in the autoPersistQueries and withQueryDocument positions of
   * the override, and ScalarTypeAdapters.DEFAULT supplies the adapters. This overload is therefore equivalent to
   * composeRequestBody(ScalarTypeAdapters.DEFAULT), with the query text included.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this,
      false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * The general form that the other two overloads call with false and true. autoPersistQueries and
   * withQueryDocument choose whether the body relies on the operation id, the query text or both.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
          autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Same as the no-argument overload, but the caller supplies the adapters that serialize the id
   * variable's ID scalar.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Returns the companion's single OPERATION_NAME object, not a new one per call.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the same Variables object on every call; each query instance builds it once, at
   * construction.
   */
  override fun variables(): Operation.Variables = variables

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes id into the request variables through the adapter for CustomType.ID, matching the
    // $id: ID! declaration in QUERY_DOCUMENT. this@EventPersonQuery is needed because a plain this
    // inside the anonymous object would mean the Variables object.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("id", CustomType.ID, this@EventPersonQuery.id)
    }

    // Builds a new mutable map on every call, holding only the key id. That key must match the
    // variableName "id" in the argument map of Data's RESPONSE_FIELDS, because that entry names
    // the variable that fills the profile field's argument. Renaming one without the other makes
    // them disagree.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["id"] = this@EventPersonQuery.id
      return result
    }
  }

  /**
   * Root of the reply, holding only the aliased profile field. profile is non-null, so a reply
   * whose profile is null cannot become a Data, and the parse fails.
   */
  data class Data(
    val profile: Profile
  ) : Operation.Data {
    /**
     * Writes the profile back under the same field definition that invoke reads from, by handing
     * the writer Profile's own marshaller. The whole tree below is serialized through that nested
     * call.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], profile.marshaller())
      }
    }

    companion object {
      /**
       * Maps the response key profile to the schema field Core_eventPersonDetails, matching the
       * alias in QUERY_DOCUMENT. The argument map marks id as a Variable reference named id, not a
       * literal, so its value comes from the operation's variables at run time. The false marks
       * the field as required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("profile", "Core_eventPersonDetails", mapOf(
          "id" to mapOf(
            "kind" to "Variable",
            "variableName" to "id"
          )
        ), false, null)
      )

      /**
       * reader.run only makes the reader the receiver. The lambda's own reader parameter shadows
       * the outer one and is the reader scoped to the profile object, and it is passed on to
       * Profile.invoke.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = reader.run {
        // !! turns a null profile into a NullPointerException, so the non-null Profile type of
        // Data holds after parsing.
        val profile = reader.readObject<Profile>(RESPONSE_FIELDS[0]) { reader ->
          Profile.invoke(reader)
        }!!
        Data(profile)
      }

      /**
       * Wraps invoke as a ResponseFieldMapper for callers that need a mapper object for Data on
       * its own. It behaves like the mapper from the query's responseFieldMapper().
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * One event person as returned under profile. Properties that are non-null here match entries
   * marked false (required) in RESPONSE_FIELDS, and invoke fails if any of them is null.
   * __typename has a default, but invoke always passes the value it read, so the default applies
   * only when code builds a Profile directly. After parsing, every list except pastMeetings is
   * non-null and has no null elements.
   */
  data class Profile(
    val __typename: String = "Core_EventPerson",
    val id: String,
    val userId: String?,
    val firstName: String,
    val lastName: String,
    val photoUrl: String?,
    val jobTitle: String?,
    val secondJobTitle: String?,
    val organization: String?,
    val email: String?,
    val userInfo: UserInfo?,
    val event: Event,
    val biography: String?,
    val tags: List<String>,
    val websiteUrl: String?,
    val address: Address?,
    val mobilePhone: MobilePhone?,
    val landlinePhone: LandlinePhone?,
    val socialNetworks: List<SocialNetwork>,
    val memberOnExhibitors: List<MemberOnExhibitor>,
    val connectionInfo: ConnectionInfo?,
    val attendeeOnPlannings: List<AttendeeOnPlanning>,
    val speakerOnPlannings: List<SpeakerOnPlanning>,
    val pastMeetings: List<PastMeeting>?,
    val fields: List<Field>,
    val type: Type?
  ) {
    /**
     * Writes every property back in RESPONSE_FIELDS order, 0 through 25, using the same index for
     * each property as invoke. An absent nullable object gives a null marshaller through ?., so
     * the writer receives null for that field instead of the field being skipped.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Indices 1 and 2 are built with forCustomType, so these casts hold. id and userId go out
        // through the ID adapter, and userId may be null here.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, userId)
        writer.writeString(RESPONSE_FIELDS[3], firstName)
        writer.writeString(RESPONSE_FIELDS[4], lastName)
        writer.writeString(RESPONSE_FIELDS[5], photoUrl)
        writer.writeString(RESPONSE_FIELDS[6], jobTitle)
        writer.writeString(RESPONSE_FIELDS[7], secondJobTitle)
        writer.writeString(RESPONSE_FIELDS[8], organization)
        writer.writeString(RESPONSE_FIELDS[9], email)
        // userInfo is optional, so ?. gives a null marshaller when it is absent. address,
        // mobilePhone, landlinePhone, connectionInfo and type below follow the same rule.
        writer.writeObject(RESPONSE_FIELDS[10], userInfo?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[11], event.marshaller())
        writer.writeString(RESPONSE_FIELDS[12], biography)
        // Each list is written by a lambda that emits one item per element. value is nullable in
        // the writer's callback, so ?. guards it even though tags itself is non-null. For an empty
        // list the lambda emits nothing.
        writer.writeList(RESPONSE_FIELDS[13], tags) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeString(it) }
        }
        writer.writeString(RESPONSE_FIELDS[14], websiteUrl)
        writer.writeObject(RESPONSE_FIELDS[15], address?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[16], mobilePhone?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[17], landlinePhone?.marshaller())
        writer.writeList(RESPONSE_FIELDS[18], socialNetworks) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
        writer.writeList(RESPONSE_FIELDS[19], memberOnExhibitors) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
        writer.writeObject(RESPONSE_FIELDS[20], connectionInfo?.marshaller())
        writer.writeList(RESPONSE_FIELDS[21], attendeeOnPlannings) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
        writer.writeList(RESPONSE_FIELDS[22], speakerOnPlannings) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
        // pastMeetings is the only nullable list, so null can reach writeList here. If the lambda
        // gets null, ?.forEach makes it emit nothing.
        writer.writeList(RESPONSE_FIELDS[23], pastMeetings) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
        writer.writeList(RESPONSE_FIELDS[24], fields) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
        writer.writeObject(RESPONSE_FIELDS[25], type?.marshaller())
      }
    }

    companion object {
      /**
       * There are 26 entries, one per Profile property in constructor order. marshaller and invoke
       * both use them by position, so inserting, removing or reordering an entry shifts every
       * later index and pairs properties with the wrong definitions. The fourth argument of each
       * entry is the optional flag and must agree with the nullability of the property it feeds.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forCustomType("userId", "userId", null, true, CustomType.ID, null),
        ResponseField.forString("firstName", "firstName", null, false, null),
        ResponseField.forString("lastName", "lastName", null, false, null),
        ResponseField.forString("photoUrl", "photoUrl", null, true, null),
        ResponseField.forString("jobTitle", "jobTitle", null, true, null),
        ResponseField.forString("secondJobTitle", "secondJobTitle", null, true, null),
        ResponseField.forString("organization", "organization", null, true, null),
        ResponseField.forString("email", "email", null, true, null),
        ResponseField.forObject("userInfo", "userInfo", null, true, null),
        ResponseField.forObject("event", "event", null, false, null),
        ResponseField.forString("biography", "biography", null, true, null),
        ResponseField.forList("tags", "tags", null, false, null),
        ResponseField.forString("websiteUrl", "websiteUrl", null, true, null),
        ResponseField.forObject("address", "address", null, true, null),
        ResponseField.forObject("mobilePhone", "mobilePhone", null, true, null),
        ResponseField.forObject("landlinePhone", "landlinePhone", null, true, null),
        ResponseField.forList("socialNetworks", "socialNetworks", null, false, null),
        ResponseField.forList("memberOnExhibitors", "memberOnExhibitors", null, false,
            null),
        ResponseField.forObject("connectionInfo", "connectionInfo", null, true, null),
        ResponseField.forList("attendeeOnPlannings", "attendeeOnPlannings", null, false,
            null),
        ResponseField.forList("speakerOnPlannings", "speakerOnPlannings", null, false, null),
        ResponseField.forList("pastMeetings", "meetings", mapOf<String,
            Any>("isPast" to "true", "status" to listOf("CONFIRMED")), true, null),
        ResponseField.forList("fields", "fields", null, false, null),
        ResponseField.forObject("type", "type", null, true, null)
      )

      /**
       * Reads the fields in index order and builds the Profile from them. A required scalar,
       * object or list that comes back null stops the whole read with a NullPointerException from
       * !!, so one bad field rejects the entire profile; no partial profile is returned.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Profile = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // id and userId are both read through the CustomType.ID adapter and typed as String, but
        // only id is forced non-null.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)!!
        val userId = reader.readCustomType<String>(RESPONSE_FIELDS[2] as
            ResponseField.CustomTypeField)
        val firstName = reader.readString(RESPONSE_FIELDS[3])!!
        val lastName = reader.readString(RESPONSE_FIELDS[4])!!
        val photoUrl = reader.readString(RESPONSE_FIELDS[5])
        val jobTitle = reader.readString(RESPONSE_FIELDS[6])
        val secondJobTitle = reader.readString(RESPONSE_FIELDS[7])
        val organization = reader.readString(RESPONSE_FIELDS[8])
        val email = reader.readString(RESPONSE_FIELDS[9])
        // When the userInfo value is null, the lambda does not run and the property stays null.
        // When it is present, UserInfo.invoke reads it with a reader scoped to that object.
        val userInfo = reader.readObject<UserInfo>(RESPONSE_FIELDS[10]) { reader ->
          UserInfo.invoke(reader)
        }
        // event is required, so a null event throws here, even though the optional objects above
        // were accepted as null.
        val event = reader.readObject<Event>(RESPONSE_FIELDS[11]) { reader ->
          Event.invoke(reader)
        }!!
        val biography = reader.readString(RESPONSE_FIELDS[12])
        // Reads tags as a list of plain strings. The first !! rejects a null list, and map { it!!
        // } rejects any null element. For example ["a","b"] becomes listOf("a","b"), [] becomes an
        // empty list, and ["a",null] throws. The map also turns List<String?> into the
        // List<String> the property needs.
        val tags = reader.readList<String>(RESPONSE_FIELDS[13]) { reader ->
          reader.readString()
        }!!.map { it!! }
        val websiteUrl = reader.readString(RESPONSE_FIELDS[14])
        val address = reader.readObject<Address>(RESPONSE_FIELDS[15]) { reader ->
          Address.invoke(reader)
        }
        val mobilePhone = reader.readObject<MobilePhone>(RESPONSE_FIELDS[16]) { reader ->
          MobilePhone.invoke(reader)
        }
        val landlinePhone = reader.readObject<LandlinePhone>(RESPONSE_FIELDS[17]) { reader ->
          LandlinePhone.invoke(reader)
        }
        // Object lists follow the same pattern as tags. The outer lambda reads each element as an
        // object with that type's invoke, and then !! and map { it!! } reject a null list or a
        // null element. memberOnExhibitors, attendeeOnPlannings, speakerOnPlannings and fields
        // below work the same way.
        val socialNetworks = reader.readList<SocialNetwork>(RESPONSE_FIELDS[18]) { reader ->
          reader.readObject<SocialNetwork> { reader ->
            SocialNetwork.invoke(reader)
          }
        }!!.map { it!! }
        val memberOnExhibitors = reader.readList<MemberOnExhibitor>(RESPONSE_FIELDS[19]) { reader ->
          reader.readObject<MemberOnExhibitor> { reader ->
            MemberOnExhibitor.invoke(reader)
          }
        }!!.map { it!! }
        // connectionInfo is optional, so a null value skips ConnectionInfo.invoke and leaves its
        // required inner fields unchecked.
        val connectionInfo = reader.readObject<ConnectionInfo>(RESPONSE_FIELDS[20]) { reader ->
          ConnectionInfo.invoke(reader)
        }
        val attendeeOnPlannings = reader.readList<AttendeeOnPlanning>(RESPONSE_FIELDS[21]) { reader ->
          reader.readObject<AttendeeOnPlanning> { reader ->
            AttendeeOnPlanning.invoke(reader)
          }
        }!!.map { it!! }
        val speakerOnPlannings = reader.readList<SpeakerOnPlanning>(RESPONSE_FIELDS[22]) { reader ->
          reader.readObject<SpeakerOnPlanning> { reader ->
            SpeakerOnPlanning.invoke(reader)
          }
        }!!.map { it!! }
        // pastMeetings is read from the schema field meetings under the response key pastMeetings.
        // The arguments isPast true and status CONFIRMED are fixed in the query, not taken from
        // variables. This is the only optional list, so ?.map keeps a null list as null but still
        // rejects null elements in a list that is present. For example null stays null, [] stays
        // empty, and [m, null] throws.
        val pastMeetings = reader.readList<PastMeeting>(RESPONSE_FIELDS[23]) { reader ->
          reader.readObject<PastMeeting> { reader ->
            PastMeeting.invoke(reader)
          }
        }?.map { it!! }
        val fields = reader.readList<Field>(RESPONSE_FIELDS[24]) { reader ->
          reader.readObject<Field> { reader ->
            Field.invoke(reader)
          }
        }!!.map { it!! }
        // type is optional. When it is present, Type.invoke requires its value, so an object with
        // a null value still throws.
        val type = reader.readObject<Type>(RESPONSE_FIELDS[25]) { reader ->
          Type.invoke(reader)
        }
        // The arguments are positional and follow the constructor's declaration order, which is
        // also the RESPONSE_FIELDS order. A new property must go in at the same position in the
        // constructor, the array, the marshaller and here.
        Profile(__typename, id, userId, firstName, lastName, photoUrl, jobTitle, secondJobTitle,
            organization, email, userInfo, event, biography, tags, websiteUrl, address,
            mobilePhone, landlinePhone, socialNetworks, memberOnExhibitors, connectionInfo,
            attendeeOnPlannings, speakerOnPlannings, pastMeetings, fields, type)
      }

      /**
       * Exposes Profile.invoke as a standalone mapper, for callers that read a profile object
       * without the Data wrapper.
       */
      fun Mapper(): ResponseFieldMapper<Profile> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * The userInfo object of a profile. It joins two fields selected directly in the query, company
   * and pendingRequests, with the fields of the UserInfo fragment. The fragment fields are held in
   * Fragments but come from this same JSON object, not a nested one.
   */
  data class UserInfo(
    val __typename: String = "Core_UserInfo",
    val company: Company?,
    val pendingRequests: List<PendingRequest>,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], company?.marshaller())
        writer.writeList(RESPONSE_FIELDS[2], pendingRequests) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
        // Fragment fields are written after the direct fields into the same writer, so the output
        // object has both sets side by side, as in the reply.
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      /**
       * Indices 0 to 2 match __typename, company and pendingRequests, the order that invoke and
       * marshaller use.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("company", "company", null, true, null),
        ResponseField.forList("pendingRequests", "pendingRequests", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * company is optional and becomes null when the reply has null. pendingRequests is required,
       * and it may be empty but may not be null or contain a null.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): UserInfo = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val company = reader.readObject<Company>(RESPONSE_FIELDS[1]) { reader ->
          Company.invoke(reader)
        }
        val pendingRequests = reader.readList<PendingRequest>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<PendingRequest> { reader ->
            PendingRequest.invoke(reader)
          }
        }!!.map { it!! }
        // Fragments.invoke gets the same reader as the direct fields, so it reads the fragment's
        // fields from this object. Nothing moves the reader into a child object first.
        val fragments = Fragments.invoke(reader)
        UserInfo(__typename, company, pendingRequests, fragments)
      }

      fun Mapper(): ResponseFieldMapper<UserInfo> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }

    /**
     * Holds the UserInfo fragment from the fragment package. Its simple name is the same as the
     * enclosing UserInfo, so the type is written with its full package name.
     */
    data class Fragments(
      val userInfo: com.dravono.apps.android.coreapi.fragment.UserInfo
    ) {
      /**
       * writeFragment merges the fragment's marshaller output into the parent's writer and does
       * not nest it under a key, which matches how invoke reads it.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(userInfo.marshaller())
        }
      }

      companion object {
        /**
         * A single forFragment entry, with null as its third argument, used only as the handle
         * that readFragment needs.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = reader.run {
          // The fragment's invoke reads from the current object. !! requires a result, so if the
          // fragment yields null the enclosing UserInfo fails to parse.
          val userInfo = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            com.dravono.apps.android.coreapi.fragment.UserInfo.invoke(reader)
          }!!
          Fragments(userInfo)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * The profile's required event. All its fields except __typename come from the EventBasicInfo
   * fragment.
   */
  data class Event(
    val __typename: String = "Core_Event",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename and then the fragment from the same reader. Both are required, so a null
       * from either one aborts the read of the enclosing Profile.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Event = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        Event(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Event> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }

    /**
     * Wraps EventBasicInfo, so Event's marshaller and invoke each handle the fragment part with
     * one call.
     */
    data class Fragments(
      val eventBasicInfo: EventBasicInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(eventBasicInfo.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The same readFragment and !! steps as the other Fragments classes. Here the result is
         * EventBasicInfo, so a missing event fragment fails the profile.
         */
        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = reader.run {
          val eventBasicInfo = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            EventBasicInfo.invoke(reader)
          }!!
          Fragments(eventBasicInfo)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * The profile's optional address. Like Event, it is only __typename plus a fragment, here the
   * Address fragment, which is written with its full name because the enclosing class has the same
   * simple name.
   */
  data class Address(
    val __typename: String = "Core_Address",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Runs only when the address object is non-null, because Profile.invoke reads address with
       * readObject and leaves it null otherwise.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Address = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        Address(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Address> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }

    /**
     * Holds the fragment-package Address. The full package name keeps it apart from this enclosing
     * Address type.
     */
    data class Fragments(
      val address: com.dravono.apps.android.coreapi.fragment.Address
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(address.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> =
            arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        /**
         * A present address must yield its fragment, or the !! fails and the whole profile parse
         * fails with it.
         */
        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = reader.run {
          val address = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            com.dravono.apps.android.coreapi.fragment.Address.invoke(reader)
          }!!
          Fragments(address)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * A phone number with one nullable formattedNumber. Its selection is the same as
   * LandlinePhone's, and both default __typename to Core_PhoneNumber, but they are separate
   * classes, so a value of one cannot be assigned where the other is expected.
   */
  data class MobilePhone(
    val __typename: String = "Core_PhoneNumber",
    val formattedNumber: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], formattedNumber)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("formattedNumber", "formattedNumber", null, true, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): MobilePhone = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // formattedNumber may be null even when the phone object is present, so a phone with no
        // number is a different case from a null mobilePhone on Profile.
        val formattedNumber = reader.readString(RESPONSE_FIELDS[1])
        MobilePhone(__typename, formattedNumber)
      }

      fun Mapper(): ResponseFieldMapper<MobilePhone> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Same shape and reading rules as MobilePhone, kept as its own type for the landlinePhone field.
   */
  data class LandlinePhone(
    val __typename: String = "Core_PhoneNumber",
    val formattedNumber: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], formattedNumber)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("formattedNumber", "formattedNumber", null, true, null)
      )

      /**
       * __typename is required, but formattedNumber is kept as read, null included.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): LandlinePhone = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val formattedNumber = reader.readString(RESPONSE_FIELDS[1])
        LandlinePhone(__typename, formattedNumber)
      }

      fun Mapper(): ResponseFieldMapper<LandlinePhone> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * One element of the profile's socialNetworks list. Its fields come from the SocialNetwork
   * fragment.
   */
  data class SocialNetwork(
    val __typename: String = "Core_SocialNetwork",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Profile.invoke calls this once per list element, each time with a reader scoped to that
       * element.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): SocialNetwork = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        SocialNetwork(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<SocialNetwork> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }

    /**
     * Holds the fragment-package SocialNetwork, written with its full name because the enclosing
     * class has the same simple name.
     */
    data class Fragments(
      val socialNetwork: com.dravono.apps.android.coreapi.fragment.SocialNetwork
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(socialNetwork.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> =
            arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = reader.run {
          val socialNetwork = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            com.dravono.apps.android.coreapi.fragment.SocialNetwork.invoke(reader)
          }!!
          Fragments(socialNetwork)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * One element of memberOnExhibitors. Its fields come from the BasicExhibitorInfo fragment.
   */
  data class MemberOnExhibitor(
    val __typename: String = "Core_Exhibitor",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename is read before the fragment, and both are required. A null in either one makes
       * the whole memberOnExhibitors list fail, because Profile.invoke also rejects null elements.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): MemberOnExhibitor = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        MemberOnExhibitor(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<MemberOnExhibitor> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }

    /**
     * Holds BasicExhibitorInfo. The marshaller merges it into the element's writer, so the written
     * exhibitor object is flat, like the reply.
     */
    data class Fragments(
      val basicExhibitorInfo: BasicExhibitorInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(basicExhibitorInfo.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = reader.run {
          val basicExhibitorInfo = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            BasicExhibitorInfo.invoke(reader)
          }!!
          Fragments(basicExhibitorInfo)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * Details of the connection with this person, present only when the reply has a non-null
   * connectionInfo. Every property is required except rating and connectedAtEvent. tags follows
   * the same list rules as Profile's lists and rejects a null list or a null element.
   */
  data class ConnectionInfo(
    val __typename: String = "Core_ConnectionInfo",
    val vcardUrl: String,
    val connectedAt: String,
    val isScanned: Boolean,
    val note: String,
    val rating: Double?,
    val tags: List<Tag>,
    val connectedAtEvent: ConnectedAtEvent?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], vcardUrl)
        // The cast throws ClassCastException if the entry at index 2 is not a ResponseField.CustomTypeField. connectedAt is
        // declared with CustomType.CORE_DATETIME but is held as a String, so no date parsing
        // happens in this class.
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, connectedAt)
        writer.writeBoolean(RESPONSE_FIELDS[3], isScanned)
        writer.writeString(RESPONSE_FIELDS[4], note)
        // rating is a nullable Double written with writeDouble, so a missing rating reaches the
        // writer as null.
        writer.writeDouble(RESPONSE_FIELDS[5], rating)
        writer.writeList(RESPONSE_FIELDS[6], tags) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
        writer.writeObject(RESPONSE_FIELDS[7], connectedAtEvent?.marshaller())
      }
    }

    companion object {
      /**
       * Eight entries in constructor order. Entry 2 is the only custom-type field and carries
       * CustomType.CORE_DATETIME, which the cast in marshaller and invoke depends on.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("vcardUrl", "vcardUrl", null, false, null),
        ResponseField.forCustomType("connectedAt", "connectedAt", null, false, CustomType.CORE_DATETIME, null),
        ResponseField.forBoolean("isScanned", "isScanned", null, false, null),
        ResponseField.forString("note", "note", null, false, null),
        ResponseField.forDouble("rating", "rating", null, true, null),
        ResponseField.forList("tags", "tags", null, false, null),
        ResponseField.forObject("connectedAtEvent", "connectedAtEvent", null, true, null)
      )

      /**
       * Reads the fields in index order. Everything except rating and connectedAtEvent goes
       * through !!, so a connection missing, for example, its note fails the whole profile parse.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ConnectionInfo = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val vcardUrl = reader.readString(RESPONSE_FIELDS[1])!!
        // readCustomType<String> expects the adapter registered for CORE_DATETIME to give a
        // String, and !! then requires a value.
        val connectedAt = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        // isScanned is a Kotlin Boolean, not Boolean?, so !! turns a null into an exception; it is
        // never quietly read as false.
        val isScanned = reader.readBoolean(RESPONSE_FIELDS[3])!!
        val note = reader.readString(RESPONSE_FIELDS[4])!!
        // readDouble returns null for a null rating, and the nullable property keeps that null.
        val rating = reader.readDouble(RESPONSE_FIELDS[5])
        // Each tag element is read as an object through Tag.invoke, which requires its value. An
        // empty tag list is accepted and stays empty.
        val tags = reader.readList<Tag>(RESPONSE_FIELDS[6]) { reader ->
          reader.readObject<Tag> { reader ->
            Tag.invoke(reader)
          }
        }!!.map { it!! }
        // connectedAtEvent is optional. When present, its fields are read by
        // ConnectedAtEvent.invoke, which requires both id and title.
        val connectedAtEvent = reader.readObject<ConnectedAtEvent>(RESPONSE_FIELDS[7]) { reader ->
            ConnectedAtEvent.invoke(reader)
        }
        ConnectionInfo(__typename, vcardUrl, connectedAt, isScanned, note, rating, tags, connectedAtEvent)
      }

      fun Mapper(): ResponseFieldMapper<ConnectionInfo> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * A small event reference inside ConnectionInfo, with only id and title. Profile.event is
   * different: it carries the whole EventBasicInfo fragment.
   */
  data class ConnectedAtEvent(
    val __typename: String = "Core_Event",
    val id: String,
    val title: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], title)
      }
    }

    companion object {
      /**
       * The id entry uses the response key id and the schema field _id, matching id: _id in
       * QUERY_DOCUMENT, so the reply's JSON key is id.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "_id", null, false, CustomType.ID, null),
        ResponseField.forString("title", "title", null, false, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ConnectedAtEvent = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // id is read with the ID adapter under the key id, and both id and title must be non-null.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val title = reader.readString(RESPONSE_FIELDS[2])!!
        ConnectedAtEvent(__typename, id, title)
      }

      fun Mapper(): ResponseFieldMapper<ConnectedAtEvent> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * A planning the person attends. Apart from its name it matches SpeakerOnPlanning field for
   * field, and both hand their fields to the ProgramBasicInfo fragment. They are separate types,
   * so the two lists keep distinct element types.
   */
  data class AttendeeOnPlanning(
    val __typename: String = "Core_Planning",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Profile.invoke calls this for each element of attendeeOnPlannings, with a reader scoped to
       * that element.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): AttendeeOnPlanning = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        AttendeeOnPlanning(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<AttendeeOnPlanning> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }

    /**
     * Holds the ProgramBasicInfo fragment. An identical Fragments class exists inside
     * SpeakerOnPlanning, and neither can stand in for the other.
     */
    data class Fragments(
      val programBasicInfo: ProgramBasicInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(programBasicInfo.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = reader.run {
          val programBasicInfo = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            ProgramBasicInfo.invoke(reader)
          }!!
          Fragments(programBasicInfo)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * A planning where the person speaks. Reading and writing follow the same steps as
   * AttendeeOnPlanning.
   */
  data class SpeakerOnPlanning(
    val __typename: String = "Core_Planning",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename and then the ProgramBasicInfo fragment from the same element, and both
       * are required.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): SpeakerOnPlanning = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        SpeakerOnPlanning(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<SpeakerOnPlanning> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }

    /**
     * Holds ProgramBasicInfo for speaker plannings. It is built the same way as
     * AttendeeOnPlanning.Fragments but is a distinct type.
     */
    data class Fragments(
      val programBasicInfo: ProgramBasicInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(programBasicInfo.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = reader.run {
          val programBasicInfo = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            ProgramBasicInfo.invoke(reader)
          }!!
          Fragments(programBasicInfo)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * One element of pastMeetings, which is the meetings field that the query narrows to past,
   * confirmed meetings. Its content comes entirely from the Meeting fragment.
   */
  data class PastMeeting(
    val __typename: String = "Core_Meeting",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Runs only when pastMeetings is present, once per element. Each element must yield
       * __typename and a Meeting fragment.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): PastMeeting = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        PastMeeting(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<PastMeeting> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }

    /**
     * Holds the Meeting fragment. The marshaller merges it into the meeting element's writer.
     */
    data class Fragments(
      val meeting: Meeting
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(meeting.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = reader.run {
          val meeting = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            Meeting.invoke(reader)
          }!!
          Fragments(meeting)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * One custom profile field. The query selects it through the FieldUnion fragment, which spreads
   * one fragment per field kind. This class stores only __typename and that fragment.
   */
  data class Field(
    val __typename: String = "Core_FieldUnion",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Every element of the required fields list goes through here. The list may be empty, but
       * any element that fails to produce a FieldUnion fails the profile.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Field = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        Field(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Field> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }

    /**
     * Holds the FieldUnion fragment. Marshalling merges it into the element's writer, next to
     * __typename.
     */
    data class Fragments(
      val fieldUnion: FieldUnion
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(fieldUnion.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> =
            arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = reader.run {
          val fieldUnion = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            FieldUnion.invoke(reader)
          }!!
          Fragments(fieldUnion)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * The profile's person type. It is a plain object with a required String value and no fragment,
   * so its marshaller writes both fields directly.
   */
  data class Type(
    val __typename: String = "Core_EventPersonType",
    val value: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], value)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("value", "value", null, false, null)
      )

      /**
       * Both fields are required, so a present type object with a null value throws; only a null
       * type object as a whole is accepted, as null.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Type = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val value = reader.readString(RESPONSE_FIELDS[1])!!
        Type(__typename, value)
      }

      fun Mapper(): ResponseFieldMapper<Type> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * One element of UserInfo.pendingRequests, filled from the Request fragment. In QUERY_DOCUMENT
   * that fragment branches on four request types with inline fragments.
   */
  data class PendingRequest(
    val __typename: String = "Core_Request",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * UserInfo.invoke calls this for each pending request, with a reader scoped to that element.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): PendingRequest = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        PendingRequest(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<PendingRequest> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }

    /**
     * Holds the Request fragment. Its name has no conflict here, so the imported short name is
     * used.
     */
    data class Fragments(
      val request: Request
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(request.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = reader.run {
          val request = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            Request.invoke(reader)
          }!!
          Fragments(request)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * The optional company of UserInfo, read from the Company fragment. The fragment class also has
   * the simple name Company, so Fragments uses its full package name.
   */
  data class Company(
    val __typename: String = "Core_Company",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Runs only when UserInfo has a non-null company. The fragment is then required.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Company = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        Company(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Company> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }

    /**
     * Holds the fragment-package Company, written with its full name to keep it apart from this
     * enclosing Company type.
     */
    data class Fragments(
      val company: com.dravono.apps.android.coreapi.fragment.Company
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(company.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> =
            arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = reader.run {
          val company = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            com.dravono.apps.android.coreapi.fragment.Company.invoke(reader)
          }!!
          Fragments(company)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * A tag on the connection. It is not the same as Profile.tags, which is a list of plain strings;
   * here each tag is an object with a required value.
   */
  data class Tag(
    val __typename: String = "Core_Tag",
    val value: String
  ) {
    /**
     * Writes __typename and value back at the same indices that invoke reads.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], value)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("value", "value", null, false, null)
      )

      /**
       * Both fields are required, so a tag object with a null value fails the ConnectionInfo read,
       * and with it the profile.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Tag = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val value = reader.readString(RESPONSE_FIELDS[1])!!
        Tag(__typename, value)
      }

      fun Mapper(): ResponseFieldMapper<Tag> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Constants shared by every EventPersonQuery instance. The document is minified once, when the
   * companion is initialized, not once per query.
   */
  companion object {
    /**
     * The identifier of this exact operation, returned by operationId(). It is paired with
     * QUERY_DOCUMENT, so editing the query text without replacing this value leaves the two
     * describing different operations.
     */
    const val OPERATION_ID: String =
        "2b764c03b2992cf8f67bfb8970d7e4ef7fcfa42ba0ae258fe17c57192ff8ee5f"

    /**
     * The full query text, including every fragment it spreads directly or through other
     * fragments, shrunk by QueryDocumentMinifier.minify before it is sent. The \$ escapes stop
     * Kotlin from treating $id as a string template. The aliases profile, pastMeetings and id:
     * _id, and every selection set, must match the RESPONSE_FIELDS arrays and the fragment
     * classes, so the text and the readers have to change together.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query EventPersonQuery(\$id: ID!) {\n" +
        "  profile: Core_eventPersonDetails(id: \$id) {\n" +
        "    __typename\n" +
        "    id\n" +
        "    userId\n" +
        "    firstName\n" +
        "    lastName\n" +
        "    photoUrl\n" +
        "    jobTitle\n" +
        "    secondJobTitle\n" +
        "    organization\n" +
        "    email\n" +
        "    userInfo {\n" +
        "      __typename\n" +
        "      ...UserInfo\n" +
        "      company {\n" +
        "        __typename\n" +
        "        ...Company\n" +
        "      }\n" +
        "      pendingRequests {\n" +
        "        __typename\n" +
        "        ...Request\n" +
        "      }\n" +
        "    }\n" +
        "    event {\n" +
        "      __typename\n" +
        "      ...EventBasicInfo\n" +
        "    }\n" +
        "    biography\n" +
        "    tags\n" +
        "    websiteUrl\n" +
        "    address {\n" +
        "      __typename\n" +
        "      ...Address\n" +
        "    }\n" +
        "    mobilePhone {\n" +
        "      __typename\n" +
        "      formattedNumber\n" +
        "    }\n" +
        "    landlinePhone {\n" +
        "      __typename\n" +
        "      formattedNumber\n" +
        "    }\n" +
        "    socialNetworks {\n" +
        "      __typename\n" +
        "      ...SocialNetwork\n" +
        "    }\n" +
        "    memberOnExhibitors {\n" +
        "      __typename\n" +
        "      ...BasicExhibitorInfo\n" +
        "    }\n" +
        "    connectionInfo {\n" +
        "      __typename\n" +
        "      vcardUrl\n" +
        "      connectedAt\n" +
        "      isScanned\n" +
        "      note\n" +
        "      rating\n" +
        "      tags {\n" +
        "        __typename\n" +
        "        value\n" +
        "      }\n" +
        "      connectedAtEvent {\n" +
        "        __typename\n" +
        "        id: _id\n" +
        "        title\n" +
        "      }\n" +
        "    }\n" +
        "    attendeeOnPlannings {\n" +
        "      __typename\n" +
        "      ...ProgramBasicInfo\n" +
        "    }\n" +
        "    speakerOnPlannings {\n" +
        "      __typename\n" +
        "      ...ProgramBasicInfo\n" +
        "    }\n" +
        "    pastMeetings: meetings(isPast: true, status: [CONFIRMED]) {\n" +
        "      __typename\n" +
        "      ...Meeting\n" +
        "    }\n" +
        "    fields {\n" +
        "      __typename\n" +
        "      ... FieldUnion\n" +
        "    }\n" +
        "    type {\n" +
        "      __typename\n" +
        "      value\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment UserInfo on Core_UserInfo {\n" +
        "  __typename\n" +
        "  hasReceivedRequest\n" +
        "  hasSentRequest\n" +
        "  isConnected\n" +
        "  isSelf\n" +
        "  isUser\n" +
        "  presenceStatus\n" +
        "}\n" +
        "fragment EventBasicInfo on Core_Event {\n" +
        "  __typename\n" +
        "  id: _id\n" +
        "  title\n" +
        "  beginsAt(format: ISO8601)\n" +
        "  bannerUrl\n" +
        "  endsAt(format: ISO8601)\n" +
        "  type\n" +
        "  timezone\n" +
        "  contents {\n" +
        "    __typename\n" +
        "    views {\n" +
        "      __typename\n" +
        "      ...MyVisitEventView\n" +
        "    }\n" +
        "  }\n" +
        "  userStatus {\n" +
        "    __typename\n" +
        "    isAdmin\n" +
        "    isAttending\n" +
        "  }\n" +
        "  canRegister\n" +
        "  ticketUrl\n" +
        "}\n" +
        "fragment MyVisitEventView on Core_EventMyVisitView {\n" +
        "  __typename\n" +
        "  tabs\n" +
        "}\n" +
        "fragment Address on Core_Address {\n" +
        "  __typename\n" +
        "  street\n" +
        "  city\n" +
        "  type\n" +
        "  zipCode\n" +
        "  state\n" +
        "  country\n" +
        "  place\n" +
        "}\n" +
        "fragment SocialNetwork on Core_SocialNetwork {\n" +
        "  __typename\n" +
        "  profile\n" +
        "  type\n" +
        "}\n" +
        "fragment BasicExhibitorInfo on Core_Exhibitor {\n" +
        "  __typename\n" +
        "  id: _id\n" +
        "  name\n" +
        "  description\n" +
        "  logoUrl\n" +
        "  booth\n" +
        "  type\n" +
        "  event {\n" +
        "    __typename\n" +
        "    ...EventBasicInfo\n" +
        "  }\n" +
        "  isBookmarked\n" +
        "  groupBy {\n" +
        "    __typename\n" +
        "    name\n" +
        "  }\n" +
        "}\n" +
        "fragment ProgramBasicInfo on Core_Planning {\n" +
        "  __typename\n" +
        "  id: _id\n" +
        "  title\n" +
        "  beginsAt(format: ISO8601)\n" +
        "  endsAt(format: ISO8601)\n" +
        "  isBookmarked\n" +
        "  htmlDescription\n" +
        "  categories {\n" +
        "    __typename\n" +
        "    value\n" +
        "    color\n" +
        "  }\n" +
        "  configuration {\n" +
        "    __typename\n" +
        "    maxSeats\n" +
        "  }\n" +
        "  attendees {\n" +
        "    __typename\n" +
        "    pageInfo {\n" +
        "      __typename\n" +
        "      ...PageInfo\n" +
        "    }\n" +
        "  }\n" +
        "  placeName: place\n" +
        "  type\n" +
        "  speakerList {\n" +
        "    __typename\n" +
        "    ... on Core_PublicPersonInterface {\n" +
        "      firstName\n" +
        "      lastName\n" +
        "      organization\n" +
        "    }\n" +
        "  }\n" +
        "  evaluation {\n" +
        "    __typename\n" +
        "    grade\n" +
        "    comment\n" +
        "  }\n" +
        "  exhibitorList {\n" +
        "    __typename\n" +
        "    _id\n" +
        "    name\n" +
        "    logoUrl\n" +
        "    event {\n" +
        "      __typename\n" +
        "      id: _id\n" +
        "    }\n" +
        "  }\n" +
        "  event {\n" +
        "    __typename\n" +
        "    id: _id\n" +
        "    configuration {\n" +
        "      __typename\n" +
        "      allowPlanningChange\n" +
        "    }\n" +
        "  }\n" +
        "  groupBy {\n" +
        "    __typename\n" +
        "    name\n" +
        "  }\n" +
        "  canBookmark\n" +
        "  bannerUrl\n" +
        "  aggregation {\n" +
        "    __typename\n" +
        "    ... Aggregation\n" +
        "  }\n" +
        "  roundtable {\n" +
        "    __typename\n" +
        "    ...RoundtableComponent\n" +
        "  }\n" +
        "  liveStream {\n" +
        "    __typename\n" +
        "    isPublic\n" +
        "  }\n" +
        "  onDemand {\n" +
        "    __typename\n" +
        "    isPublic\n" +
        "  }\n" +
        "  preRecorded {\n" +
        "    __typename\n" +
        "    isPublic\n" +
        "  }\n" +
        "  format\n" +
        "}\n" +
        "fragment Aggregation on Core_Aggregation {\n" +
        "  __typename\n" +
        "  aggregationId\n" +
        "  size\n" +
        "  value {\n" +
        "    __typename\n" +
        "    ... on Core_AggregationDateValue {\n" +
        "      date\n" +
        "    }\n" +
        "    ... on Core_AggregationTextValue {\n" +
        "      text\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment RoundtableComponent on Core_RoundtableComponent {\n" +
        "  __typename\n" +
        "  availableAt\n" +
        "  availableUntil\n" +
        "  canJoin\n" +
        "  audioOnly\n" +
        "  canModerate\n" +
        "  moderatedStage\n" +
        "  videoBackgroundImageUrl\n" +
        "}\n" +
        "fragment PageInfo on Core_PageInfoType {\n" +
        "  __typename\n" +
        "  totalEdges\n" +
        "  nextCursor\n" +
        "  hasNextPage\n" +
        "  hasPreviousPage\n" +
        "}\n" +
        "fragment Meeting on Core_Meeting {\n" +
        "  __typename\n" +
        "  id\n" +
        "  beginsAt(format: ISO8601)\n" +
        "  endsAt(format: ISO8601)\n" +
        "  place {\n" +
        "    __typename\n" +
        "    ...MeetingPlace\n" +
        "  }\n" +
        "  status\n" +
        "  userRating\n" +
        "  event {\n" +
        "    __typename\n" +
        "    title\n" +
        "  }\n" +
        "  participants {\n" +
        "    __typename\n" +
        "    ...MeetingParticipant\n" +
        "  }\n" +
        "}\n" +
        "fragment MeetingPlace on Core_MeetingPlace {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  group\n" +
        "  capacity\n" +
        "  remainingPlaces\n" +
        "  isVirtual\n" +
        "}\n" +
        "fragment MeetingParticipant on Core_MeetingParticipant {\n" +
        "  __typename\n" +
        "  exhibitor {\n" +
        "    __typename\n" +
        "    ...BasicExhibitorInfo\n" +
        "  }\n" +
        "  person {\n" +
        "    __typename\n" +
        "    ...BasicEventPersonInfo\n" +
        "  }\n" +
        "}\n" +
        "fragment BasicEventPersonInfo on Core_EventPerson {\n" +
        "  __typename\n" +
        "  id\n" +
        "  userId\n" +
        "  firstName\n" +
        "  lastName\n" +
        "  jobTitle\n" +
        "  organization\n" +
        "  event {\n" +
        "    __typename\n" +
        "    ...EventBasicInfo\n" +
        "  }\n" +
        "  photoUrl\n" +
        "  userInfo {\n" +
        "    __typename\n" +
        "    ...UserInfo\n" +
        "  }\n" +
        "  type {\n" +
        "    __typename\n" +
        "    value\n" +
        "  }\n" +
        "}\n" +
        "fragment FieldUnion on Core_FieldUnion {\n" +
        "  __typename\n" +
        "  ...FieldInterface\n" +
        "  ...NumberField\n" +
        "  ...DateField\n" +
        "  ...UrlField\n" +
        "  ...TextField\n" +
        "  ...LongTextField\n" +
        "  ...SelectField\n" +
        "  ...MultipleSelectField\n" +
        "  ...MultipleTextField\n" +
        "  ...MediaField\n" +
        "  ...TreeField\n" +
        "}\n" +
        "fragment FieldInterface on Core_FieldInterface {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  isEditable\n" +
        "  section {\n" +
        "    __typename\n" +
        "    name\n" +
        "  }\n" +
        "}\n" +
        "fragment NumberField on Core_NumberField {\n" +
        "  __typename\n" +
        "  value {\n" +
        "    __typename\n" +
        "    number\n" +
        "  }\n" +
        "  definition {\n" +
        "    __typename\n" +
        "    ...FieldDefinition\n" +
        "  }\n" +
        "}\n" +
        "fragment DateField on Core_DateField {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  value {\n" +
        "    __typename\n" +
        "    date\n" +
        "  }\n" +
        "  definition {\n" +
        "    __typename\n" +
        "    ...FieldDefinition\n" +
        "  }\n" +
        "}\n" +
        "fragment UrlField on Core_UrlField {\n" +
        "  __typename\n" +
        "  value {\n" +
        "    __typename\n" +
        "    url\n" +
        "  }\n" +
        "  definition {\n" +
        "    __typename\n" +
        "    ...FieldDefinition\n" +
        "  }\n" +
        "}\n" +
        "fragment TextField on Core_TextField {\n" +
        "  __typename\n" +
        "  value {\n" +
        "    __typename\n" +
        "    text\n" +
        "  }\n" +
        "  definition {\n" +
        "    __typename\n" +
        "    placeholder\n" +
        "    maxCharacters\n" +
        "    ...FieldDefinition\n" +
        "  }\n" +
        "}\n" +
        "fragment LongTextField on Core_LongTextField {\n" +
        "  __typename\n" +
        "  value {\n" +
        "    __typename\n" +
        "    longText\n" +
        "  }\n" +
        "  definition {\n" +
        "    __typename\n" +
        "    ...FieldDefinition\n" +
        "    placeholder\n" +
        "    maxCharacters\n" +
        "  }\n" +
        "}\n" +
        "fragment SelectField on Core_SelectField {\n" +
        "  __typename\n" +
        "  value {\n" +
        "    __typename\n" +
        "    text\n" +
        "    value\n" +
        "  }\n" +
        "  definition {\n" +
        "    __typename\n" +
        "    ...FieldDefinition\n" +
        "    selectOptions {\n" +
        "      __typename\n" +
        "      text\n" +
        "      value\n" +
        "      translations {\n" +
        "        __typename\n" +
        "        value\n" +
        "        language\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment MultipleSelectField on Core_MultipleSelectField {\n" +
        "  __typename\n" +
        "  values {\n" +
        "    __typename\n" +
        "    id\n" +
        "    text\n" +
        "    value\n" +
        "  }\n" +
        "  definition {\n" +
        "    __typename\n" +
        "    ...FieldDefinition\n" +
        "    maxChoices\n" +
        "    selectOptions {\n" +
        "      __typename\n" +
        "      text\n" +
        "      value\n" +
        "      translations {\n" +
        "        __typename\n" +
        "        language\n" +
        "        value\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment MultipleTextField on Core_MultipleTextField {\n" +
        "  __typename\n" +
        "  values {\n" +
        "    __typename\n" +
        "    text\n" +
        "  }\n" +
        "  definition {\n" +
        "    __typename\n" +
        "    ...FieldDefinition\n" +
        "    maxCharacters\n" +
        "    maxChoices\n" +
        "  }\n" +
        "}\n" +
        "fragment MediaField on Core_MediaField {\n" +
        "  __typename\n" +
        "  value {\n" +
        "    __typename\n" +
        "    url\n" +
        "  }\n" +
        "  definition {\n" +
        "    __typename\n" +
        "    ...FieldDefinition\n" +
        "  }\n" +
        "}\n" +
        "fragment TreeField on Core_TreeField {\n" +
        "  __typename\n" +
        "  values {\n" +
        "    __typename\n" +
        "    id\n" +
        "    path {\n" +
        "      __typename\n" +
        "      value\n" +
        "      text\n" +
        "    }\n" +
        "  }\n" +
        "  definition {\n" +
        "    __typename\n" +
        "    ...FieldDefinition\n" +
        "    maxChoices\n" +
        "  }\n" +
        "}\n" +
        "fragment FieldDefinition on Core_FieldDefinitionInterface {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  nameTranslations {\n" +
        "    __typename\n" +
        "    value\n" +
        "    language\n" +
        "  }\n" +
        "  placeholder\n" +
        "  placeholderTranslations {\n" +
        "    __typename\n" +
        "    value\n" +
        "    language\n" +
        "  }\n" +
        "  section {\n" +
        "    __typename\n" +
        "    description\n" +
        "    id\n" +
        "    name\n" +
        "  }\n" +
        "}\n" +
        "fragment Company on Core_Company {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  description\n" +
        "  industry\n" +
        "  websiteUrl\n" +
        "  logoUrl\n" +
        "  size\n" +
        "  tags\n" +
        "  userStatus\n" +
        "}\n" +
        "fragment Request on Core_Request {\n" +
        "  __typename\n" +
        "  ... on Core_ConnectionRequestReceived {\n" +
        "    ...RequestInterface\n" +
        "  }\n" +
        "  ... on Core_ConnectionRequestSent {\n" +
        "    ...RequestInterface\n" +
        "  }\n" +
        "  ... on Core_MeetingRequestReceived {\n" +
        "    ...RequestInterface\n" +
        "    meeting {\n" +
        "      __typename\n" +
        "      ...Meeting\n" +
        "    }\n" +
        "  }\n" +
        "  ... on Core_MeetingRequestSent {\n" +
        "    ...RequestInterface\n" +
        "    meeting {\n" +
        "      __typename\n" +
        "      ...Meeting\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment RequestInterface on Core_RequestInterface {\n" +
        "  __typename\n" +
        "  id\n" +
        "  user {\n" +
        "    __typename\n" +
        "    ...BasicUserInfo\n" +
        "  }\n" +
        "  eventPerson {\n" +
        "    __typename\n" +
        "    ...BasicEventPersonInfo\n" +
        "  }\n" +
        "  event {\n" +
        "    __typename\n" +
        "    ...EventBasicInfo\n" +
        "  }\n" +
        "  message\n" +
        "  sentAt(format: ISO8601)\n" +
        "  seen\n" +
        "  status\n" +
        "}\n" +
        "fragment BasicUserInfo on Core_PublicUserInterface {\n" +
        "  __typename\n" +
        "  id: _id\n" +
        "  ...BasicPersonInfo\n" +
        "}\n" +
        "fragment BasicPersonInfo on Core_PublicPersonInterface {\n" +
        "  __typename\n" +
        "  firstName\n" +
        "  lastName\n" +
        "  jobTitle\n" +
        "  organization\n" +
        "  photoUrl(size: ORIGINAL)\n" +
        "  photoThumbnail: photoUrl(size: SMALL)\n" +
        "  userStatus\n" +
        "  userInfo {\n" +
        "    __typename\n" +
        "    ...UserInfo\n" +
        "  }\n" +
        "}")

    /**
     * The operation name, which matches the name after query in QUERY_DOCUMENT. name() returns
     * this one shared object.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "EventPersonQuery"
    }
  }
}
