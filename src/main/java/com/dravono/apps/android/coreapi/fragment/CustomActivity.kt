/*
 * Models the CustomActivity GraphQL fragment as Kotlin data classes and converts it both ways. The
 * companion invoke functions build objects from an Apollo ResponseReader, and each marshaller
 * writes the same fields back through a response writer. Parsing runs top down: CustomActivity
 * reads __typename, then passes nested readers to Content and Resource. Resource tries one
 * type-conditioned fragment per concrete type, and the event-bearing branches hand the same reader
 * to a Fragments holder that reads EventBasicInfo. Each class keeps a private RESPONSE_FIELDS
 * array whose indices are used by both its invoke and its marshaller, so the array, both functions
 * and the FRAGMENT_DEFINITION text must stay aligned.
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
 * Top-level parsed result. content and resource are non-null, so a response missing either one
 * fails in invoke rather than producing a partial object. The __typename default applies only when
 * an instance is built directly in code, because invoke always passes the value it read.
 */
data class CustomActivity(
  val __typename: String = "Core_CustomActivity",
  val content: Content,
  val resource: Resource
) : GraphqlFragment {
  /**
   * Writes fields in RESPONSE_FIELDS order. Nested objects are written by handing writeObject the
   * child's own marshaller, so each child writes its fields inside its own object rather than on
   * this one.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@CustomActivity.__typename)
    writer.writeObject(RESPONSE_FIELDS[1], this@CustomActivity.content.marshaller())
    writer.writeObject(RESPONSE_FIELDS[2], this@CustomActivity.resource.marshaller())
  }

  companion object {
    /**
     * Entry order is the contract: index 0 is __typename, 1 is content and 2 is resource, and both
     * invoke and marshaller address entries by these indices. The fourth argument is the optional
     * flag, and it is false for all three entries here.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("content", "content", null, false, null),
        ResponseField.forObject("resource", "resource", null, false, null)
        )

    /**
     * GraphQL source of this fragment; trimMargin strips everything up to and including each
     * leading '|'. The text spreads EventBasicInfo without defining it, so a query document using
     * it must also include that fragment's definition. The aliases id: _id and _event: event set
     * the response keys that the nested RESPONSE_FIELDS entries read.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment CustomActivity on Core_CustomActivity {
        |  __typename
        |  content {
        |    __typename
        |    title
        |    message
        |  }
        |  resource {
        |    __typename
        |    ... on Core_Planning {
        |      id: _id
        |      title
        |      beginsAt(format: ISO8601)
        |      endsAt(format: ISO8601)
        |      event {
        |        __typename
        |        ...EventBasicInfo
        |      }
        |    }
        |    ... on Core_Exhibitor {
        |      id: _id
        |      name
        |      logoUrl
        |      description
        |      _event: event {
        |        __typename
        |        ...EventBasicInfo
        |      }
        |    }
        |    ... on Core_Event {
        |      ...EventBasicInfo
        |    }
        |    ... on Core_ActivityRedirectUrl {
        |      url
        |    }
        |  }
        |}
        """.trimMargin()

    /**
     * Parses one CustomActivity object. Each !! turns an absent or null required value into a
     * NullPointerException, so a response with content: null throws here. Content and Resource
     * receive the nested reader passed to their lambda, not the outer reader.
     */
    operator fun invoke(reader: ResponseReader): CustomActivity = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val content = readObject<Content>(RESPONSE_FIELDS[1]) { reader ->
        Content(reader)
      }!!
      val resource = readObject<Resource>(RESPONSE_FIELDS[2]) { reader ->
        Resource(reader)
      }!!
      CustomActivity(
        __typename = __typename,
        content = content,
        resource = resource
      )
    }

    /**
     * Wraps invoke in the library's ResponseFieldMapper interface, so code that expects a mapper
     * can parse this fragment. The mapper holds no state of its own.
     */
    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<CustomActivity> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * The four As… branch classes of Resource implement this interface, so a present branch can be
   * marshalled through one type. It declares only marshaller.
   */
  interface ResourceCore_CustomActivityResource {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * title and message are nullable, and their RESPONSE_FIELDS entries are marked optional, so null
   * values pass through invoke without error.
   */
  data class Content(
    val __typename: String = "Core_CustomActivityContent",
    val title: String?,
    val message: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Content.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Content.title)
      writer.writeString(RESPONSE_FIELDS[2], this@Content.message)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forString("message", "message", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Content = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // There is no !! on title or message, so a missing value becomes null instead of failing
        // the whole activity.
        val title = readString(RESPONSE_FIELDS[1])
        val message = readString(RESPONSE_FIELDS[2])
        Content(
          __typename = __typename,
          title = title,
          message = message
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Content> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds the resource as up to four typed views, and the response's __typename decides which one
   * is filled. Example: with __typename "Core_Exhibitor", only asCore_Exhibitor is non-null. With
   * a type name that matches none of the four conditions, all four are null and only __typename
   * records the type.
   */
  data class Resource(
    val __typename: String = "Core_CustomActivityResource",
    val asCore_Planning: AsCore_Planning?,
    val asCore_Exhibitor: AsCore_Exhibitor?,
    val asCore_Event: AsCore_Event?,
    val asCore_ActivityRedirectUrl: AsCore_ActivityRedirectUrl?
  ) {
    /**
     * Writes __typename, then hands each branch's marshaller to writeFragment. An absent branch
     * passes null through the ?. call. The present branch writes its fields into this same object
     * rather than under a new key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Resource.__typename)
      writer.writeFragment(this@Resource.asCore_Planning?.marshaller())
      writer.writeFragment(this@Resource.asCore_Exhibitor?.marshaller())
      writer.writeFragment(this@Resource.asCore_Event?.marshaller())
      writer.writeFragment(this@Resource.asCore_ActivityRedirectUrl?.marshaller())
    }

    companion object {
      /**
       * Entries 1 to 4 are fragment entries keyed on __typename, and each has a type condition
       * naming one concrete type. Because the four names differ, at most one condition matches a
       * given __typename. The indices match the readFragment calls in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_Planning"))
            )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_Exhibitor"))
            )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_Event"))
            )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_ActivityRedirectUrl"))
            ))
          )

      /**
       * All four branches are tried with the same reader, and a branch yields null when its
       * condition does not match __typename, so none of them uses !!. A matching branch reads its
       * fields from this same object, because inline fragments add fields to the enclosing object
       * instead of nesting them.
       */
      operator fun invoke(reader: ResponseReader): Resource = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val asCore_Planning = readFragment<AsCore_Planning>(RESPONSE_FIELDS[1]) { reader ->
          AsCore_Planning(reader)
        }
        val asCore_Exhibitor = readFragment<AsCore_Exhibitor>(RESPONSE_FIELDS[2]) { reader ->
          AsCore_Exhibitor(reader)
        }
        val asCore_Event = readFragment<AsCore_Event>(RESPONSE_FIELDS[3]) { reader ->
          AsCore_Event(reader)
        }
        val asCore_ActivityRedirectUrl = readFragment<AsCore_ActivityRedirectUrl>(RESPONSE_FIELDS[4]) { reader ->
          AsCore_ActivityRedirectUrl(reader)
        }
        Resource(
          __typename = __typename,
          asCore_Planning = asCore_Planning,
          asCore_Exhibitor = asCore_Exhibitor,
          asCore_Event = asCore_Event,
          asCore_ActivityRedirectUrl = asCore_ActivityRedirectUrl
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Resource> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Planning branch. id, title, beginsAt and endsAt are required, while event is nullable and may
   * be absent.
   */
  data class AsCore_Planning(
    val __typename: String = "Core_Planning",
    val id: String,
    val title: String,
    val beginsAt: String,
    val endsAt: String,
    val event: Event?
  ) : ResourceCore_CustomActivityResource {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsCore_Planning.__typename)
      // The cast to CustomTypeField is needed because writeCustom takes that subtype. It holds
      // only because entry 1 was built with forCustomType; building that entry with another
      // factory would make this cast, and the matching cast in invoke, throw ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@AsCore_Planning.id)
      writer.writeString(RESPONSE_FIELDS[2], this@AsCore_Planning.title)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@AsCore_Planning.beginsAt)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@AsCore_Planning.endsAt)
      writer.writeObject(RESPONSE_FIELDS[5], this@AsCore_Planning.event?.marshaller())
    }

    companion object {
      /**
       * Entry 1 reads the response key id for the schema field _id, matching the id: _id alias.
       * beginsAt and endsAt pass their format: ISO8601 argument as a map, mirroring the definition
       * text, and use the CORE_DATETIME scalar.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "_id", null, false, CustomType.ID, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forCustomType("beginsAt", "beginsAt", mapOf<String, Any>(
              "format" to "ISO8601"), false, CustomType.CORE_DATETIME, null),
          ResponseField.forCustomType("endsAt", "endsAt", mapOf<String, Any>(
              "format" to "ISO8601"), false, CustomType.CORE_DATETIME, null),
          ResponseField.forObject("event", "event", null, true, null)
          )

      /**
       * The ID and datetime scalars are read as String through readCustomType. event has no !!, so
       * a null event yields a Planning without one.
       */
      operator fun invoke(reader: ResponseReader): AsCore_Planning = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val title = readString(RESPONSE_FIELDS[2])!!
        val beginsAt = readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
        val endsAt = readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        val event = readObject<Event>(RESPONSE_FIELDS[5]) { reader ->
          Event(reader)
        }
        AsCore_Planning(
          __typename = __typename,
          id = id,
          title = title,
          beginsAt = beginsAt,
          endsAt = endsAt,
          event = event
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsCore_Planning> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Event nested under a planning. Beyond __typename, its fields live in fragments, which always
   * carries an EventBasicInfo.
   */
  data class Event(
    val __typename: String = "Core_Event",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Event.__typename)
      // The Fragments marshaller writes into this same writer, so the EventBasicInfo fields sit
      // alongside __typename, matching how invoke reads them.
      this@Event.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Fragments gets the same reader rather than a nested one, because the ...EventBasicInfo
       * spread places its fields on this event object itself.
       */
      operator fun invoke(reader: ResponseReader): Event = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Event(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Event> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Wraps the EventBasicInfo spread. Its entry has no type condition, so it is read for every
     * event, and the !! makes a null result throw.
     */
    data class Fragments(
      val eventBasicInfo: EventBasicInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.eventBasicInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val eventBasicInfo = readFragment<EventBasicInfo>(RESPONSE_FIELDS[0]) { reader ->
            EventBasicInfo(reader)
          }!!
          Fragments(
            eventBasicInfo = eventBasicInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Exhibitor branch. Unlike the planning branch, its event is required: _event is non-null and
   * read with !!. logoUrl and description may be null.
   */
  data class AsCore_Exhibitor(
    val __typename: String = "Core_Exhibitor",
    val id: String,
    val name: String,
    val logoUrl: String?,
    val description: String?,
    val _event: _event
  ) : ResourceCore_CustomActivityResource {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsCore_Exhibitor.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@AsCore_Exhibitor.id)
      writer.writeString(RESPONSE_FIELDS[2], this@AsCore_Exhibitor.name)
      writer.writeString(RESPONSE_FIELDS[3], this@AsCore_Exhibitor.logoUrl)
      writer.writeString(RESPONSE_FIELDS[4], this@AsCore_Exhibitor.description)
      writer.writeObject(RESPONSE_FIELDS[5], this@AsCore_Exhibitor._event.marshaller())
    }

    companion object {
      /**
       * Entry 5 reads the response key _event for the schema field event, matching the _event:
       * event alias in the definition. Entry 1 likewise reads id for _id.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "_id", null, false, CustomType.ID, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("logoUrl", "logoUrl", null, true, null),
          ResponseField.forString("description", "description", null, true, null),
          ResponseField.forObject("_event", "event", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): AsCore_Exhibitor = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val name = readString(RESPONSE_FIELDS[2])!!
        val logoUrl = readString(RESPONSE_FIELDS[3])
        val description = readString(RESPONSE_FIELDS[4])
        val _event = readObject<_event>(RESPONSE_FIELDS[5]) { reader ->
          _event(reader)
        }!!
        AsCore_Exhibitor(
          __typename = __typename,
          id = id,
          name = name,
          logoUrl = logoUrl,
          description = description,
          _event = _event
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsCore_Exhibitor> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same shape and handling as Event, but a separate class with its own Fragments, used for the
   * exhibitor's aliased event. Edits to one class do not carry over to the other.
   */
  data class _event(
    val __typename: String = "Core_Event",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@_event.__typename)
      this@_event.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * As in Event, Fragments reads from this same reader, so the spread fields are taken from
       * the _event object itself.
       */
      operator fun invoke(reader: ResponseReader): _event = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        _event(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<_event> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val eventBasicInfo: EventBasicInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.eventBasicInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val eventBasicInfo = readFragment<EventBasicInfo>(RESPONSE_FIELDS[0]) { reader ->
            EventBasicInfo(reader)
          }!!
          Fragments(
            eventBasicInfo = eventBasicInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Branch for a resource that is itself an event. Besides __typename, its fields come only from
   * EventBasicInfo, read from the same object through Fragments.
   */
  data class AsCore_Event(
    val __typename: String = "Core_Event",
    val fragments: Fragments
  ) : ResourceCore_CustomActivityResource {
    /**
     * Writes __typename, then lets Fragments write the EventBasicInfo fields into this same
     * writer, keeping the output flat like the input.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsCore_Event.__typename)
      this@AsCore_Event.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): AsCore_Event = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        AsCore_Event(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsCore_Event> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val eventBasicInfo: EventBasicInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.eventBasicInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val eventBasicInfo = readFragment<EventBasicInfo>(RESPONSE_FIELDS[0]) { reader ->
            EventBasicInfo(reader)
          }!!
          Fragments(
            eventBasicInfo = eventBasicInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Branch for a redirect resource. url is required, so a matching __typename with a null url
   * throws in invoke.
   */
  data class AsCore_ActivityRedirectUrl(
    val __typename: String = "Core_ActivityRedirectUrl",
    val url: String
  ) : ResourceCore_CustomActivityResource {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsCore_ActivityRedirectUrl.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@AsCore_ActivityRedirectUrl.url)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("url", "url", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): AsCore_ActivityRedirectUrl = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val url = readString(RESPONSE_FIELDS[1])!!
        AsCore_ActivityRedirectUrl(
          __typename = __typename,
          url = url
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsCore_ActivityRedirectUrl> = ResponseFieldMapper { invoke(it) }
    }
  }
}
