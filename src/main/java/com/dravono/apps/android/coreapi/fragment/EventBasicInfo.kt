/*
 * Maps the EventBasicInfo fragment on Core_Event between Apollo response readers and writers and
 * Kotlin data classes. Each class has a private RESPONSE_FIELDS array. Its companion invoke reads
 * fields in that array's order into a new instance, and marshaller writes them back at the same
 * indexes, so the two must stay aligned with each other and with FRAGMENT_DEFINITION. Nested
 * selections go through Contents, through View with its Fragments holder, and through UserStatus,
 * each reached from its parent by readObject, readList or readFragment. Required properties are
 * forced with !!, so a null in any of them stops parsing with a NullPointerException.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_EventTypeEnum
import com.dravono.apps.android.coreapi.type.CustomType

/**
 * Silences warnings this layout produces throughout: lambdas that re-declare reader and value in
 * nested scopes, unused lambda parameters, and properties named with a leading double underscore.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * The __typename default only matters for instances built by hand, since invoke always passes the
 * value read from the response. Nullable properties are the ones marked optional in
 * RESPONSE_FIELDS.
 */
data class EventBasicInfo(
  val __typename: String = "Core_Event",
  val id: String,
  val title: String,
  val beginsAt: String,
  val bannerUrl: String?,
  val endsAt: String,
  val type: Core_EventTypeEnum,
  val timezone: String?,
  val contents: Contents,
  val userStatus: UserStatus?,
  val canRegister: Boolean,
  val ticketUrl: String?
) : GraphqlFragment {
  /**
   * Writes each property at the index invoke reads it from, for example index 6 for type in both.
   * The id, beginsAt and endsAt properties go through writeCustom with their scalar type, and the
   * enum is written as its rawValue string.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@EventBasicInfo.__typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@EventBasicInfo.id)
    writer.writeString(RESPONSE_FIELDS[2], this@EventBasicInfo.title)
    writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@EventBasicInfo.beginsAt)
    writer.writeString(RESPONSE_FIELDS[4], this@EventBasicInfo.bannerUrl)
    writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, this@EventBasicInfo.endsAt)
    writer.writeString(RESPONSE_FIELDS[6], this@EventBasicInfo.type.rawValue)
    writer.writeString(RESPONSE_FIELDS[7], this@EventBasicInfo.timezone)
    writer.writeObject(RESPONSE_FIELDS[8], this@EventBasicInfo.contents.marshaller())
    // An absent userStatus passes a null marshaller for this optional field, while contents is
    // non-null and always marshalled.
    writer.writeObject(RESPONSE_FIELDS[9], this@EventBasicInfo.userStatus?.marshaller())
    writer.writeBoolean(RESPONSE_FIELDS[10], this@EventBasicInfo.canRegister)
    writer.writeString(RESPONSE_FIELDS[11], this@EventBasicInfo.ticketUrl)
  }

  companion object {
    /**
     * Index order is the contract shared by marshaller and invoke, so inserting a field shifts
     * every later index in both. The arguments are response name, field name, arguments, optional
     * flag, scalar type where present, and conditions. id uses response key id for server field
     * _id, matching the id: _id alias below, and each format map mirrors (format: ISO8601).
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "_id", null, false, CustomType.ID, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forCustomType("beginsAt", "beginsAt", mapOf<String, Any>(
            "format" to "ISO8601"), false, CustomType.CORE_DATETIME, null),
        ResponseField.forString("bannerUrl", "bannerUrl", null, true, null),
        ResponseField.forCustomType("endsAt", "endsAt", mapOf<String, Any>(
            "format" to "ISO8601"), false, CustomType.CORE_DATETIME, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forString("timezone", "timezone", null, true, null),
        ResponseField.forObject("contents", "contents", null, false, null),
        ResponseField.forObject("userStatus", "userStatus", null, true, null),
        ResponseField.forBoolean("canRegister", "canRegister", null, false, null),
        ResponseField.forString("ticketUrl", "ticketUrl", null, true, null)
        )

    /**
     * Query text for the fragment, where trimMargin strips everything up to each leading bar. It
     * spreads MyVisitEventView, so that fragment's definition has to be sent with this one.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment EventBasicInfo on Core_Event {
        |  __typename
        |  id: _id
        |  title
        |  beginsAt(format: ISO8601)
        |  bannerUrl
        |  endsAt(format: ISO8601)
        |  type
        |  timezone
        |  contents {
        |    __typename
        |    views {
        |      __typename
        |      ...MyVisitEventView
        |    }
        |  }
        |  userStatus {
        |    __typename
        |    isAdmin
        |    isAttending
        |  }
        |  canRegister
        |  ticketUrl
        |}
        """.trimMargin()

    /**
     * Runs with reader as receiver and reads in RESPONSE_FIELDS order. If title comes back null,
     * the !! throws here instead of yielding a partial object. Optional fields such as bannerUrl,
     * timezone, userStatus and ticketUrl pass null through.
     */
    operator fun invoke(reader: ResponseReader): EventBasicInfo = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val title = readString(RESPONSE_FIELDS[2])!!
      val beginsAt = readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
      val bannerUrl = readString(RESPONSE_FIELDS[4])
      val endsAt = readCustomType<String>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!
      // The enum arrives as a raw string, which must be present, and is converted with
      // safeValueOf.
      val type = Core_EventTypeEnum.safeValueOf(readString(RESPONSE_FIELDS[6])!!)
      val timezone = readString(RESPONSE_FIELDS[7])
      // contents is required, so the parsed object is forced non-null; userStatus below is
      // optional and kept as returned.
      val contents = readObject<Contents>(RESPONSE_FIELDS[8]) { reader ->
        Contents(reader)
      }!!
      val userStatus = readObject<UserStatus>(RESPONSE_FIELDS[9]) { reader ->
        UserStatus(reader)
      }
      val canRegister = readBoolean(RESPONSE_FIELDS[10])!!
      val ticketUrl = readString(RESPONSE_FIELDS[11])
      EventBasicInfo(
        __typename = __typename,
        id = id,
        title = title,
        beginsAt = beginsAt,
        bannerUrl = bannerUrl,
        endsAt = endsAt,
        type = type,
        timezone = timezone,
        contents = contents,
        userStatus = userStatus,
        canRegister = canRegister,
        ticketUrl = ticketUrl
      )
    }

    /**
     * Wraps invoke as a ResponseFieldMapper for APIs that take a mapper rather than a reader.
     */
    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<EventBasicInfo> = ResponseFieldMapper { invoke(it) }
  }

  data class Contents(
    val __typename: String = "Core_EventContents",
    val views: List<View>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Contents.__typename)
      // Each list entry is written as an object through its own View marshaller.
      writer.writeList(RESPONSE_FIELDS[1], this@Contents.views) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())}
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("views", "views", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Contents = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Each element is read as an object and turned into a View. The !! rejects a missing list
        // and map { it!! } rejects null entries, so [{...}, null] throws on the second element
        // while [] gives an empty list.
        val views = readList<View>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<View> { reader ->
            View(reader)
          }
        }!!.map { it!! }
        Contents(
          __typename = __typename,
          views = views
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Contents> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class View(
    val __typename: String = "Core_EventViewInterface",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@View.__typename)
      // The fragment's fields are written into this same writer, so they land in the view object
      // beside __typename rather than in a nested object.
      this@View.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): View = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Built from the same reader, so fragment fields are read from the current view object.
        val fragments = Fragments(reader)
        View(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<View> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val myVisitEventView: MyVisitEventView?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.myVisitEventView?.marshaller())
      }

      companion object {
        /**
         * The type condition limits the spread to Core_EventMyVisitView objects. Views of other
         * types leave myVisitEventView null, which is why the result is not forced with !!.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(
                ResponseField.Condition.typeCondition(arrayOf("Core_EventMyVisitView"))
              ))
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val myVisitEventView = readFragment<MyVisitEventView>(RESPONSE_FIELDS[0]) { reader ->
            MyVisitEventView(reader)
          }
          Fragments(
            myVisitEventView = myVisitEventView
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  data class UserStatus(
    val __typename: String = "Core_EventUserStatus",
    val isAdmin: Boolean,
    val isAttending: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@UserStatus.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this@UserStatus.isAdmin)
      writer.writeBoolean(RESPONSE_FIELDS[2], this@UserStatus.isAttending)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isAdmin", "isAdmin", null, false, null),
          ResponseField.forBoolean("isAttending", "isAttending", null, false, null)
          )

      /**
       * Both flags are required, so a null isAdmin or isAttending throws here.
       */
      operator fun invoke(reader: ResponseReader): UserStatus = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val isAdmin = readBoolean(RESPONSE_FIELDS[1])!!
        val isAttending = readBoolean(RESPONSE_FIELDS[2])!!
        UserStatus(
          __typename = __typename,
          isAdmin = isAdmin,
          isAttending = isAttending
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<UserStatus> = ResponseFieldMapper { invoke(it) }
    }
  }
}
