package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicEventPersonInfo
import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import net.pelvevik.androidcolocator.a4.o
import net.pelvevik.androidcolocator.a4.p
import net.pelvevik.androidcolocator.a4.q
import net.pelvevik.androidcolocator.a4.s
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.n

/**
 * programId is the only variable and fills both arguments in Data.
 */
data class ProgramQuery(
  val programId: String
) : q<ProgramQuery.Data, ProgramQuery.Data, o.c> {

  data class Node(
    val __typename: String = "Core_EventPerson",
    val fragments: Fragments
  ) {

    data class Fragments(
      val basicEventPersonInfo: BasicEventPersonInfo
    ) {

      companion object {
        private val RESPONSE_FIELDS: Array<s> = arrayOf(
            s.g.e("__typename", "__typename", null)
        )

        fun Mapper(): m<Fragments> = m.invoke { reader -> invoke(reader) }

        operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments {
          // The `!!` makes a null result throw NullPointerException instead of producing Fragments
          // without person info.
          val basicEventPersonInfo = reader.g<BasicEventPersonInfo>(RESPONSE_FIELDS[0]) { fragmentReader ->
            BasicEventPersonInfo(fragmentReader)
          }!!
          return Fragments(basicEventPersonInfo)
        }
      }

      fun marshaller(): n {
        return object : n {
          override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
            writer.c(basicEventPersonInfo.marshaller())
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.i("__typename", "__typename", null, false, null),
          s.g.i("__typename", "__typename", null, false, null)
      )

      fun Mapper(): m<Node> = m.invoke { reader -> invoke(reader) }

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Node {
        // A response without __typename throws NullPointerException; the default value in the
        // constructor is never used here.
        val __typename = reader.k(RESPONSE_FIELDS[0])!!
        // Fragments is read from this same reader, not a nested one, so the fragment's fields are
        // expected at the same level as __typename.
        val fragments = Fragments.invoke(reader)
        return Node(__typename, fragments)
      }
    }

    fun marshaller(): n {
      return object : n {
        override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
          writer.d(RESPONSE_FIELDS[0], __typename)
          // Fragment fields are written into the same writer right after __typename, mirroring how
          // invoke reads them back.
          fragments.marshaller().marshal(writer)
        }
      }
    }
  }

  data class PageInfo(
    val __typename: String = "Core_PageInfo",
    val fragments: Fragments
  ) {

    data class Fragments(
      val pageInfoBis: PageInfoBis
    ) {

      companion object {
        private val RESPONSE_FIELDS: Array<s> = arrayOf(
            s.g.e("__typename", "__typename", null)
        )

        fun Mapper(): m<Fragments> = m.invoke { reader -> invoke(reader) }

        operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments {
          // As with the speaker fragment, a null result throws NullPointerException rather than
          // leaving page info empty.
          val pageInfoBis = reader.g<PageInfoBis>(RESPONSE_FIELDS[0]) { fragmentReader ->
            PageInfoBis(fragmentReader)
          }!!
          return Fragments(pageInfoBis)
        }
      }

      fun marshaller(): n {
        return object : n {
          override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
            writer.c(pageInfoBis.marshaller())
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.i("__typename", "__typename", null, false, null),
          s.g.i("__typename", "__typename", null, false, null)
      )

      fun Mapper(): m<PageInfo> = m.invoke { reader -> invoke(reader) }

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): PageInfo {
        val __typename = reader.k(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return PageInfo(__typename, fragments)
      }
    }

    fun marshaller(): n {
      return object : n {
        override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
          writer.d(RESPONSE_FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
        }
      }
    }
  }

  /**
   *  List speakers given a planning
   */
  data class Speakers(
    val __typename: String = "Core_EventPeopleConnection",
    val nodes: List<Node>,
    val pageInfo: PageInfo,
    val totalCount: Int
  ) {

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.i("__typename", "__typename", null, false, null),
          s.g.g("nodes", "nodes", null, false, null),
          s.g.h("pageInfo", "pageInfo", null, false, null),
          s.g.f("totalCount", "totalCount", null, false, null)
      )

      fun Mapper(): m<Speakers> = m.invoke { reader -> invoke(reader) }

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Speakers {
        val __typename = reader.k(RESPONSE_FIELDS[0])!!
        // A missing list, or any null entry in it, throws NullPointerException through the `!!`
        // calls. An empty list is kept as an empty list.
        val nodes = reader.c<Node>(RESPONSE_FIELDS[1]) { itemReader ->
          itemReader.g<Node> { nodeReader -> Node(nodeReader) }
        }!!.map { it!! }
        val pageInfo = reader.d<PageInfo>(RESPONSE_FIELDS[2]) { pageInfoReader ->
          PageInfo(pageInfoReader)
        }!!
        // totalCount is required, so a null value throws.
        val totalCount = reader.b(RESPONSE_FIELDS[3])!!
        return Speakers(__typename, nodes, pageInfo, totalCount)
      }
    }

    fun marshaller(): n {
      return object : n {
        override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
          writer.d(RESPONSE_FIELDS[0], __typename)
          writer.i(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
                value?.forEach { listItemWriter.item(it.marshaller()) }
              }
          writer.h(RESPONSE_FIELDS[2], pageInfo.marshaller())
          writer.g(RESPONSE_FIELDS[3], totalCount)
        }
      }
    }
  }

  data class Data(
    val program: Program,
    val speakers: Speakers
  ) : o.b {

    companion object {
      /**
       * Both root fields take the one programId variable, as _id for the planning and as
       * planningId for the speakers, so the program and its speakers always come from the same id.
       * The response keys "program" and "speakers" differ from the schema field names
       * "Core_planning" and "Core_listSpeakersByPlanning".
       */
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.h("program", "Core_planning", mapOf("_id" to mapOf("kind" to "Variable", "variableName" to "programId")), false, null),
          s.g.h("speakers", "Core_listSpeakersByPlanning", mapOf("planningId" to mapOf("kind" to
              "Variable", "variableName" to "programId")), false, null)
      )

      fun Mapper(): m<Data> = m.invoke { reader -> invoke(reader) }

      /**
       * Both root objects are required; if either is null, parsing the whole response throws.
       */
      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Data {
        val program = reader.d<Program>(RESPONSE_FIELDS[0]) { programReader ->
          Program(programReader)
        }!!
        val speakers = reader.d<Speakers>(RESPONSE_FIELDS[1]) { speakersReader ->
          Speakers(speakersReader)
        }!!
        return Data(program, speakers)
      }
    }

    override fun marshaller(): n {
      return object : n {
        override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
          writer.h(RESPONSE_FIELDS[0], program.marshaller())
          writer.h(RESPONSE_FIELDS[1], speakers.marshaller())
        }
      }
    }
  }

  companion object {
    /**
     * The operation name is fixed and does not depend on programId.
     */
    val OPERATION_NAME: p = object : p {
      override fun name(): String = "ProgramQuery"
    }
  }
}
