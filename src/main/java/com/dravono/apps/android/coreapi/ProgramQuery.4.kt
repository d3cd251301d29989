package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicExhibitorInfo
import com.dravono.apps.android.coreapi.fragment.FieldUnion
import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo
import net.pelvevik.androidcolocator.a4.o
import net.pelvevik.androidcolocator.a4.q
import net.pelvevik.androidcolocator.a4.s
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.n

public class ProgramQuery : q<ProgramQuery.Data, ProgramQuery.Data, o.c> {

  /**
   * The default typename only applies when an instance is built by hand; invoke always passes the
   * value read from the response.
   */
  public data class ExhibitorList(
    public val __typename: String = "Core_Exhibitor",
    public val fragments: Fragments
  ) {
    /**
     * The typename is written before the fragment, and the fragment's marshaller runs against this
     * same writer rather than a new one.
     */
    public fun marshaller(): n = n { writer ->
      writer.d(RESPONSE_FIELDS[0], this@ExhibitorList.__typename)
      this@ExhibitorList.fragments.marshaller().marshal(writer)
    }

    public data class Fragments(
      public val basicExhibitorInfo: BasicExhibitorInfo
    ) {
      public fun marshaller(): n = n { writer ->
        writer.c(this@Fragments.basicExhibitorInfo.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.e("__typename", "__typename", null)
        )

        // The fragment is read from the same response object as its parent.
        public operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments {
          // If the block's result is null, `!!` throws here, so a Fragments instance never holds a
          // missing BasicExhibitorInfo.
          val basicExhibitorInfo: BasicExhibitorInfo = reader.g(RESPONSE_FIELDS[0]) { reader ->
              BasicExhibitorInfo(reader) }!!
          return Fragments(
            basicExhibitorInfo = basicExhibitorInfo
          )
        }

        public fun Mapper(): m<Fragments> = m { reader -> Fragments.invoke(reader) }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
        s.i("__typename", "__typename", null, false, null),
        s.i("__typename", "__typename", null, false, null)
      )

      public operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): ExhibitorList {
        // The `!!` throws NullPointerException when the typename comes back null, so the whole
        // parse fails instead of yielding a partial ExhibitorList.
        val __typename: String = reader.k(RESPONSE_FIELDS[0])!!
        // Fragments.invoke is handed this same reader, so the fragment's fields are taken from
        // this object itself rather than from a nested one.
        val fragments: Fragments = Fragments.invoke(reader)
        return ExhibitorList(
          __typename = __typename,
          fragments = fragments
        )
      }

      public fun Mapper(): m<ExhibitorList> = m { reader -> ExhibitorList.invoke(reader) }
    }
  }

  /**
   * Built the same way as ExhibitorList: the typename must be present, and the FieldUnion fragment
   * shares the parent's reader.
   */
  public data class Field(
    public val __typename: String = "Core_FieldUnion",
    public val fragments: Fragments
  ) {
    public fun marshaller(): n = n { writer ->
      writer.d(RESPONSE_FIELDS[0], this@Field.__typename)
      this@Field.fragments.marshaller().marshal(writer)
    }

    public data class Fragments(
      public val fieldUnion: FieldUnion
    ) {
      public fun marshaller(): n = n { writer ->
        writer.c(this@Fragments.fieldUnion.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.e("__typename", "__typename", null)
        )

        public operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments {
          // A null FieldUnion result throws here rather than producing a Fragments without a
          // fragment.
          val fieldUnion: FieldUnion = reader.g(RESPONSE_FIELDS[0]) { reader ->
              FieldUnion(reader) }!!
          return Fragments(
            fieldUnion = fieldUnion
          )
        }

        public fun Mapper(): m<Fragments> = m { reader -> Fragments.invoke(reader) }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
        s.i("__typename", "__typename", null, false, null),
        s.i("__typename", "__typename", null, false, null)
      )

      public operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Field {
        val __typename: String = reader.k(RESPONSE_FIELDS[0])!!
        val fragments: Fragments = Fragments.invoke(reader)
        return Field(
          __typename = __typename,
          fragments = fragments
        )
      }

      public fun Mapper(): m<Field> = m { reader -> Field.invoke(reader) }
    }
  }

  /**
   * Same pattern as ExhibitorList, wrapping ProgramBasicInfo; a null typename or a null fragment
   * makes invoke throw.
   */
  public data class SimilarPlanning(
    public val __typename: String = "Core_Planning",
    public val fragments: Fragments
  ) {
    public fun marshaller(): n = n { writer ->
      writer.d(RESPONSE_FIELDS[0], this@SimilarPlanning.__typename)
      this@SimilarPlanning.fragments.marshaller().marshal(writer)
    }

    public data class Fragments(
      public val programBasicInfo: ProgramBasicInfo
    ) {
      public fun marshaller(): n = n { writer ->
        writer.c(this@Fragments.programBasicInfo.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.e("__typename", "__typename", null)
        )

        public operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments {
          val programBasicInfo: ProgramBasicInfo = reader.g(RESPONSE_FIELDS[0]) { reader ->
              ProgramBasicInfo(reader) }!!
          return Fragments(
            programBasicInfo = programBasicInfo
          )
        }

        public fun Mapper(): m<Fragments> = m { reader -> Fragments.invoke(reader) }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
        s.i("__typename", "__typename", null, false, null),
        s.i("__typename", "__typename", null, false, null)
      )

      public operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): SimilarPlanning {
        val __typename: String = reader.k(RESPONSE_FIELDS[0])!!
        val fragments: Fragments = Fragments.invoke(reader)
        return SimilarPlanning(
          __typename = __typename,
          fragments = fragments
        )
      }

      public fun Mapper(): m<SimilarPlanning> = m { reader -> SimilarPlanning.invoke(reader) }
    }
  }
}
