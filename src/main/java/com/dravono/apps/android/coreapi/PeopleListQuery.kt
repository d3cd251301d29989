package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.dravono.apps.android.coreapi.fragment.BasicEventPersonInfo
import com.dravono.apps.android.coreapi.fragment.EventFilter

// Response models of the people list query, with their readers and writers.

class PeopleListQuery() {

  class Data(
    val view: View?,
    val eventConfig: EventConfig?
  ) {

    companion object {

      /**
       * invoke reads these by index, so index 0 must stay view and index 1 eventConfig.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject(
          responseName = "view",
          fieldName = "view",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "eventConfig",
          fieldName = "eventConfig",
          arguments = null,
          optional = true,
          conditions = null
        )
      )

      /**
       * Adapts invoke to the ResponseFieldMapper interface; it adds no logic of its own.
       */
      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
      }

      operator fun invoke(reader: ResponseReader): Data = with(reader) {
        // Both fields are optional, so view or eventConfig is null when the response leaves them
        // out.
        val view = readObject<View>(RESPONSE_FIELDS[0]) { reader ->
          View.invoke(reader)
        }
        val eventConfig = readObject<EventConfig>(RESPONSE_FIELDS[1]) { reader ->
          EventConfig.invoke(reader)
        }
        Data(view, eventConfig)
      }
    }
  }

  class View(
    private val __typename: String
  ) {

    companion object {

      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * View keeps only __typename, which is non-optional, so a missing value throws.
       */
      operator fun invoke(reader: ResponseReader): View = with(reader) {
        View(
          readString(RESPONSE_FIELDS[0])!!
        )
      }
    }
  }

  /**
   * Same shape as EventPeople, but it uses its own Node1 and PageInfo1 types.
   */
  class OnlinePeople(
    private val __typename: String,
    val nodes: List<Node1>?,
    val pageInfo: PageInfo1
  ) {

    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null nodes list skips the item loop. Items are written in list order.
        writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
        writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
      }
    }

    companion object {

      /**
       * invoke and the marshaller both address these by index (0 __typename, 1 nodes, 2 pageInfo).
       * Reordering them swaps fields on both read and write.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forList(
          responseName = "nodes",
          fieldName = "nodes",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "pageInfo",
          fieldName = "pageInfo",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      fun Mapper(): ResponseFieldMapper<OnlinePeople> = object : ResponseFieldMapper<OnlinePeople> {
        override fun map(responseReader: ResponseReader): OnlinePeople = invoke(responseReader)
      }

      operator fun invoke(reader: ResponseReader): OnlinePeople = with(reader) {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A null nodes list stays null, but a null entry inside it throws in the map step, so the
        // resulting list never holds nulls.
        val nodes = readList<Node1>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Node1> { reader ->
            Node1.invoke(reader)
          }
        }?.map { it!! }
        // pageInfo is declared non-optional; a missing object throws here instead of yielding
        // null.
        val pageInfo = readObject<PageInfo1>(RESPONSE_FIELDS[2]) { reader ->
          PageInfo1.invoke(reader)
        }!!
        OnlinePeople(__typename, nodes, pageInfo)
      }
    }
  }

  /**
   * Data class equality reaches the nodes list, but Node defines no equals. Two EventPeople
   * therefore match only when they hold the same Node instances.
   */
  data class EventPeople(
    private val __typename: String,
    val nodes: List<Node>?,
    val pageInfo: PageInfo
  ) {

    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null nodes list skips the item loop. Items are written in list order.
        writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
        writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
      }
    }

    companion object {

      /**
       * invoke and the marshaller both address these by index (0 __typename, 1 nodes, 2 pageInfo).
       * Reordering them swaps fields on both read and write.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forList(
          responseName = "nodes",
          fieldName = "nodes",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "pageInfo",
          fieldName = "pageInfo",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      fun Mapper(): ResponseFieldMapper<EventPeople> = object : ResponseFieldMapper<EventPeople> {
        override fun map(responseReader: ResponseReader): EventPeople = invoke(responseReader)
      }

      operator fun invoke(reader: ResponseReader): EventPeople = with(reader) {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A null nodes list stays null, but a null entry inside it throws in the map step, so the
        // resulting list never holds nulls.
        val nodes = readList<Node>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Node> { reader ->
            Node.invoke(reader)
          }
        }?.map { it!! }
        // pageInfo is declared non-optional; a missing object throws here instead of yielding
        // null.
        val pageInfo = readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader ->
          PageInfo.invoke(reader)
        }!!
        EventPeople(__typename, nodes, pageInfo)
      }
    }
  }

  class Node(
    private val __typename: String,
    val _fragments: Fragments
  ) {

    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment fields are written flat into this node's writer, matching how invoke reads
        // them from the same reader.
        _fragments.marshaller().marshal(writer)
      }
    }

    class Fragments(
      val basicEventPersonInfo: BasicEventPersonInfo
    ) {

      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          basicEventPersonInfo.marshaller().marshal(writer)
        }
      }

      override fun toString(): String = "Fragments(basicEventPersonInfo=$basicEventPersonInfo)"

      companion object {

        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = null
          )
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: ResponseReader): Fragments = invoke(responseReader)
        }

        operator fun invoke(reader: ResponseReader): Fragments = with(reader) {
          // The fragment is keyed on __typename with no type conditions. A null result throws
          // here, so every node in EventPeople must carry the BasicEventPersonInfo fields.
          val basicEventPersonInfo = readFragment<BasicEventPersonInfo>(RESPONSE_FIELDS[0]) { reader ->
            BasicEventPersonInfo.invoke(reader)
          }!!
          Fragments(basicEventPersonInfo)
        }
      }
    }

    companion object {

      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      fun Mapper(): ResponseFieldMapper<Node> = object : ResponseFieldMapper<Node> {
        override fun map(responseReader: ResponseReader): Node = invoke(responseReader)
      }

      // The fragment is read from the same object as the node itself.
      operator fun invoke(reader: ResponseReader): Node = with(reader) {
        Node(
          readString(RESPONSE_FIELDS[0])!!,
          Fragments.invoke(reader)
        )
      }
    }
  }

  class Node1(
    private val __typename: String,
    val _fragments: Fragments
  ) {

    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment fields are written flat into this node's writer, matching how invoke reads
        // them from the same reader.
        _fragments.marshaller().marshal(writer)
      }
    }

    class Fragments(
      val basicEventPersonInfo: BasicEventPersonInfo
    ) {

      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          basicEventPersonInfo.marshaller().marshal(writer)
        }
      }

      override fun toString(): String = "Fragments(basicEventPersonInfo=$basicEventPersonInfo)"

      companion object {

        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = null
          )
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: ResponseReader): Fragments = invoke(responseReader)
        }

        operator fun invoke(reader: ResponseReader): Fragments = with(reader) {
          // A null fragment result throws here, so every node in OnlinePeople must carry the
          // BasicEventPersonInfo fields.
          val basicEventPersonInfo = readFragment<BasicEventPersonInfo>(RESPONSE_FIELDS[0]) { reader ->
            BasicEventPersonInfo.invoke(reader)
          }!!
          Fragments(basicEventPersonInfo)
        }
      }
    }

    companion object {

      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      fun Mapper(): ResponseFieldMapper<Node1> = object : ResponseFieldMapper<Node1> {
        override fun map(responseReader: ResponseReader): Node1 = invoke(responseReader)
      }

      operator fun invoke(reader: ResponseReader): Node1 = with(reader) {
        // As in Node, the fragment is read from the same object as the node itself.
        Node1(
          readString(RESPONSE_FIELDS[0])!!,
          Fragments.invoke(reader)
        )
      }
    }
  }

  class Node2(
    private val __typename: String,
    val _fragments: Fragments
  ) {

    class Fragments(
      val basicEventPersonInfo: BasicEventPersonInfo
    ) {

      override fun toString(): String = "Fragments(basicEventPersonInfo=$basicEventPersonInfo)"

      companion object {

        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = null
          )
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: ResponseReader): Fragments = invoke(responseReader)
        }

        operator fun invoke(reader: ResponseReader): Fragments = with(reader) {
          val basicEventPersonInfo = readFragment<BasicEventPersonInfo>(RESPONSE_FIELDS[0]) { reader ->
            BasicEventPersonInfo.invoke(reader)
          }!!
          Fragments(basicEventPersonInfo)
        }
      }
    }

    companion object {

      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      fun Mapper(): ResponseFieldMapper<Node2> = object : ResponseFieldMapper<Node2> {
        override fun map(responseReader: ResponseReader): Node2 = invoke(responseReader)
      }

      operator fun invoke(reader: ResponseReader): Node2 = with(reader) {
        // As in Node, the fragment is read from the same object as the node itself.
        Node2(
          readString(RESPONSE_FIELDS[0])!!,
          Fragments.invoke(reader)
        )
      }
    }
  }

  class PageInfo(
    private val __typename: String
  ) {

    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
      }
    }

    companion object {

      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * __typename is non-optional; a missing value throws.
       */
      operator fun invoke(reader: ResponseReader): PageInfo = with(reader) {
        PageInfo(
          readString(RESPONSE_FIELDS[0])!!
        )
      }
    }
  }

  class PageInfo1(
    private val __typename: String
  ) {

    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
      }
    }

    companion object {

      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * __typename is non-optional; a missing value throws.
       */
      operator fun invoke(reader: ResponseReader): PageInfo1 = with(reader) {
        PageInfo1(
          readString(RESPONSE_FIELDS[0])!!
        )
      }
    }
  }

  class EventConfig(
    private val __typename: String,
    val filter: Filter
  ) {

    companion object {

      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      fun Mapper(): ResponseFieldMapper<EventConfig> = object : ResponseFieldMapper<EventConfig> {
        override fun map(responseReader: ResponseReader): EventConfig = invoke(responseReader)
      }

      operator fun invoke(reader: ResponseReader): EventConfig = with(reader) {
        // Filter is read with this same reader, not from a nested field, so its __typename is the
        // config object's own __typename and its fragment fields come from the eventConfig object.
        EventConfig(
          readString(RESPONSE_FIELDS[0])!!,
          Filter.invoke(this)
        )
      }
    }
  }

  class Filter(
    private val __typename: String,
    val _fragments: Fragments
  ) {

    class Fragments(
      val eventFilter: EventFilter
    ) {

      override fun toString(): String = "Fragments(eventFilter=$eventFilter)"

      companion object {

        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = null
          )
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: ResponseReader): Fragments = invoke(responseReader)
        }

        operator fun invoke(reader: ResponseReader): Fragments = with(reader) {
          // A null fragment result throws here, so eventConfig must carry the EventFilter fields.
          val eventFilter = readFragment<EventFilter>(RESPONSE_FIELDS[0]) { reader ->
            EventFilter.invoke(reader)
          }!!
          Fragments(eventFilter)
        }
      }
    }

    companion object {

      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      fun Mapper(): ResponseFieldMapper<Filter> = object : ResponseFieldMapper<Filter> {
        override fun map(responseReader: ResponseReader): Filter = invoke(responseReader)
      }

      operator fun invoke(reader: ResponseReader): Filter = with(reader) {
        Filter(
          readString(RESPONSE_FIELDS[0])!!,
          Fragments.invoke(reader)
        )
      }
    }
  }
}
